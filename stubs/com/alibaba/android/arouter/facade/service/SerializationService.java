// Stand-in for ARouter's object serialization service type (see launcher/ARouter).
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
