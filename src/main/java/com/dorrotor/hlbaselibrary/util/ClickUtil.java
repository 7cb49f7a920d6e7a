/*
 * Reports whether a call comes within TIME milliseconds of the last call that was accepted.
 */
package com.dorrotor.hlbaselibrary.util;

public class ClickUtil {

    public static long lastClickTime=0L;
    public final static long TIME=500L;

    public static boolean isFastDoubleClick(){

        long time=System.currentTimeMillis();
        if(time-lastClickTime<TIME){
            return true;
        }else{
            // Only accepted calls move the window, so clicks 300 ms apart alternate between
            // accepted and rejected.
            lastClickTime=time;
            return false;
        }
    }
}
