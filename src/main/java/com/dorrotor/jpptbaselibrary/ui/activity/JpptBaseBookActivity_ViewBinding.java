/*
 * Binds JpptBaseBookActivity's views from a source view. The constructor finds each required view
 * by id, casts it and assigns it to the target's field. Five of the views also get a debounced
 * click listener that forwards to target.onViewClicked. The clickable views are kept in this
 * object's own fields so that unbind can detach their listeners after the target's fields are
 * nulled. Calling unbind a second time throws.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JpptBaseBookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
     */
    public JpptBaseBookActivity target;

    /**
     * These view fields are kept apart from the target's fields because unbind nulls the target's
     * fields first but still has to clear these listeners.
     */
    public View viewLlCarrier;

    public View viewSubmitBT;

    public View viewIconRefresh;

    public View viewLlShipCarrier;

    public View viewLlDriver;

    @UiThread
    public JpptBaseBookActivity_ViewBinding(JpptBaseBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.sourceView = Utils.findRequiredViewAsType(source, R.id.sourceView, "field 'sourceView'",
                SourceDetailView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'",
                TextView.class);
        target.tvShipAllTransport = Utils.findRequiredViewAsType(source, R.id.tvShipAllTransport,
                "field 'tvShipAllTransport'", TextView.class);
        target.tvCarrierSelector = Utils.findRequiredViewAsType(source, R.id.tvCarrierSelector,
                "field 'tvCarrierSelector'", TextView.class);
        target.tvShipSelector = Utils.findRequiredViewAsType(source, R.id.tvShipSelector, "field 'tvShipSelector'",
                TextView.class);
        target.tvDriverSelector = Utils.findRequiredViewAsType(source, R.id.tvDriverSelector,
                "field 'tvDriverSelector'", TextView.class);
        target.biddingRecyclerView = Utils.findRequiredViewAsType(source, R.id.biddingRecyclerView,
                "field 'biddingRecyclerView'", RecyclerView.class);
        target.cvBiddingVehicle = Utils.findRequiredViewAsType(source, R.id.cvBiddingVehicle, "field 'cvBiddingVehicle'",
                CardView.class);
        target.tvAuctionVehicle = Utils.findRequiredViewAsType(source, R.id.tvAuctionVehicle, "field 'tvAuctionVehicle'",
                TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
        // Looks the view up raw and then casts it, because the raw View is also stored in
        // viewSubmitBT for removing its listener later.
        View view = Utils.findRequiredView(source, R.id.submitBT, "field 'submitBT' and method 'onViewClicked'");
        target.submitBT = Utils.castView(view, R.id.submitBT, "field 'submitBT'", TextView.class);
        this.viewSubmitBT = view;
        // The debouncing listener suppresses rapid repeated clicks. All five clickable views share
        // target.onViewClicked, which has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as submitBT: keep the raw view, cast it into the target and attach the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.iconRefresh, "field 'iconRefresh' and method 'onViewClicked'");
        target.iconRefresh = Utils.castView(view, R.id.iconRefresh, "field 'iconRefresh'", ImageView.class);
        this.viewIconRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These input views are bound without click handlers.
        target.cvCarrier = Utils.findRequiredViewAsType(source, R.id.cvCarrier, "field 'cvCarrier'",
                CommonInputView.class);
        target.cvCarrierPrice = Utils.findRequiredViewAsType(source, R.id.cvCarrierPrice, "field 'cvCarrierPrice'",
                CommonInputView.class);
        target.cvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.cvTotalRevenue, "field 'cvTotalRevenue'",
                CommonInputView.class);
        target.cvOil = Utils.findRequiredViewAsType(source, R.id.cvOil, "field 'cvOil'", CommonInputView.class);
        target.cvGas = Utils.findRequiredViewAsType(source, R.id.cvGas, "field 'cvGas'", CommonInputView.class);
        // llCarrier, llShipCarrier and llDriver follow the same bind, keep and listen pattern.
        view = Utils.findRequiredView(source, R.id.llCarrier, "field 'llCarrier' and method 'onViewClicked'");
        target.llCarrier = Utils.castView(view, R.id.llCarrier, "field 'llCarrier'", LinearLayout.class);
        this.viewLlCarrier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShipCarrier, "field 'llShipCarrier' and method 'onViewClicked'");
        target.llShipCarrier = Utils.castView(view, R.id.llShipCarrier, "field 'llShipCarrier'", LinearLayout.class);
        this.viewLlShipCarrier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDriver, "field 'llDriver' and method 'onViewClicked'");
        target.llDriver = Utils.castView(view, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
        this.viewLlDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLetterOfCommitment = Utils.findRequiredViewAsType(source, R.id.tvLetterOfCommitment,
                "field 'tvLetterOfCommitment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JpptBaseBookActivity target = this.target;
        // A second unbind finds target already null and fails here instead of running into null
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so even a partial failure below leaves this binding marked as
        // cleared.
        this.target = null;

        target.sourceView = null;
        target.tvCarType = null;
        target.tvShipAllTransport = null;
        target.tvCarrierSelector = null;
        target.tvShipSelector = null;
        target.tvDriverSelector = null;
        target.biddingRecyclerView = null;
        target.cvBiddingVehicle = null;
        target.tvAuctionVehicle = null;
        target.tvCountDown = null;
        target.submitBT = null;
        target.iconRefresh = null;
        target.cvCarrier = null;
        target.cvCarrierPrice = null;
        target.cvTotalRevenue = null;
        target.cvOil = null;
        target.cvGas = null;
        target.llCarrier = null;
        target.llShipCarrier = null;
        target.llDriver = null;
        target.tvLetterOfCommitment = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // target activity.
        this.viewSubmitBT.setOnClickListener(null);
        this.viewSubmitBT = null;
        this.viewIconRefresh.setOnClickListener(null);
        this.viewIconRefresh = null;
        this.viewLlCarrier.setOnClickListener(null);
        this.viewLlCarrier = null;
        this.viewLlShipCarrier.setOnClickListener(null);
        this.viewLlShipCarrier = null;
        this.viewLlDriver.setOnClickListener(null);
        this.viewLlDriver = null;
    }
}
