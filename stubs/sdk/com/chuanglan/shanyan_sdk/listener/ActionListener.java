// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, shipped by its vendor as a
// local .aar, not served by any registry here): callback of OneKeyLoginManager for auth page actions.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
