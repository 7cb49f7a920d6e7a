/*
 * Attaches the avatar long-press handler to a TruckMineFragment view tree and detaches it again,
 * while the base binding handles the fragment's other views. The constructor is marked to run on
 * the UI thread, and unbind may run only once.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.mine.JpptBaseMineFragment_ViewBinding;

public class TruckMineFragment_ViewBinding extends JpptBaseMineFragment_ViewBinding {
    public TruckMineFragment target;
    public View avatarView;

    @UiThread
    public TruckMineFragment_ViewBinding(final TruckMineFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if civ_avatar is absent, and the string names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.civ_avatar, "method 'onLongClickAvatar'");
        avatarView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClickAvatar(v);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        avatarView.setOnLongClickListener(null);
        avatarView = null;
        super.unbind();
    }
}
