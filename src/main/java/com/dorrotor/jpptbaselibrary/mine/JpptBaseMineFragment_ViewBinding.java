package com.dorrotor.jpptbaselibrary.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.header.MineFragmentHeader;

/**
 * Binds the header and the role container, and routes the common entries to onViewClicked.
 */
public class JpptBaseMineFragment_ViewBinding implements Unbinder {
    public JpptBaseMineFragment target;
    public View addressView;
    public View onlineServiceView;
    public View settingView;
    public View aboutView;

    @UiThread
    public JpptBaseMineFragment_ViewBinding(final JpptBaseMineFragment target, View source) {
        this.target = target;

        // A required view throws if the layout lacks the id, and the message names the field.
        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mineHead, "field 'mineHead'", MineFragmentHeader.class);
        target.llSpecialContainer = Utils.findRequiredViewAsType(source, R.id.llSpecialContainer, "field 'llSpecialContainer'", LinearLayout.class);
        addressView = bindClick(target, source, R.id.itemViewAddress);
        onlineServiceView = bindClick(target, source, R.id.itemViewOnlineService);
        settingView = bindClick(target, source, R.id.itemViewSetting);
        aboutView = bindClick(target, source, R.id.itemViewAbout);
    }

    /**
     * Shared by the four common entries. Every click lands in onViewClicked, which tells them
     * apart by view id.
     */
    private static View bindClick(final JpptBaseMineFragment target, View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
        // Drops further clicks until the main thread has run again, so a quick double tap opens
        // only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        JpptBaseMineFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineHead = null;
        target.llSpecialContainer = null;

        // Listeners are cleared so the views no longer reach the fragment.
        addressView.setOnClickListener(null);
        addressView = null;
        onlineServiceView.setOnClickListener(null);
        onlineServiceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
