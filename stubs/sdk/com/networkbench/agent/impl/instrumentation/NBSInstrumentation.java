// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves: hands the connection
// back unwrapped.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
