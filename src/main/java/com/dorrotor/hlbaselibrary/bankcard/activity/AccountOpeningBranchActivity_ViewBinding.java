/*
 * Extends the base list binding for AccountOpeningBranchActivity. The super constructor binds the
 * base activity's views first, then this class looks up the activity's own fields and sends clicks
 * on cvAccountBank, tvSubmit and tvRight to onViewClicked. unbind clears this class's references
 * and listeners before delegating to the base unbind, so each layer releases its own views.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;

public class AccountOpeningBranchActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  /**
   * Kept apart from the base class's target so this layer can detect its own repeated unbind.
   */
  public AccountOpeningBranchActivity target;

  public View viewCvAccountBank;

  public View viewTvSubmit;

  public View viewTvRight;

  @UiThread
  public AccountOpeningBranchActivity_ViewBinding(final AccountOpeningBranchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cvAccountBankCard = Utils.findRequiredViewAsType(source, R.id.cvAccountBankCard, "field 'cvAccountBankCard'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvAccountBank, "field 'cvAccountBank' and method 'onViewClicked'");
    target.cvAccountBank = Utils.castView(view, R.id.cvAccountBank, "field 'cvAccountBank'", CommonInputView.class);
    viewCvAccountBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // tvSubmit and tvRight have no field on the activity; their views are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountOpeningBranchActivity target = this.target;
    // A second call throws here, before the base class's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cvAccountBankCard = null;
    target.cvAccountBank = null;
    target.etSearch = null;
    target.ivBack = null;

    viewCvAccountBank.setOnClickListener(null);
    viewCvAccountBank = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // Called last, so the base class releases its views only after this subclass has released its
    // own.
    super.unbind();
  }
}
