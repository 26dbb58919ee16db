// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves: builds the client from
// the builder as it is, adding no monitoring interceptor.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
