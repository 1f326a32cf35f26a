// Stand-in for ARouter (its runtime is served only as an AAR): builds route postcards (see Postcard) and
// runs the injectors that ARouter's annotation processor writes beside a page (`<page>$$ARouter$$Autowired`).
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard();
    }

    /** Fills the target's @Autowired fields through its injector; a target without one is left as it is. */
    public void inject(Object target) {
        try {
            Class<?> injector = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) injector.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // nothing to inject
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The service registered for that type: services come with the route tables, so there are none here. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
