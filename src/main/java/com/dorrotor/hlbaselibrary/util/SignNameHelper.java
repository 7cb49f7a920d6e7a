/*
 * Launches HLBaseSignatureActivity for a result with request code SIGN_REQUEST, passing the
 * optional name as the "name" extra. The host activity and fragment are held through weak
 * references, so forResult returns without launching once the activity is gone. When a fragment is
 * present the result goes to the fragment's onActivityResult, otherwise to the activity's.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseSignatureActivity;

import java.lang.ref.WeakReference;

/**
 * 打开签名页面并获取结果的帮助类
 */
public class SignNameHelper {
    public final WeakReference<Activity> mActivity;
    public final WeakReference<Fragment> mFragment;
    public static final int SIGN_REQUEST = 211;
    public static final String SIGN_DATA = "signPath";
    public String name;

    public SignNameHelper(Activity activity) {
        this(activity, null);
    }

    public SignNameHelper(Fragment fragment) {
        // An unattached fragment yields a null activity, and forResult then launches nothing.
        this(fragment.getActivity(), fragment);
    }

    public SignNameHelper(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static SignNameHelper from(Activity activity) {
        return new SignNameHelper(activity);
    }

    public static SignNameHelper from(Fragment fragment) {
        return new SignNameHelper(fragment);
    }

    public SignNameHelper setName(String name){
        this.name = name;
        return this;
    }

    public void forResult() {

        // The activity is needed even for a fragment launch because the Intent is built with it as
        // context.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HLBaseSignatureActivity.class);
        // name stays null unless setName was called first.
        intent.putExtra("name",name);
        Fragment fragment = getFragment();
        // A collected fragment falls back to launching from the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, SIGN_REQUEST);
        } else {
            activity.startActivityForResult(intent,SIGN_REQUEST);
        }
    }

    @Nullable
    public Activity getActivity() {
        return mActivity.get();
    }

    @Nullable
    public Fragment getFragment() {
        return mFragment != null ? mFragment.get() : null;
    }
}
