/*
 * Shows a paged list of CarBean vehicles for one tab state, with expandable rows, document
 * previews and routes into vehicle editing or authorization screens. The state and the
 * chosenCarOwner flag come from the arguments built in newInstance and are fixed into
 * CarOwnerCarsListAdapter; the state is also sent as tabStatus. Which endpoint serves the list
 * depends on the current user role, which is checked on every request. A
 * TRUCK_OWNER_CARS_LIST_REFRESH event reloads the list, and EventBus registration spans initData
 * to onDestroyView.
 */
package com.dorrotor.jppt.vehicle.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.CarBean;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.CarOwnerCarsListAdapter;
import com.dorrotor.jppt.vehicle.mine.activity.AddCarInfoActivity;
import com.dorrotor.jppt.vehicle.mine.activity.CarOwnerCarsAuthorizationManagementActivity;

import app.net.api.ApiManager;
import app.roles.UserRoleHelper;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarsListFragment extends HlBaseListFragment<CarBean> {
    public int state = -1;
    /**
     * Copied from the arguments and used in this class only when building the adapter.
     */
    public boolean chosenCarOwner;

    public static CarsListFragment newInstance(int state, String stateText, boolean chosenCarOwner) {
        CarsListFragment fragment = new CarsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("stateText", stateText);
        bundle.putBoolean("chosenCarOwner", chosenCarOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            getArguments().getString("stateText");
            chosenCarOwner = getArguments().getBoolean("chosenCarOwner");
        }
        // Arguments are read before this call so that createAdapter sees the real state and flag.
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CarBean carBean = (CarBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.cl_carInfo:
                        if (carBean != null) {
                            // Flips the bean's own expand flag and then rebinds only this row with
                            // notifyItemChanged, so the expanded state is stored on the data item.
                            if (carBean.isExpand()) {
                                carBean.setExpand(false);
                            } else {
                                carBean.setExpand(true);
                            }
                            adapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_reject:
                        // The same tv_reject view leads to different screens per tab: state 0
                        // opens authorization management for the car, state 2 opens the add-car
                        // screen prefilled with its plate number, and other states do nothing.
                        if (state == 0) {
                            CarOwnerCarsAuthorizationManagementActivity.launch(context, carBean);
                        } else if (state == 2) {
                            AddCarInfoActivity.startWithPlateNumber(activity, carBean.getPlateNumber());
                        }
                        break;
                    case R.id.ll_operatePermitGidUrlList:
                        if (carBean != null) {
                            List<FileResult> fileResults = carBean.getOperatePermitGidUrlList();
                            PreviewActivity.jump(activity, fileResults, true);
                        }
                        break;
                    case R.id.ll_drivingLicense:
                        // Builds a two-entry preview list, front side first and back second, each
                        // from the bean's id and url pair.
                        List<FileResult> fileResults = new ArrayList<>();
                        fileResults.add(new FileResult(carBean.getLicenseFrontId(), carBean.getLicenseFrontUrl()));
                        fileResults.add(new FileResult(carBean.getLicenseBackId(), carBean.getLicenseBackUrl()));
                        PreviewActivity.jump(activity, fileResults, true);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: state 2 always opens the edit screen, state 0 opens it only when the
                // current role is not roleCode2, and any other state ignores the tap.
                // CarsListFragment.this is needed because the listener's own adapter parameter
                // shadows the field.
                if (state == 2 || (state == 0 && !UserRoleHelper.isCurrentRoleCode2())) {
                    AddCarInfoActivity.startWithPlateNumber(activity, CarsListFragment.this.adapter.getData().get(position).getPlateNumber());
                }
            }
        });

    }

    @Override
    public BaseQuickAdapter<CarBean, BaseViewHolder> createAdapter() {
        return new CarOwnerCarsListAdapter(new ArrayList<>(), chosenCarOwner, state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // AddCarInfoDetailsActivity added a vehicle.
            case MessageEvent.TRUCK_OWNER_CARS_LIST_REFRESH:
                loadData(true);
                break;
        }
    }

    @Override
    public Observable<CommonResponse<CommonList<CarBean>>> createObservable() {
        Map<String, Object> param = new HashMap<>();
        // Uses the same paging fields as the other lists. The role check below picks the service:
        // a roleCode2 user gets listVehiclesByDriver, and everyone else gets searchCarsByOwner
        // with identical parameters.
        param.put("page", page);
        param.put("pageSize", 20);
        param.put("tabStatus", state);
        boolean roleCode2 = UserRoleHelper.isCurrentRoleCode2();
        if (roleCode2) {
            return VehicleApiManager.getApi().listVehiclesByDriver(param);
        } else {
            return ApiManager.getService().searchCarsByOwner(param);
        }
    }
}
