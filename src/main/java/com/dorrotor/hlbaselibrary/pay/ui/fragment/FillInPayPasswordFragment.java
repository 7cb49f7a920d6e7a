/*
 * Page for one step of pay-password entry: position 0 titles it as setting the password, and any
 * other value as confirming it. PayView reports each change through onPasswordComplete, which
 * stores the text and shows the next-step control only once entry is complete. Tapping next_step
 * hands the stored password and position to payListener.
 */
package com.dorrotor.hlbaselibrary.pay.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.ui.fragment.HLBaseFragment;
import com.dorrotor.hlbaselibrary.widget.PayView;

import app.ui.callback.ResultListener;

/**
 * 输入支付密码、确认密码
 *
 */

public class FillInPayPasswordFragment  extends HLBaseFragment implements PayView.PasswordFinishListener {

    @BindView(R2.id.payView)
    public PayView payView;
    public ResultListener payListener;

    /**
     * pos goes into the arguments, but the listener is set directly on the instance, so it is not
     * kept in the arguments.
     */
    public static FillInPayPasswordFragment newInstance(int pos, ResultListener resultListener){
        Bundle bundle = new Bundle();
        bundle.putInt("pos",pos);
        FillInPayPasswordFragment fill = new FillInPayPasswordFragment();
        fill.setArguments(bundle);
        fill.setPayListener(resultListener);
        return fill;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_fragment_modify_pay_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payView.setPayPasswordFinishListener(this);
        // The next-step control starts hidden until PayView reports a complete password.
        showNextStep(false);
        showTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding pos, as newInstance provides; this runs before initData, so
        // showTitle sees the right position.
        position = getArguments().getInt("pos");
    }

    @Override
    public void onPasswordComplete(String password, boolean complete) {
        showNextStep(complete);
        this.password = password;
    }

    @OnClick({R2.id.next_step})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_step) {
            // Does nothing when no listener was set; password is empty until PayView first
            // reports.
            if(payListener != null) payListener.onResult(password,position);
        }
    }

    public final void showNextStep(boolean next) {
        payView.setNextStepShow(next);
    }

    public final void showTitle() {
        String title;
        if(position == 0) {
            title = "设置支付密码";
        }else {
            title = "确认支付密码";
        }
        payView.updateTexts(title);
    }

    public void setPayListener(ResultListener payListener) {
        this.payListener = payListener;
    }

    public String password = "";
    public int position = 0;

}
