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

import e.c.b_2;
import e.c.c_2;

/**
 * Binds the book activity's views and click handlers, and clears them again in unbind.
 */
public class JpptBaseBookActivity_ViewBinding implements Unbinder {
    public JpptBaseBookActivity target;

    public View viewLlCarrier;

    public View viewSubmitBT;

    public View viewIconRefresh;

    public View viewLlShipCarrier;

    public View viewLlDriver;

    @UiThread
    public JpptBaseBookActivity_ViewBinding(JpptBaseBookActivity target, View source) {
        this.target = target;

        target.sourceView = c_2.d(source, R.id.sourceView, "field 'sourceView'",
                SourceDetailView.class);
        target.tvCarType = c_2.d(source, R.id.tvCarType, "field 'tvCarType'",
                TextView.class);
        target.tvShipAllTransport = c_2.d(source, R.id.tvShipAllTransport,
                "field 'tvShipAllTransport'", TextView.class);
        target.tvCarrierSelector = c_2.d(source, R.id.tvCarrierSelector,
                "field 'tvCarrierSelector'", TextView.class);
        target.tvShipSelector = c_2.d(source, R.id.tvShipSelector, "field 'tvShipSelector'",
                TextView.class);
        target.tvDriverSelector = c_2.d(source, R.id.tvDriverSelector,
                "field 'tvDriverSelector'", TextView.class);
        target.biddingRecyclerView = c_2.d(source, R.id.biddingRecyclerView,
                "field 'biddingRecyclerView'", RecyclerView.class);
        target.cvBiddingVehicle = c_2.d(source, R.id.cvBiddingVehicle, "field 'cvBiddingVehicle'",
                CardView.class);
        target.tvAuctionVehicle = c_2.d(source, R.id.tvAuctionVehicle, "field 'tvAuctionVehicle'",
                TextView.class);
        target.tvCountDown = c_2.d(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
        // Clickable views are kept in fields so unbind can remove their listeners later.
        View view = c_2.c(source, R.id.submitBT, "field 'submitBT' and method 'onViewClicked'");
        target.submitBT = c_2.a(view, R.id.submitBT, "field 'submitBT'", TextView.class);
        // All five click listeners send the event to the same onViewClicked, which must tell the
        // clicked view apart by its id.
        this.viewSubmitBT = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.c(source, R.id.iconRefresh, "field 'iconRefresh' and method 'onViewClicked'");
        target.iconRefresh = c_2.a(view, R.id.iconRefresh, "field 'iconRefresh'", ImageView.class);
        this.viewIconRefresh = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.cvCarrier = c_2.d(source, R.id.cvCarrier, "field 'cvCarrier'",
                CommonInputView.class);
        target.cvCarrierPrice = c_2.d(source, R.id.cvCarrierPrice, "field 'cvCarrierPrice'",
                CommonInputView.class);
        target.cvTotalRevenue = c_2.d(source, R.id.cvTotalRevenue, "field 'cvTotalRevenue'",
                CommonInputView.class);
        target.cvOil = c_2.d(source, R.id.cvOil, "field 'cvOil'", CommonInputView.class);
        target.cvGas = c_2.d(source, R.id.cvGas, "field 'cvGas'", CommonInputView.class);
        view = c_2.c(source, R.id.llCarrier, "field 'llCarrier' and method 'onViewClicked'");
        target.llCarrier = c_2.a(view, R.id.llCarrier, "field 'llCarrier'", LinearLayout.class);
        this.viewLlCarrier = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.c(source, R.id.llShipCarrier, "field 'llShipCarrier' and method 'onViewClicked'");
        target.llShipCarrier = c_2.a(view, R.id.llShipCarrier, "field 'llShipCarrier'", LinearLayout.class);
        this.viewLlShipCarrier = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.c(source, R.id.llDriver, "field 'llDriver' and method 'onViewClicked'");
        target.llDriver = c_2.a(view, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
        this.viewLlDriver = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLetterOfCommitment = c_2.d(source, R.id.tvLetterOfCommitment,
                "field 'tvLetterOfCommitment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JpptBaseBookActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of failing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call hits the check above.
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

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it alive.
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
