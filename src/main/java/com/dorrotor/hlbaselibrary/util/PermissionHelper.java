/*
 * Requests Android runtime permissions through AndPermission and reports the result to a three-way
 * listener. getInstance returns a lazily created shared instance. checkPermission only starts the
 * request; the outcome arrives later through the listener callbacks, not as a return value.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionHelper {
    public static PermissionHelper mPermissionHelper;

    /**
     * Creates the shared instance on first call, re-checking inside the lock so concurrent first
     * calls build only one.
     */
    public static PermissionHelper getInstance() {
        if (mPermissionHelper == null) {
            synchronized (PermissionHelper.class) {
                if (mPermissionHelper == null) {
                    mPermissionHelper = new PermissionHelper();
                }
            }
        }
        return mPermissionHelper;
    }

    public void checkPermission(Context mContext, OnPermissionListener mOnPermissionListener, String... permissions) {
        AndPermission.with(mContext)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        mOnPermissionListener.onPass();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A denial where the user chose not to be asked again goes to
                        // onAlwaysRefuse; any other denial goes to onRefuse, after which a new
                        // request can still prompt the user.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                            mOnPermissionListener.onAlwaysRefuse();
                        } else {
                            mOnPermissionListener.onRefuse();
                        }

                    }
                }).start();
    }

    public interface OnPermissionListener {
        void onPass();

        void onRefuse();

        void onAlwaysRefuse();
    }
}
