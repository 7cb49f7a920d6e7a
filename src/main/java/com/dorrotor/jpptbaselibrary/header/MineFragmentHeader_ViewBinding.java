/*
 * Looks up each of the ten views of MineFragmentHeader by id in the source view and stores it,
 * cast to its declared type, into the target's public fields. unbind later sets the same fields to
 * null and drops the target. findRequiredViewAsType fails when an id is missing or has another
 * type, naming the quoted field in its message.
 */
package com.dorrotor.jpptbaselibrary.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

public class MineFragmentHeader_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; null afterwards marks the bindings as cleared.
   */
  public MineFragmentHeader target;

  @UiThread
  public MineFragmentHeader_ViewBinding(MineFragmentHeader target, View source) {
    this.target = target;

    // The ids come from R, while the annotations on the header use R2.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tvCertificationStatus, "field 'tvCertificationStatus'", TextView.class);
    target.tvRoles = Utils.findRequiredViewAsType(source, R.id.tvRoles, "field 'tvRoles'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvGoCertification = Utils.findRequiredViewAsType(source, R.id.tvGoCertification, "field 'tvGoCertification'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.llFinancial = Utils.findRequiredViewAsType(source, R.id.llFinancial, "field 'llFinancial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentHeader target = this.target;
    // A second call to unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so only the local copy reaches the view
    // fields below.
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvCertificationStatus = null;
    target.tvRoles = null;
    target.tvPhone = null;
    target.tvGoCertification = null;
    target.rlUserInfo = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.llFinancial = null;
  }
}
