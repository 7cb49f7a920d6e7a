/*
 * Extends the base list fragment's binding to bind this fragment's three filter labels and title
 * row, and routes taps on the labels to onViewClicked. Each clickable view is also kept in a field
 * so unbind can remove its listener. Unbind clears this class's fields and listeners before
 * calling the base unbind, and throws if called a second time.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment_ViewBinding;
import com.dorrotor.jpptbaselibrary.R;

public class TransportPlatformFragment_ViewBinding extends HlBaseListFragment_ViewBinding {
    public TransportPlatformFragment target;
    /**
     * Kept only so unbind can detach the click listener from these views.
     */
    public View startAddressView;
    public View endAddressView;
    public View dateView;

    @UiThread
    public TransportPlatformFragment_ViewBinding(TransportPlatformFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the same view gets cast and
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.sourceNoticeStartAddress, "field 'sourceNoticeStartAddress' and method 'onViewClicked'");
        target.sourceNoticeStartAddress = Utils.castView(view, R.id.sourceNoticeStartAddress, "field 'sourceNoticeStartAddress'", TextView.class);
        startAddressView = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens a single picker or
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sourceNoticeEndAddress, "field 'sourceNoticeEndAddress' and method 'onViewClicked'");
        target.sourceNoticeEndAddress = Utils.castView(view, R.id.sourceNoticeEndAddress, "field 'sourceNoticeEndAddress'", TextView.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sourceNoticeDate, "field 'sourceNoticeDate' and method 'onViewClicked'");
        target.sourceNoticeDate = Utils.castView(view, R.id.sourceNoticeDate, "field 'sourceNoticeDate'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TransportPlatformFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sourceNoticeStartAddress = null;
        target.sourceNoticeEndAddress = null;
        target.sourceNoticeDate = null;
        target.rlTitle = null;

        // Listeners are removed so the views no longer hold a path back to the fragment after
        // unbinding.
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        dateView.setOnClickListener(null);
        dateView = null;

        // Called last, after this class's own fields and listeners are cleared, so the base
        // binding clears its own fields too.
        super.unbind();
    }
}
