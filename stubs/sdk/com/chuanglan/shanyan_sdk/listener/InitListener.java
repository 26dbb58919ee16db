// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, shipped by its vendor as a
// local .aar, not served by any registry here): callback of OneKeyLoginManager for init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
