/*
 * Connects LoanInfoActivity's view fields to views found under a given root, and sends clicks on
 * the loan-term, repayment-method and submit views to the activity's onViewClicked. The
 * constructor looks up each view by id with ButterKnife's Utils, which fails when a required view
 * is absent or has the wrong type. It keeps the three clickable views so that unbind can detach
 * their listeners later. unbind clears the activity's view fields and those listeners, and a
 * second call throws.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

public class LoanInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    public LoanInfoActivity target;

    /**
     * This field, like loanTermView and submitView, is kept only so unbind can remove the click
     * listener the constructor attached.
     */
    public View repaymentMethodView;

    public View loanTermView;

    public View submitView;

    /**
     * Sends debounced clicks on the repayment-method view to the activity's shared onViewClicked.
     * The activity must tell the sources apart by the view it receives.
     */
    public class RepaymentMethodClickListener extends DebouncingOnClickListener {

        public final LoanInfoActivity activity;

        public RepaymentMethodClickListener(LoanInfoActivity loanInfoActivity) {
            this.activity = loanInfoActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onViewClicked(view);
        }
    }

    /**
     * Does the same forwarding as RepaymentMethodClickListener, but for the loan-term view.
     */
    public class LoanTermClickListener extends DebouncingOnClickListener {

        public final LoanInfoActivity activity;

        public LoanTermClickListener(LoanInfoActivity loanInfoActivity) {
            this.activity = loanInfoActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onViewClicked(view);
        }
    }

    /**
     * Does the same forwarding again, for the submit view.
     */
    public class SubmitClickListener extends DebouncingOnClickListener {

        public final LoanInfoActivity activity;

        public SubmitClickListener(LoanInfoActivity loanInfoActivity) {
            this.activity = loanInfoActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onViewClicked(view);
        }
    }

    @UiThread
    public LoanInfoActivity_ViewBinding(LoanInfoActivity loanInfoActivity, View view) {
        // The target is stored before any lookup, so unbind can later find the activity whose
        // fields it must clear.
        this.target = loanInfoActivity;
        loanInfoActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
        loanInfoActivity.cvAnnualIncome = Utils.findRequiredViewAsType(view, 2131362036, "field 'cvAnnualIncome'", CommonInputView.class);
        loanInfoActivity.cvPayInAdvance = Utils.findRequiredViewAsType(view, 2131362083, "field 'cvPayInAdvance'", CommonInputView.class);
        loanInfoActivity.cvLoanAmount = Utils.findRequiredViewAsType(view, 2131362074, "field 'cvLoanAmount'", CommonInputView.class);
        // Each clickable view is first fetched untyped so that one View can receive both a typed
        // field (through castView) and a click listener. The description string names the field
        // and the method for the error raised when the view is missing.
        View loanTerm = Utils.findRequiredView(view, 2131362075, "field 'cvLoanTerm' and method 'onViewClicked'");
        loanInfoActivity.cvLoanTerm = Utils.castView(loanTerm, 2131362075, "field 'cvLoanTerm'", CommonInputView.class);
        this.loanTermView = loanTerm;
        loanTerm.setOnClickListener(new LoanTermClickListener(loanInfoActivity));
        View repaymentMethod = Utils.findRequiredView(view, 2131362095, "field 'cvRepaymentMethod' and method 'onViewClicked'");
        loanInfoActivity.cvRepaymentMethod = Utils.castView(repaymentMethod, 2131362095, "field 'cvRepaymentMethod'", CommonInputView.class);
        this.repaymentMethodView = repaymentMethod;
        repaymentMethod.setOnClickListener(new RepaymentMethodClickListener(loanInfoActivity));
        loanInfoActivity.cvSettledUnit = Utils.findRequiredViewAsType(view, 2131362096, "field 'cvSettledUnit'", CommonInputView.class);
        loanInfoActivity.cvDealer = Utils.findRequiredViewAsType(view, 2131362057, "field 'cvDealer'", CommonInputView.class);
        loanInfoActivity.rvCarInfo = Utils.findRequiredViewAsType(view, 2131362642, "field 'rvCarInfo'", RecyclerView.class);
        View submit = Utils.findRequiredView(view, 2131362965, "field 'tvSubmit' and method 'onViewClicked'");
        loanInfoActivity.tvSubmit = Utils.castView(submit, 2131362965, "field 'tvSubmit'", TextView.class);
        this.submitView = submit;
        submit.setOnClickListener(new SubmitClickListener(loanInfoActivity));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any later unbind call hit the exception above.
            this.target = null;
            target.toolbar = null;
            target.cvAnnualIncome = null;
            target.cvPayInAdvance = null;
            target.cvLoanAmount = null;
            target.cvLoanTerm = null;
            target.cvRepaymentMethod = null;
            target.cvSettledUnit = null;
            target.cvDealer = null;
            target.rvCarInfo = null;
            target.tvSubmit = null;
            // Each listener holds a reference to the activity, so removing it from the view drops
            // that reference.
            this.loanTermView.setOnClickListener(null);
            this.loanTermView = null;
            this.repaymentMethodView.setOnClickListener(null);
            this.repaymentMethodView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
