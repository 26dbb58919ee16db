// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): receiver of the
// push SDK's debug log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
