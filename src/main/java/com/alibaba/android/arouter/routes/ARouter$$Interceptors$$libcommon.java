/*
 * Adds LoginInterceptor to the interceptors the router applies during navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.garrezo.insurance.common.router.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$libcommon implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Key 8 is the priority; a second interceptor with priority 8 would land on the same key.
    interceptors.put(8, LoginInterceptor.class);
  }
}
