/*
 * Sets up the application object only in the process whose name equals the package name. onCreate
 * checks isMainProcess, then publishes the static instance, initializes the utility library and
 * calls the initMainProcess hook, in that order. In any other process instance stays null and the
 * hook never runs.
 */
package com.dorrotor.baselibrary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.List;

public class BaseApplication extends Application{
    public static BaseApplication instance;

    /**
     * Returns null until onCreate has run in the main process, and stays null in secondary
     * processes.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public boolean isMainProcess(@NonNull Context context) {
        int myPid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo myProcess = null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == myPid) {
                    myProcess = process;
                    break;
                }
            }
        }
        // A process named after the package plus a suffix fails this check; a null process list or
        // one without our pid also gives false.
        return myProcess != null && context.getPackageName().equals(myProcess.processName);
    }

    /**
     * Subclasses put main-process-only setup here; it runs after instance and Utils are ready.
     */
    @CallSuper
    public void initMainProcess(){

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(isMainProcess(this)){
            instance = this;
            Utils.init(this);
            initMainProcess();
        }
    }
}
