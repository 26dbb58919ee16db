// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves: fragment session hooks.
// They record nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String fragmentName) {
    }

    public static void fragmentOnCreateViewBegin(String fragmentName, String methodOwner, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String fragmentName, String methodOwner) {
    }

    public static void fragmentSessionResumeBegin(String fragmentName, String methodOwner) {
    }

    public static void fragmentSessionResumeEnd(String fragmentName, String methodOwner) {
    }

    public static void fragmentStartEnd(String fragmentName, String methodOwner) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String fragmentName) {
    }

    public void fragmentSessionPause(String fragmentName, boolean visible) {
    }

    public void fragmentSessionStarted(String fragmentName, String methodOwner) {
    }
}
