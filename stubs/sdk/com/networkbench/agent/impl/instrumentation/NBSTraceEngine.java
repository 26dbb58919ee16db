// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves: trace start hooks.
// They record nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
