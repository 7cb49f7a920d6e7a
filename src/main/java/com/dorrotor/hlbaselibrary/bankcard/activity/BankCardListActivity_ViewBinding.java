/*
 * Extends the base list binding with this screen's toolbar and submit button, and wires the button
 * to onViewClicked through a debouncing listener. The parent constructor runs first and binds the
 * base class's views. unbind clears this class's field and listener, then calls super.unbind. A
 * second call to unbind throws IllegalStateException.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankCardListActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  /**
   * Set to null by unbind, which checks it to detect a repeated call.
   */
  private BankCardListActivity target2;

  private View submitView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target2, View source) {
    super(target2, source);
    this.target2 = target2;

    target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    View view;
    target2.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target2.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListActivity target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;
    target2.toolbar = null;
    target2.tvSubmit = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
