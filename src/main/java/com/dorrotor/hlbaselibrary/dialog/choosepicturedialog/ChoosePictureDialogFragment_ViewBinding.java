/*
 * Connects the dialog's layout to its fields: each view is looked up by id in the inflated source
 * and cast to its field type, and the close, photo, choose and cancel views get debouncing
 * listeners that all forward to the fragment's single onClick. ButterKnife.bind in the fragment's
 * onCreateView creates this binding, and onDestroyView calls unbind, which clears every field and
 * listener and may run only once.
 */
package com.dorrotor.hlbaselibrary.dialog.choosepicturedialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class ChoosePictureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  public ChoosePictureDialogFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  public View ivCloseView;

  public View tvPhotoView;

  public View tvChooseView;

  public View tvCancelView;

  @UiThread
  public ChoosePictureDialogFragment_ViewBinding(final ChoosePictureDialogFragment target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes these lookups throw instead of
    // leaving the field null.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks made in quick succession, so a double tap runs
    // onClick once instead of, say, opening the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExampleTitle = Utils.findRequiredViewAsType(source, R.id.tvExampleTitle, "field 'tvExampleTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tvExampleTip = Utils.findRequiredViewAsType(source, R.id.tvExampleTip, "field 'tvExampleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoto, "field 'tvPhoto' and method 'onClick'");
    target.tvPhoto = Utils.castView(view, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.llPhoto, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChoose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tvChoose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llExamplePictures = Utils.findRequiredViewAsType(source, R.id.llExamplePictures, "field 'llExamplePictures'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.llPicture, "field 'llPicture'", LinearLayout.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.llPointContainer, "field 'llPointContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePictureDialogFragment target = this.target;
    // A second call throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvExampleTitle = null;
    target.viewPager = null;
    target.tvExampleTip = null;
    target.tvPhoto = null;
    target.llPhoto = null;
    target.tvChoose = null;
    target.llExamplePictures = null;
    target.llPicture = null;
    target.llPointContainer = null;
    target.tvCancel = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
