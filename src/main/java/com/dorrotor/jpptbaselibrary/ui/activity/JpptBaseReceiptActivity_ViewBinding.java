/*
 * Looks up the receipt screen's views inside a root view and stores them in the activity's fields.
 * Clicks on the upload button and on the review-contract text go to the activity's onViewClicked
 * through debouncing listeners. Unlike the invoice binding, this one adds a receive-password field
 * and checks cvPassword as a CardView. The two clicked views are kept here so unbind can detach
 * their listeners after nulling the activity fields. unbind may run only once.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JpptBaseReceiptActivity_ViewBinding implements Unbinder {
  public JpptBaseReceiptActivity target;

  /**
   * Kept only so unbind can clear the upload button's listener.
   */
  public View btUploadView;

  /**
   * The review-contract view has no activity field, so unbind reaches it only through this
   * reference.
   */
  public View reviewContractView;

  @UiThread
  public JpptBaseReceiptActivity_ViewBinding(JpptBaseReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.tvCargoName = Utils.findRequiredViewAsType(source, R.id.tvCargoName, "field 'tvCargoName'", TextView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity, "field 'etQuantity'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.rvScenePictures = Utils.findRequiredViewAsType(source, R.id.rvScenePictures, "field 'rvScenePictures'", RecyclerView.class);
    target.rvPaperWaybill = Utils.findRequiredViewAsType(source, R.id.rvPaperWaybill, "field 'rvPaperWaybill'", RecyclerView.class);
    target.etReceivePassword = Utils.findRequiredViewAsType(source, R.id.etReceivePassword, "field 'etReceivePassword'", EditText.class);
    // Here cvPassword is type-checked as a CardView, so a layout that uses another view type under
    // this id fails at bind time.
    target.cvPassword = Utils.findRequiredViewAsType(source, R.id.cvPassword, "field 'cvPassword'", CardView.class);
    // A single lookup feeds both the Button field (checked by castView) and the click listener.
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", Button.class);
    btUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cvReceiptScenePhoto and cvReceiptPaper are bound as plain View without a type check.
    target.cvReceiptScenePhoto = Utils.findRequiredView(source, R.id.cvReceiptScenePhoto, "field 'cvReceiptScenePhoto'");
    target.cvReceiptPaper = Utils.findRequiredView(source, R.id.cvReceiptPaper, "field 'cvReceiptPaper'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReviewContract, "method 'onViewClicked'");
    reviewContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseReceiptActivity target = this.target;
    // target is set to null before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCargoName = null;
    target.etQuantity = null;
    target.tvUnit = null;
    target.rvScenePictures = null;
    target.rvPaperWaybill = null;
    target.etReceivePassword = null;
    target.cvPassword = null;
    target.btUpload = null;
    target.cvReceiptScenePhoto = null;
    target.cvReceiptPaper = null;
    target.tvName = null;

    // The listeners capture target, and removing them drops that reference from the views.
    btUploadView.setOnClickListener(null);
    btUploadView = null;
    reviewContractView.setOnClickListener(null);
    reviewContractView = null;
  }
}
