/*
 * Shows a paged list of the logistics companies linked to the driver, and a tap on a row's child
 * view removes that link. fetchData supplies each page to the base list activity. deleteCompany
 * calls the unbind endpoint with the row's id, shows the server message and, on success, reloads
 * the list. The request is added to rxDisposable, which holds it alongside the activity's other
 * subscriptions.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.CompanyListAdapter;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的物流公司
 */
public class CompanyManagerActivity extends HlBaseListActivity<BasicMember> {
    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("我的物流公司");
        // A tap on any child view of a row that has a click listener triggers removal, since the
        // view argument is never checked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteCompany(position);
            }
        });
    }

    @Override
    public BaseQuickAdapter<BasicMember, BaseViewHolder> createAdapter() {
        return new CompanyListAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<BasicMember>>> fetchData() {
        Map<String, Object> map = new HashMap<>();
        // Same paging as the owner list: currentPage comes from the base class, with 20 rows per
        // page and tabStatus 0.
        map.put("page", currentPage);
        map.put("pageSize", 20);
        map.put("tabStatus", 0);
        return VehicleApiManager.getApi().listEntOwnersByDriver(map);
    }

    public final void deleteCompany(int position) {
        // The progress dialog is stopped in both the success and the error consumer, so it closes
        // whatever the outcome.
        ProgressDialogManager.startProgressBar(mContext);
        // The request runs on the io scheduler, and results arrive on the main thread, where the
        // dialog and toast can be touched.
        rxDisposable.add(VehicleApiManager.getApi().removeBindingByDriver(((BasicMember) adapter.getData().get(position)).getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse>() {
            @Override
            public void accept(CommonResponse commonResponse) {
                ProgressDialogManager.stopProgressBar();
                // The server's message is shown whether or not the call succeeded.
                showToast(commonResponse.getErrorMessage());
                if (commonResponse.codeSuccess()) {
                    // Reloads so the removed row disappears; on failure the list stays as it was.
                    loadData(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ProgressDialogManager.stopProgressBar();
                // Errors are shown as the throwable's toString text.
                showToast(throwable.toString());
            }
        }));
    }
}
