// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, shipped by its vendor as a
// local .aar, not served by any registry here): callback of OneKeyLoginManager for openLoginAuth (whether the auth page opened).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
