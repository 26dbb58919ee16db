// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves: the trace unit type the
// instrumented classes keep in a field. It carries nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
