// Stand-in for Tencent Bugly (outside crash-reporting service): does nothing; crashes stay in the local log.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
