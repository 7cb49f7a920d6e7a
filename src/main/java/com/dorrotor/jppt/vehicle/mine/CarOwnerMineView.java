/*
 * Custom LinearLayout that inflates the car owner "mine" section into itself, binds its rows
 * through ButterKnife and sends taps on four rows to other screens. Both constructors store the
 * context and inflate, so the fields are set once construction ends. onClick chooses the screen by
 * the tapped view's id. The bank card row is the only one that uses the stored context.
 */
package com.dorrotor.jppt.vehicle.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.BankCardListActivity;
import com.dorrotor.hlbaselibrary.widget.MineCommonItemView;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.mine.activity.CarsManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.DriverManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.TruckBossManagerActivity;

public class CarOwnerMineView extends LinearLayout {
    @BindView(R.id.itemView_bankCard)
    public MineCommonItemView itemViewBankCard;
    @BindView(R.id.ll_my_cars)
    public LinearLayout llMyCars;
    @BindView(R.id.ll_my_drivers)
    public LinearLayout llMyDrivers;
    @BindView(R.id.ll_my_boss)
    public LinearLayout llMyBoss;
    public Context context;

    public CarOwnerMineView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CarOwnerMineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // With this as the root, the layout's children are attached to this LinearLayout, and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_car_owner_mine, this);
        // BindView fields stay null until this call, which must come after inflation so that their
        // ids can be found.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.ll_my_cars, R.id.ll_my_drivers, R.id.ll_my_boss, R.id.itemView_bankCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_cars:
                ActivityUtils.startActivity(CarsManagerActivity.class);
                break;
            case R.id.ll_my_drivers:
                ActivityUtils.startActivity(DriverManagerActivity.class);
                break;
            case R.id.ll_my_boss:
                ActivityUtils.startActivity(TruckBossManagerActivity.class);
                break;
            case R.id.itemView_bankCard:
                // Unlike the other rows, this one starts its screen through a static helper,
                // passing the stored context and 0 as the second argument.
                BankCardListActivity.start(context, 0);
                break;
            // Ids other than the four handled rows do nothing.
            default:
                break;
        }
    }
}
