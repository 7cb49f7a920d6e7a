/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and release the
 * binding when the view is destroyed. onCreateView calls preInit, inflates getLayoutId() without
 * attaching it to the container, binds, passes the saved state to initViews, then calls postInit;
 * subclasses supply the layout and the view setup.
 */
package com.dorrotor.baselibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public Activity activity;
    public View rootView;
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host Context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preInit();
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must follow inflation so the views exist, and precede initViews so its bound
        // fields are filled.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(savedInstanceState);
        postInit();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only assigned in onCreateView, so this relies on that having run.
        unbinder.unbind();
    }

    /**
     * 后初始化
     */
    public void postInit() {

    }

    /**
     * 获取布局ID
     *
     * @return the layout ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     *
     * @param savedInstanceState Bundle
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 预初始化
     */
    public void preInit() {

    }
}
