/*
 * Wires HLBaseSignatureActivity's fields to the views of its layout and routes clicks on tvRename
 * and tvSave to its onClick method. The constructor looks up each field's view by id and fails on
 * a missing or wrongly typed view. unbind reverses this by clearing the fields and removing both
 * click listeners.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.hlbaselibrary.widget.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HLBaseSignatureActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses null here to detect a second call.
     */
    public HLBaseSignatureActivity target;

    /**
     * Kept so that unbind can detach the click listener set on each button.
     */
    public View renameView;
    public View saveView;

    @UiThread
    public HLBaseSignatureActivity_ViewBinding(final HLBaseSignatureActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: the string goes into the error raised when the id is absent or the
        // view is not of the given type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HLCommonToolbar.class);
        target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.tvRename, "field 'tvRename' and method 'onClick'");
        target.tvRename = Utils.castView(view, R.id.tvRename, "field 'tvRename'", TextView.class);
        renameView = view;
        // A debouncing listener, so a rapid second tap is ignored instead of calling onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tvDeclaration, "field 'tvDeclaration'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HLBaseSignatureActivity target = this.target;
        // Unbinding twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.signatureView = null;
        target.tvRename = null;
        target.tvSave = null;
        target.tvContent = null;
        target.tvDeclaration = null;
        target.tvTime = null;
        target.llSign = null;

        // Removing the listeners drops the views' reference to the activity through the anonymous
        // listeners.
        renameView.setOnClickListener(null);
        renameView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
