// Stand-in for ARouter's injector type (see launcher/ARouter): fills a page's @Autowired fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
