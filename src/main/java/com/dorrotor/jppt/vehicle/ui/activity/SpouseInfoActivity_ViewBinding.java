/*
 * Attaches SpouseInfoActivity's views to its fields when built and detaches them in unbind. The
 * constructor looks up each view by id in the given root, stores it in a field on the activity
 * and, for eight of them, installs a click listener that forwards to the activity's onClick. The
 * listener-bearing views are also kept in this class's own fields, because unbind needs them to
 * remove the listeners. unbind may run once per binding; a second call throws.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

public class SpouseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is cleared to null by unbind, and that null marks the
     * binding as released.
     */
    public SpouseInfoActivity target;

    /**
     * This and the seven fields below keep each view that was given a click listener, so unbind
     * can remove the listener.
     */
    public View documentStartTimeView;

    public View documentEndTimeView;

    public View nextView;

    public View relationView;

    public View genderView;

    public View nationView;

    public View addressView;

    public View birthdayView;

    /**
     * Must run on the UI thread once the layout holding every id below has been inflated under
     * source; a missing id makes the Utils lookup throw, naming the field or method in its
     * message.
     */
    @UiThread
    public SpouseInfoActivity_ViewBinding(SpouseInfoActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call both finds the view and checks its class, so a layout
        // that uses another widget type for the id fails here rather than at first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
        target.rvIdCard = Utils.findRequiredViewAsType(source, R.id.rvIdCard, "field 'rvIdCard'", RecyclerView.class);
        target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CommonInputView.class);
        target.cvTel = Utils.findRequiredViewAsType(source, R.id.cvTel, "field 'cvTel'", CommonInputView.class);
        target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
        target.cvGender = Utils.findRequiredViewAsType(source, R.id.cvGender, "field 'cvGender'", CommonInputView.class);
        target.cvNation = Utils.findRequiredViewAsType(source, R.id.cvNation, "field 'cvNation'", CommonInputView.class);
        target.cvBirthday = Utils.findRequiredViewAsType(source, R.id.cvBirthday, "field 'cvBirthday'", CommonInputView.class);
        target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
        target.cvDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
        target.llIDCardFront = Utils.findRequiredViewAsType(source, R.id.llIDCardFront, "field 'llIDCardFront'", LinearLayout.class);
        target.cvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.cvIssuingAuthority, "field 'cvIssuingAuthority'", CommonInputView.class);
        // From here each clickable view is found once, cast into its field where it has one,
        // remembered, and given a listener.
        View view;
        // The description names both the field and onClick, so a missing tvDocumentStartTime is
        // reported against either use.
        view = Utils.findRequiredView(source, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime' and method 'onClick'");
        target.tvDocumentStartTime = Utils.castView(view, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime'", TextView.class);
        documentStartTimeView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens at most one picker or starts one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All eight listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime' and method 'onClick'");
        target.tvDocumentEndTime = Utils.castView(view, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime'", TextView.class);
        documentEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llIDCardNegative = Utils.findRequiredViewAsType(source, R.id.llIDCardNegative, "field 'llIDCardNegative'", LinearLayout.class);
        target.llIDCardInfo = Utils.findRequiredViewAsType(source, R.id.llIDCardInfo, "field 'llIDCardInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvRelation, "field 'cvRelation' and method 'onClick'");
        target.cvRelation = Utils.castView(view, R.id.cvRelation, "field 'cvRelation'", CommonInputView.class);
        relationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // cvGender was already bound to its field above; it is looked up again only to attach the
        // listener, which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.cvGender, "method 'onClick'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvNation, "method 'onClick'");
        nationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvAddress, "method 'onClick'");
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvBirthday, "method 'onClick'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy lets the fields be cleared below even after this.target is nulled.
        SpouseInfoActivity target = this.target;
        if (target == null) {
            // Guards against a double unbind, for example when an activity calls it from more than
            // one teardown path.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so a repeated call hits the check above even if a later
        // line throws.
        this.target = null;

        // Nulling the activity's fields stops it from holding the old view tree after teardown.
        target.toolbar = null;
        target.rvIdCard = null;
        target.cvName = null;
        target.cvTel = null;
        target.cvIDCard = null;
        target.cvGender = null;
        target.cvNation = null;
        target.cvBirthday = null;
        target.cvAddress = null;
        target.cvDetailAddress = null;
        target.llIDCardFront = null;
        target.cvIssuingAuthority = null;
        target.tvDocumentStartTime = null;
        target.tvDocumentEndTime = null;
        target.llIDCardNegative = null;
        target.llIDCardInfo = null;
        target.tvNext = null;
        target.cvRelation = null;

        // Each anonymous listener captures the activity, so removing it breaks the reference from
        // the views back to the activity; a view field still null here would throw a
        // NullPointerException.
        documentStartTimeView.setOnClickListener(null);
        documentStartTimeView = null;
        documentEndTimeView.setOnClickListener(null);
        documentEndTimeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        relationView.setOnClickListener(null);
        relationView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        nationView.setOnClickListener(null);
        nationView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
    }
}
