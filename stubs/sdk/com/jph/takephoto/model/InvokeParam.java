// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): one call made on a
// TakePhoto bound by TakePhotoInvocationHandler (target, method and arguments), kept so it can run
// once its permissions are granted.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
