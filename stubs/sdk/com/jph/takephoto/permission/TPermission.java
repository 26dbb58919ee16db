// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): marks a TakePhoto
// method with the runtime permissions it needs; PermissionManager.checkPermission reads it.
package com.jph.takephoto.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TPermission {
    String[] value();
}
