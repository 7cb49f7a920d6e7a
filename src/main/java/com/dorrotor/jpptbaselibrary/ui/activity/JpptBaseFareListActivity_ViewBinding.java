/*
 * Extends the base list binding with the fare list's two summary text views. The super constructor
 * binds the base views first. unbind clears this class's fields, then hands off to the base
 * unbind, and throws if it is called twice.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.Utils;

public class JpptBaseFareListActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
    public JpptBaseFareListActivity target;

    @UiThread
    public JpptBaseFareListActivity_ViewBinding(JpptBaseFareListActivity target, View source) {
        // The base binding must run first so that the inherited list views are bound before these.
        super(target, source);
        this.target = target;

        target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tvSettled, "field 'tvSettled'",
                TextView.class);
        target.tvUnsettlement = Utils.findRequiredViewAsType(source, R.id.tvUnsettlement, "field 'tvUnsettlement'",
                TextView.class);
    }

    @Override
    public void unbind() {
        JpptBaseFareListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSettled = null;
        target.tvUnsettlement = null;

        // The base class clears its own fields through its own target reference.
        super.unbind();
    }
}
