// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): asked before each call
// on a TakePhoto bound by TakePhotoInvocationHandler; the call runs now on GRANTED or NOT_NEED.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
