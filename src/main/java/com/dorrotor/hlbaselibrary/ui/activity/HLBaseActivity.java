/*
 * Template for activities in which onCreate runs a fixed chain of hooks: initBeforeSetContentView,
 * the layout from getLayoutId, view binding, the context and fragment-manager fields, status-bar
 * styling, and finally initView. Subclasses fill in those hooks rather than overriding onCreate.
 * The toast and network-error helpers forward to shared utilities.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: sets the layout, binds the views, then calls initView; the subscriptions
 * added to rxDisposable end with the screen.
 */
public abstract class HLBaseActivity extends AppCompatActivity {
    public Context mContext;
    public Activity mActivity;
    public FragmentManager mFragmentManager;
    /**
     * Disposed once in onDestroy; RxJava disposes anything added to an already disposed
     * CompositeDisposable at once.
     */
    public CompositeDisposable rxDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists, and mContext, mActivity and mFragmentManager are still
        // null here.
        initBeforeSetContentView();
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        mFragmentManager = getSupportFragmentManager();
        setStatusBar();
        // Last step, so initView sees bound views, the filled fields and the styled status bar.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxDisposable.dispose();
    }

    public void initBeforeSetContentView() {
    }

    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void handleNetworkError(Throwable throwable) {
        NetworkErrorHandler.handleThrowable(throwable);
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
