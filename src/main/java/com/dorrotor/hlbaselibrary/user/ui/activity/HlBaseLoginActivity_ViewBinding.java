/*
 * Connects HlBaseLoginActivity's annotated fields and click handler to the inflated layout. For
 * each id, the constructor finds the view in source, fails with a message naming the field if the
 * view is missing or of the wrong type, and stores it in the target's field. For the six clickable
 * views it also keeps a reference and installs a listener that forwards to onViewClicked. unbind
 * reverses all of this and throws if called a second time.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HlBaseLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public HlBaseLoginActivity target;

  /**
   * These six view references exist only so unbind can remove the click listeners, one per
   * clickable view.
   */
  public View view2294;

  public View view2287;

  public View view2296;

  public View view2282;

  public View view2293;

  public View view2292;

  /**
   * Must run on the UI thread after the layout is in place. Every id looked up below must exist in
   * source, or the constructor throws.
   */
  @UiThread
  public HlBaseLoginActivity_ViewBinding(final HlBaseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.hlBaseLoginIvBanner = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginIvBanner, "field 'hlBaseLoginIvBanner'", ImageView.class);
    target.hlBaseLoginIvIcon = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginIvIcon, "field 'hlBaseLoginIvIcon'", ImageView.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginTitle, "field 'tvLoginTitle'", TextView.class);
    target.hlBaseLoginETPhone = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginETPhone, "field 'hlBaseLoginETPhone'", EditText.class);
    target.hlBaseLoginETCode = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginETCode, "field 'hlBaseLoginETCode'", EditText.class);
    // Views that are both a field and a click target are found untyped first. The same view can
    // then be cast for the field and kept for the listener, and the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.hlBaseLoginTVGetCode, "field 'hlBaseLoginTVGetCode' and method 'onViewClicked'");
    target.hlBaseLoginTVGetCode = Utils.castView(view, R.id.hlBaseLoginTVGetCode, "field 'hlBaseLoginTVGetCode'", CountdownTextView.class);
    view2294 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hlBaseLoginLLPhone = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginLLPhone, "field 'hlBaseLoginLLPhone'", LinearLayout.class);
    target.hlBaseLoginETUserName = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginETUserName, "field 'hlBaseLoginETUserName'", EditText.class);
    target.hlBaseLoginETPassword = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginETPassword, "field 'hlBaseLoginETPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hlBaseLoginIVSwitchPassword, "field 'hlBaseLoginIVSwitchPassword' and method 'onViewClicked'");
    target.hlBaseLoginIVSwitchPassword = Utils.castView(view, R.id.hlBaseLoginIVSwitchPassword, "field 'hlBaseLoginIVSwitchPassword'", ImageView.class);
    view2287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hlBaseLoginTVSwitch, "field 'hlBaseLoginTVSwitch' and method 'onViewClicked'");
    target.hlBaseLoginTVSwitch = Utils.castView(view, R.id.hlBaseLoginTVSwitch, "field 'hlBaseLoginTVSwitch'", TextView.class);
    view2296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hlBaseLoginLLUserName = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginLLUserName, "field 'hlBaseLoginLLUserName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hlBaseLoginBTSubmit, "field 'hlBaseLoginBTSubmit' and method 'onViewClicked'");
    target.hlBaseLoginBTSubmit = Utils.castView(view, R.id.hlBaseLoginBTSubmit, "field 'hlBaseLoginBTSubmit'", Button.class);
    view2282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hlBaseLoginTVGoRegister = Utils.findRequiredViewAsType(source, R.id.hlBaseLoginTVGoRegister, "field 'hlBaseLoginTVGoRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hlBaseLoginTVForgetPassword, "field 'hlBaseLoginTVForgetPassword' and method 'onViewClicked'");
    target.hlBaseLoginTVForgetPassword = Utils.castView(view, R.id.hlBaseLoginTVForgetPassword, "field 'hlBaseLoginTVForgetPassword'", TextView.class);
    view2293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The contact-service view is only a click target with no field, so it is found without a cast
    // or assignment.
    view = Utils.findRequiredView(source, R.id.hlBaseLoginTVContactService, "method 'onViewClicked'");
    view2292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HlBaseLoginActivity target = this.target;
    // target is set to null first, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hlBaseLoginIvBanner = null;
    target.hlBaseLoginIvIcon = null;
    target.tvLoginTitle = null;
    target.hlBaseLoginETPhone = null;
    target.hlBaseLoginETCode = null;
    target.hlBaseLoginTVGetCode = null;
    target.hlBaseLoginLLPhone = null;
    target.hlBaseLoginETUserName = null;
    target.hlBaseLoginETPassword = null;
    target.hlBaseLoginIVSwitchPassword = null;
    target.hlBaseLoginTVSwitch = null;
    target.hlBaseLoginLLUserName = null;
    target.hlBaseLoginBTSubmit = null;
    target.hlBaseLoginTVGoRegister = null;
    target.hlBaseLoginTVForgetPassword = null;
    target.llParent = null;

    // Listeners are removed through the stored references, which still point at the views after
    // the target's fields have been set to null.
    view2294.setOnClickListener(null);
    view2294 = null;
    view2287.setOnClickListener(null);
    view2287 = null;
    view2296.setOnClickListener(null);
    view2296 = null;
    view2282.setOnClickListener(null);
    view2282 = null;
    view2293.setOnClickListener(null);
    view2293 = null;
    view2292.setOnClickListener(null);
    view2292 = null;
  }
}
