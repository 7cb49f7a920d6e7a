/*
 * Builds the role-specific part of a profile screen and routes taps on its rows to other screens.
 * A bus event with what 4 carries the current role. updateRoleView sets the role text and, for
 * codes 2, 3 and 4, inflates a matching panel, makes this fragment the click listener of its rows
 * and passes the panel to setSpecialContainer. onClick then maps each row id to the screen it
 * starts. A long press on the avatar opens a debug screen in debug builds only, and
 * TruckMineFragment_ViewBinding connects that handler.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnLongClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.BankCardListActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BillingInfoListActivity;
import com.dorrotor.hlbaselibrary.debug.ui.DebugActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.widget.MineCommonItemView;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.mine.CarOwnerMineView;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.CarsManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.CompanyManagerActivity;
import com.dorrotor.jppt.vehicle.mine.activity.DriverManagerActivity;
import com.dorrotor.jpptbaselibrary.mine.JpptBaseMineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the click listener for every row wired in updateRoleView.
 */
public class TruckMineFragment extends JpptBaseMineFragment implements View.OnClickListener {

    public static TruckMineFragment newInstance() {
        return new TruckMineFragment();
    }


    @Override
    public void onClick(View v) {
        // Some ids share a screen: ll_manager_cars and ll_cars_manager both open
        // CarsManagerActivity, and ll_bank_other and ll_manager_car_owner both open
        // CarOwnerManagerActivity. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ll_bank_credit:
                // The credit row passes 1 to BankCardListActivity.start and the debit row below
                // passes 0.
                BankCardListActivity.start(context, 1);
                break;
            case R.id.ll_bank_debit:
                BankCardListActivity.start(context, 0);
                break;
            case R.id.ll_bank_invoce:
                //开票资料
                ActivityUtils.startActivity(BillingInfoListActivity.class);
                break;
            case R.id.ll_bank_other:
                ActivityUtils.startActivity(CarOwnerManagerActivity.class);
                break;
            case R.id.ll_manager_cars:
            case R.id.ll_cars_manager:
                ActivityUtils.startActivity(CarsManagerActivity.class);
                break;
            case R.id.ll_drivers_manager:
                ActivityUtils.startActivity(DriverManagerActivity.class);
                break;
            case R.id.ll_manager_car_owner:
                ActivityUtils.startActivity(CarOwnerManagerActivity.class);
                break;
            case R.id.ll_manager_company:
                ActivityUtils.startActivity(CompanyManagerActivity.class);
                break;

        }
    }

    @OnLongClick(R.id.civ_avatar)
    public void onLongClickAvatar(View view) {
        // AppUtils.isAppDebug reports whether the app is a debuggable build, so release builds
        // ignore the long press.
        if (AppUtils.isAppDebug()) {
            ActivityUtils.startActivity(DebugActivity.class);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only what 4 is handled, and its obj must be a UserRolesBean or the cast throws
        // ClassCastException.
        switch (event.what) {
            case 4:
                RolesAndInfoResult.UserRolesBean bean = (RolesAndInfoResult.UserRolesBean) event.obj;
                updateRoleView(bean);
                break;
        }
    }

    /**
     * Panels are inflated with a null parent, which drops the layout_* attributes on each layout's
     * root; the lint warning about this is suppressed.
     */
    @SuppressLint("InflateParams")
    public final void updateRoleView(RolesAndInfoResult.UserRolesBean userRolesBean) {
        // The role text is always set, even for codes outside 2, 3 and 4, which never reach
        // setSpecialContainer.
        mineHead.getTvRoles().setText(userRolesBean.getText());
        // Example: code 3 with userClassify 0 shows CarOwnerMineView, and code 3 with any other
        // userClassify shows the truck boss panel.
        switch (userRolesBean.getCode()) {
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_role_enterprise, null);
                LinearLayout llManagerCars = view.findViewById(R.id.ll_manager_cars);
                LinearLayout llManagerCarOwner = view.findViewById(R.id.ll_manager_car_owner);
                LinearLayout llManagerCompany = view.findViewById(R.id.ll_manager_company);

                llManagerCars.setOnClickListener(TruckMineFragment.this);
                llManagerCarOwner.setOnClickListener(TruckMineFragment.this);
                llManagerCompany.setOnClickListener(TruckMineFragment.this);

                // Each code 2 and code 3 panel passes -15 as the second argument, and the code 4
                // panel passes 10.
                setSpecialContainer(view, -15);
                break;
            }
            case 3:
                // For code 3, getData must not be null, because userClassify is read from it
                // directly.
                if (userRolesBean.getData().getUserClassify() == 0) {
                    //车主
                    CarOwnerMineView carOwnerMineView = new CarOwnerMineView(context);
                    setSpecialContainer(carOwnerMineView, -15);
                } else {
                    View view2 = LayoutInflater.from(context).inflate(R.layout.layout_role_truck_boss, null);
                    LinearLayout llManageCars = view2.findViewById(R.id.ll_cars_manager);
                    LinearLayout ll_manager_drivers = view2.findViewById(R.id.ll_drivers_manager);
                    // These two rows are MineCommonItemView rather than LinearLayout, but they use
                    // the ll_bank_ ids, so onClick handles them in the same cases.
                    MineCommonItemView mcivBillingInfo = view2.findViewById(R.id.ll_bank_invoce);
                    MineCommonItemView mcivCredit = view2.findViewById(R.id.ll_bank_credit);

                    llManageCars.setOnClickListener(this);
                    ll_manager_drivers.setOnClickListener(this);
                    mcivBillingInfo.setOnClickListener(this);
                    mcivCredit.setOnClickListener(this);

                    setSpecialContainer(view2, -15);
                }
                break;
            case 4: {
                // Both rows in this panel reach onClick: ll_bank_debit starts the bank card list
                // with 0, and ll_bank_other starts CarOwnerManagerActivity.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_role_car_special, null);
                LinearLayout debit = view.findViewById(R.id.ll_bank_debit);
                LinearLayout credit = view.findViewById(R.id.ll_bank_other);

                debit.setOnClickListener(this);
                credit.setOnClickListener(this);
                setSpecialContainer(view, 10);
            }
            break;
        }
    }
}
