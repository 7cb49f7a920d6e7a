/*
 * Connects PDFShowActivity to its layout. The constructor looks up every view into a field of the
 * target. For tvSure and play it keeps the raw view as well and sets a debouncing listener that
 * calls target.onClick. unbind clears the fields, detaches both listeners and fails if it is
 * called twice.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.github.barteksc.pdfviewer.PDFView;

/** Binds PDFShowActivity's views and routes clicks on tvSure and play to onClick. */
public class PDFShowActivity_ViewBinding implements Unbinder {
  private PDFShowActivity target;

  /**
   * Raw click view kept so unbind can remove its listener after the target field is cleared.
   */
  private View sureView;

  private View playView;

  @UiThread
  public PDFShowActivity_ViewBinding(final PDFShowActivity target, View source) {
    this.target = target;

    // One local reused for both views that need a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The view is found first and cast afterwards, so the same reference serves as the field and
    // as the listener host.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", PreviewView.class);
    // Same pattern as tvSure; both clicks reach one onClick, which must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", TextView.class);
    playView = view;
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
    PDFShowActivity target = this.target;
    // A second unbind throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pdfView = null;
    target.tvSure = null;
    target.progressBar = null;
    target.flVideo = null;
    target.viewFinder = null;
    target.play = null;

    sureView.setOnClickListener(null);
    sureView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
