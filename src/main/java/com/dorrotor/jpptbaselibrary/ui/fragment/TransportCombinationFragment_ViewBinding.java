/*
 * Binds TransportCombinationFragment's three filter labels to its fields and routes their clicks
 * to onViewClicked, on top of the base list fragment's bindings. The constructor looks up each
 * view, casts it to TextView, stores it on the target and keeps its own reference. unbind uses
 * those references to clear the listeners, so it must follow the constructor and may run only
 * once.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment_ViewBinding;
import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransportCombinationFragment_ViewBinding extends HlBaseListFragment_ViewBinding {
  public TransportCombinationFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are nulled
   * separately.
   */
  public View startAddressView;
  public View endAddressView;
  public View dateView;

  @UiThread
  public TransportCombinationFragment_ViewBinding(TransportCombinationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView and Utils.castView together look up the view and cast it; the description strings name the
    // field and method in their error text.
    view = Utils.findRequiredView(source, R.id.sourceNoticeStartAddress, "field 'sourceNoticeStartAddress' and method 'onViewClicked'");
    target.sourceNoticeStartAddress = Utils.castView(view, R.id.sourceNoticeStartAddress, "field 'sourceNoticeStartAddress'", TextView.class);
    startAddressView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sourceNoticeEndAddress, "field 'sourceNoticeEndAddress' and method 'onViewClicked'");
    target.sourceNoticeEndAddress = Utils.castView(view, R.id.sourceNoticeEndAddress, "field 'sourceNoticeEndAddress'", TextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sourceNoticeDate, "field 'sourceNoticeDate' and method 'onViewClicked'");
    target.sourceNoticeDate = Utils.castView(view, R.id.sourceNoticeDate, "field 'sourceNoticeDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    TransportCombinationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // nulled views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.sourceNoticeStartAddress = null;
    target.sourceNoticeEndAddress = null;
    target.sourceNoticeDate = null;

    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    dateView.setOnClickListener(null);
    dateView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
