/*
 * Connects the activity's views and clicks in the way ButterKnife's generated bindings do. The
 * constructor finds each required view in the source view and stores it in the activity's fields.
 * For the four clickable views, it also keeps a reference and attaches a debouncing listener that
 * forwards to onViewClicked. unbind undoes this once, setting the activity fields to null and
 * removing the listeners.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind call finds it null and throws.
     */
    public AddBankCardActivity target;

    /**
     * These four references are kept only so unbind can remove their click listeners.
     */
    public View certificateView;
    public View bankCardView;
    public View branchView;
    public View submitView;

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not found or the view
        // has another type.
        target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rvBankCard, "field 'rvBankCard'", RecyclerView.class);
        target.cvAccountName = Utils.findRequiredViewAsType(source, R.id.cvAccountName, "field 'cvAccountName'", CommonInputView.class);
        // Each clickable view is found once, cast into its field, saved for unbind and given a
        // listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cvAccountCertificate, "field 'cvAccountCertificate' and method 'onViewClicked'");
        target.cvAccountCertificate = Utils.castView(view, R.id.cvAccountCertificate, "field 'cvAccountCertificate'", CommonInputView.class);
        certificateView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvAccountIDCard = Utils.findRequiredViewAsType(source, R.id.cvAccountIDCard, "field 'cvAccountIDCard'", CommonInputView.class);
        view = Utils.findRequiredView(source, R.id.cvAccountBankCard, "field 'cvAccountBankCard' and method 'onViewClicked'");
        target.cvAccountBankCard = Utils.castView(view, R.id.cvAccountBankCard, "field 'cvAccountBankCard'", CommonInputView.class);
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvAccountBranch, "field 'cvAccountBranch' and method 'onViewClicked'");
        target.cvAccountBranch = Utils.castView(view, R.id.cvAccountBranch, "field 'cvAccountBranch'", CommonInputView.class);
        branchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvAccountNumber = Utils.findRequiredViewAsType(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CommonInputView.class);
        target.llBusinessLicenseInfo = Utils.findRequiredViewAsType(source, R.id.llBusinessLicenseInfo, "field 'llBusinessLicenseInfo'", LinearLayout.class);
        target.llBankCard = Utils.findRequiredViewAsType(source, R.id.llBankCard, "field 'llBankCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets this.target be cleared early while the activity is still
        // reachable.
        AddBankCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind.
        target.rvBankCard = null;
        target.cvAccountName = null;
        target.cvAccountCertificate = null;
        target.cvAccountIDCard = null;
        target.cvAccountBankCard = null;
        target.cvAccountBranch = null;
        target.cvAccountNumber = null;
        target.llBusinessLicenseInfo = null;
        target.llBankCard = null;
        target.tvSubmit = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvTip = null;

        // Listeners are removed through the saved views, because the activity fields were already
        // set to null above.
        certificateView.setOnClickListener(null);
        certificateView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        branchView.setOnClickListener(null);
        branchView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
