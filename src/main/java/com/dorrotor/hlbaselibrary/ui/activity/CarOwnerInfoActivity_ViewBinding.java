/*
 * Wires the car owner info screen's views into the activity's fields and sends clicks on ten of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id in
 * the given source tree and casts it, and fails if a view is missing or of the wrong type. The
 * clickable views are also kept in this object's own fields. unbind undoes both steps: it nulls
 * the activity's fields, then removes each stored listener, and it may run only once.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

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

public class CarOwnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings have already been released.
   */
  public CarOwnerInfoActivity target;

  /**
   * Each View field below holds one clickable view, so unbind can still remove its listener after
   * the activity's own field has been nulled.
   */
  public View genderView;

  public View nationView;

  public View birthdayView;

  public View addressView;

  public View documentStartTimeView;

  public View documentEndTimeView;

  public View accountCertificateView;

  public View accountBankCardView;

  public View accountBranchView;

  public View submitView;

  /**
   * Runs on the UI thread. target is final so the anonymous listeners can capture it and call back
   * into the activity.
   */
  @UiThread
  public CarOwnerInfoActivity_ViewBinding(final CarOwnerInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The view is fetched as a plain View, cast into the
    // activity's field, saved in this object, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class. The quoted text names the field in the exception message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.idCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvIdCard, "field 'idCardRecyclerView'", RecyclerView.class);
    target.llIDCardInfo = Utils.findRequiredViewAsType(source, R.id.llIDCardInfo, "field 'llIDCardInfo'", LinearLayout.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
    // The description names both the field and the method because this view also gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.cvGender, "field 'cvGender' and method 'onViewClicked'");
    target.cvGender = Utils.castView(view, R.id.cvGender, "field 'cvGender'", CommonInputView.class);
    genderView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has
    // re-enabled it. That flag is shared by every such listener, so two fast taps on different
    // rows run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked, which has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNation, "field 'cvNation' and method 'onViewClicked'");
    target.cvNation = Utils.castView(view, R.id.cvNation, "field 'cvNation'", CommonInputView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvBirthday, "field 'cvBirthday' and method 'onViewClicked'");
    target.cvBirthday = Utils.castView(view, R.id.cvBirthday, "field 'cvBirthday'", CommonInputView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAddress, "field 'cvAddress' and method 'onViewClicked'");
    target.cvAddress = Utils.castView(view, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The detail address and issuing authority fields are bound without any click handling.
    target.cvDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
    target.cvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.cvIssuingAuthority, "field 'cvIssuingAuthority'", CommonInputView.class);
    // The two document date views are TextViews, not CommonInputViews, but their clicks go through
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime' and method 'onViewClicked'");
    target.tvDocumentStartTime = Utils.castView(view, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime'", TextView.class);
    documentStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime' and method 'onViewClicked'");
    target.tvDocumentEndTime = Utils.castView(view, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime'", TextView.class);
    documentEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIDCardFront = Utils.findRequiredViewAsType(source, R.id.llIDCardFront, "field 'llIDCardFront'", LinearLayout.class);
    target.llIDCardNegative = Utils.findRequiredViewAsType(source, R.id.llIDCardNegative, "field 'llIDCardNegative'", LinearLayout.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rvBankCard, "field 'rvBankCard'", RecyclerView.class);
    target.cvAccountName = Utils.findRequiredViewAsType(source, R.id.cvAccountName, "field 'cvAccountName'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvAccountCertificate, "field 'cvAccountCertificate' and method 'onViewClicked'");
    target.cvAccountCertificate = Utils.castView(view, R.id.cvAccountCertificate, "field 'cvAccountCertificate'", CommonInputView.class);
    accountCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAccountIDCard = Utils.findRequiredViewAsType(source, R.id.cvAccountIDCard, "field 'cvAccountIDCard'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvAccountBankCard, "field 'cvAccountBankCard' and method 'onViewClicked'");
    target.cvAccountBankCard = Utils.castView(view, R.id.cvAccountBankCard, "field 'cvAccountBankCard'", CommonInputView.class);
    accountBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAccountBranch, "field 'cvAccountBranch' and method 'onViewClicked'");
    target.cvAccountBranch = Utils.castView(view, R.id.cvAccountBranch, "field 'cvAccountBranch'", CommonInputView.class);
    accountBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvAccountNumber = Utils.findRequiredViewAsType(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CommonInputView.class);
    target.llBusinessLicenseInfo = Utils.findRequiredViewAsType(source, R.id.llBusinessLicenseInfo, "field 'llBusinessLicenseInfo'", LinearLayout.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.llBankCard, "field 'llBankCard'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The submit button is the last clickable view bound here. Its clicks share onViewClicked with
    // the input rows.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvIDCard and cvPhone are bound last and get no listener.
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cvPhone, "field 'cvPhone'", CommonInputView.class);
  }

  /**
   * Nulls the activity's view fields first so the activity no longer holds its views. It then
   * removes the listeners, which would otherwise keep a reference to the activity through target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOwnerInfoActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.idCardRecyclerView = null;
    target.llIDCardInfo = null;
    target.cvName = null;
    target.cvIDCard = null;
    target.cvGender = null;
    target.cvNation = null;
    target.cvBirthday = null;
    target.cvAddress = null;
    target.cvDetailAddress = null;
    target.cvIssuingAuthority = null;
    target.tvDocumentStartTime = null;
    target.tvDocumentEndTime = null;
    target.llIDCardFront = null;
    target.llIDCardNegative = null;
    target.rvBankCard = null;
    target.cvAccountName = null;
    target.cvAccountCertificate = null;
    target.cvAccountIDCard = null;
    target.cvAccountBankCard = null;
    target.cvAccountBranch = null;
    target.cvAccountNumber = null;
    target.llBusinessLicenseInfo = null;
    target.llBankCard = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvSubmit = null;
    target.tvIDCard = null;
    target.cvPhone = null;

    // Removing each listener drops the anonymous listener's reference to the activity. The saved
    // view is then released as well.
    genderView.setOnClickListener(null);
    genderView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    documentStartTimeView.setOnClickListener(null);
    documentStartTimeView = null;
    documentEndTimeView.setOnClickListener(null);
    documentEndTimeView = null;
    accountCertificateView.setOnClickListener(null);
    accountCertificateView = null;
    accountBankCardView.setOnClickListener(null);
    accountBankCardView = null;
    accountBranchView.setOnClickListener(null);
    accountBranchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
