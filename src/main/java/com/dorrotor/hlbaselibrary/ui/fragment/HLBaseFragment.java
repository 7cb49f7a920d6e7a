package com.dorrotor.hlbaselibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.baselibrary.ui.fragment.BaseFragment;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every fragment: BaseFragment inflates getLayoutId() and binds the views, then initData
 * runs; the subscriptions added to disposables end with the fragment.
 */
public abstract class HLBaseFragment extends BaseFragment {
    public Context mContext;
    public Activity mActivity;
    /**
     * One container under two names: TruckHomeFragment adds to mDisposables and its parent
     * TransportHomeFragment to disposables, so both must be disposed together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable mDisposables = disposables;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the context this fragment is attached to is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Forwarded on each view creation, so initData can run several times for one fragment
        // while disposables lives until onDestroy.
        initData(savedInstanceState);
    }

    /**
     * Runs once the views are bound, on every view creation.
     */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions of both fields, since they share one container. Anything
        // added later is disposed at once.
        disposables.dispose();
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void handleError(Throwable throwable) {
        NetworkErrorHandler.handleThrowable(throwable);
    }
}
