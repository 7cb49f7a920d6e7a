/*
 * Connects a CompanyCertificationActivity to the views of an inflated layout and later lets go of
 * them. The constructor finds each required id under the source view, casts it to the type of the
 * activity field and assigns it. Thirteen of those views also get a debounced listener that
 * forwards every click to the activity's single onViewClicked. The binding keeps a reference to
 * each of the thirteen so unbind can detach it. unbind is meant to run once after a successful
 * construction: it clears every activity field, then the listeners, and a second call throws.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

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

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null first, and that null is how a
   * repeated unbind call is detected.
   */
  public CompanyCertificationActivity target;

  /**
   * The thirteen views that carry a click listener. Several names differ from the activity fields
   * they mirror: genderView holds cvGender, and documentStartTimeView holds tvDocumentStartTime.
   * Match them by the id used in the constructor, not by name, when adding or removing a clickable
   * view. A new clickable view needs a field here, an assignment in the constructor and a release
   * in unbind, or its listener outlives the binding.
   */
  public View cvCompanyTypeView;
  public View cvCompanyAddressView;
  public View documentStartTimeView;
  public View documentEndTimeView;
  public View genderView;
  public View nationView;
  public View birthdayView;
  public View addressView;
  public View companyStartTimeView;
  public View companyEndTimeView;
  public View submitView;
  public View establishTimeView;
  public View actualAddressView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. A missing id or
   * a view of the wrong type throws at that lookup, with a message naming the field. When that
   * happens, fields and listeners assigned earlier stay in place, and no binding is returned on
   * which unbind could be called. target is final so the anonymous listeners can reach it.
   */
  @UiThread
  public CompanyCertificationActivity_ViewBinding(final CompanyCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable id: it is found untyped, cast for the activity field, stored in
    // the matching binding field, and then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.rvLlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rvLlBusinessLicense, "field 'rvLlBusinessLicense'", RecyclerView.class);
    target.cvCompanyName = Utils.findRequiredViewAsType(source, R.id.cvCompanyName, "field 'cvCompanyName'", CommonInputView.class);
    target.cvCreditCode = Utils.findRequiredViewAsType(source, R.id.cvCreditCode, "field 'cvCreditCode'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvCompanyType, "field 'cvCompanyType' and method 'onViewClicked'");
    target.cvCompanyType = Utils.castView(view, R.id.cvCompanyType, "field 'cvCompanyType'", CommonInputView.class);
    cvCompanyTypeView = view;
    // All thirteen listeners call the same onViewClicked, so the activity must tell the views
    // apart by the view it receives, for example by its id. The debouncing base class drops a
    // click that arrives while an earlier debounced click is still being handled, even one on a
    // different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCompanyAddress, "field 'cvCompanyAddress' and method 'onViewClicked'");
    target.cvCompanyAddress = Utils.castView(view, R.id.cvCompanyAddress, "field 'cvCompanyAddress'", CommonInputView.class);
    cvCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views with no listener are found and cast in one step, and the binding keeps no reference of
    // its own to them.
    target.cvCompanyDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvCompanyDetailAddress, "field 'cvCompanyDetailAddress'", CommonInputView.class);
    target.cvLegalPerson = Utils.findRequiredViewAsType(source, R.id.cvLegalPerson, "field 'cvLegalPerson'", CommonInputView.class);
    // The document dates and the company dates use four separate ids, each with its own listener.
    // The activity can tell them apart only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime' and method 'onViewClicked'");
    target.tvDocumentStartTime = Utils.castView(view, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime'", TextView.class);
    documentStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime' and method 'onViewClicked'");
    target.tvDocumentEndTime = Utils.castView(view, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime'", TextView.class);
    documentEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llBusinessLicenseInfo = Utils.findRequiredViewAsType(source, R.id.llBusinessLicenseInfo, "field 'llBusinessLicenseInfo'", LinearLayout.class);
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.llBusinessLicense, "field 'llBusinessLicense'", LinearLayout.class);
    // The field name idCardRecyclerView differs from its id rvIdCard. The description string uses
    // the field name, so a missing rvIdCard is reported as field 'idCardRecyclerView'.
    target.idCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvIdCard, "field 'idCardRecyclerView'", RecyclerView.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvGender, "field 'cvGender' and method 'onViewClicked'");
    target.cvGender = Utils.castView(view, R.id.cvGender, "field 'cvGender'", CommonInputView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNation, "field 'cvNation' and method 'onViewClicked'");
    target.cvNation = Utils.castView(view, R.id.cvNation, "field 'cvNation'", CommonInputView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvBirthday, "field 'cvBirthday' and method 'onViewClicked'");
    target.cvBirthday = Utils.castView(view, R.id.cvBirthday, "field 'cvBirthday'", CommonInputView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAddress, "field 'cvAddress' and method 'onViewClicked'");
    target.cvAddress = Utils.castView(view, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.cvDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
    target.llIDCardFront = Utils.findRequiredViewAsType(source, R.id.llIDCardFront, "field 'llIDCardFront'", LinearLayout.class);
    target.cvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.cvIssuingAuthority, "field 'cvIssuingAuthority'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.tvCompanyStartTime, "field 'tvCompanyStartTime' and method 'onViewClicked'");
    target.tvCompanyStartTime = Utils.castView(view, R.id.tvCompanyStartTime, "field 'tvCompanyStartTime'", TextView.class);
    companyStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyEndTime, "field 'tvCompanyEndTime' and method 'onViewClicked'");
    target.tvCompanyEndTime = Utils.castView(view, R.id.tvCompanyEndTime, "field 'tvCompanyEndTime'", TextView.class);
    companyEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llIDCardNegative = Utils.findRequiredViewAsType(source, R.id.llIDCardNegative, "field 'llIDCardNegative'", LinearLayout.class);
    target.llIDCardInfo = Utils.findRequiredViewAsType(source, R.id.llIDCardInfo, "field 'llIDCardInfo'", LinearLayout.class);
    target.rvWarrant = Utils.findRequiredViewAsType(source, R.id.rvWarrant, "field 'rvWarrant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain lookups and clickable lookups are interleaved. The order matters only for which fields
    // are already set when a later lookup throws.
    target.cvCapital = Utils.findRequiredViewAsType(source, R.id.cvCapital, "field 'cvCapital'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvEstablishTime, "field 'cvEstablishTime' and method 'onViewClicked'");
    target.cvEstablishTime = Utils.castView(view, R.id.cvEstablishTime, "field 'cvEstablishTime'", CommonInputView.class);
    establishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.cvRange = Utils.findRequiredViewAsType(source, R.id.cvRange, "field 'cvRange'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvActualAddress, "field 'cvActualAddress' and method 'onViewClicked'");
    target.cvActualAddress = Utils.castView(view, R.id.cvActualAddress, "field 'cvActualAddress'", CommonInputView.class);
    actualAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.cvActualDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvActualDetailAddress, "field 'cvActualDetailAddress'", CommonInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including views with no listener.
    // After this, activity code that reads any of them, such as a late callback, gets null.
    target.toolbar = null;
    target.rvLlBusinessLicense = null;
    target.cvCompanyName = null;
    target.cvCreditCode = null;
    target.cvCompanyType = null;
    target.cvCompanyAddress = null;
    target.cvCompanyDetailAddress = null;
    target.cvLegalPerson = null;
    target.tvDocumentStartTime = null;
    target.tvDocumentEndTime = null;
    target.llBusinessLicenseInfo = null;
    target.llBusinessLicense = null;
    target.idCardRecyclerView = null;
    target.cvName = null;
    target.cvIDCard = null;
    target.cvGender = null;
    target.cvNation = null;
    target.cvBirthday = null;
    target.cvAddress = null;
    target.cvDetailAddress = null;
    target.llIDCardFront = null;
    target.cvIssuingAuthority = null;
    target.tvCompanyStartTime = null;
    target.tvCompanyEndTime = null;
    target.llIDCardNegative = null;
    target.llIDCardInfo = null;
    target.rvWarrant = null;
    target.tvSubmit = null;
    target.cvCapital = null;
    target.cvEstablishTime = null;
    target.cvRange = null;
    target.cvActualAddress = null;
    target.cvActualDetailAddress = null;

    // Listener removal goes through the binding's own references, because the matching activity
    // fields were nulled above. Each removal also drops the anonymous listener's hold on the
    // activity, and the stored reference is then cleared as well.
    cvCompanyTypeView.setOnClickListener(null);
    cvCompanyTypeView = null;
    cvCompanyAddressView.setOnClickListener(null);
    cvCompanyAddressView = null;
    documentStartTimeView.setOnClickListener(null);
    documentStartTimeView = null;
    documentEndTimeView.setOnClickListener(null);
    documentEndTimeView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    companyStartTimeView.setOnClickListener(null);
    companyStartTimeView = null;
    companyEndTimeView.setOnClickListener(null);
    companyEndTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    establishTimeView.setOnClickListener(null);
    establishTimeView = null;
    actualAddressView.setOnClickListener(null);
    actualAddressView = null;
  }
}
