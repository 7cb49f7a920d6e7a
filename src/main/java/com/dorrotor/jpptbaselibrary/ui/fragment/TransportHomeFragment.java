/*
 * Builds the home screen: a list whose header shows a banner and several badges fed by server
 * queries. initData sets up the list and header, copies the message subtypes from the dictionary
 * and requests banners once. Each onResume recomputes the role and transport type, then refreshes
 * the invoice and receipt counts, the message dot, and the bid and delisting dots. Every request
 * runs on the io scheduler, delivers on the main thread and is added to disposables, and each
 * result goes straight into the header. onStop and onDestroy stop and destroy the header's banner.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.model.request.ActivityRequest;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseFragment;
import com.dorrotor.jpptbaselibrary.model.WaybillQueryPageRequest;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseHomeAdapter;
import com.dorrotor.jpptbaselibrary.ui.widget.JpptBaseHomeHeader;

import app.platform.base.config.AppConfig;
import app.dispatch.api.DispatchApiHolder;
import app.net.api.ApiManager;
import app.roles.UserRoleHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransportHomeFragment extends JpptBaseFragment {
    @BindView(R2.id.homeRecyclerView)
    public RecyclerView homeRecyclerView;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    /**
     * Both are created in initData. onStop and onDestroy dereference header without a check, so
     * initData must run first.
     */
    public JpptBaseHomeAdapter adapter;
    public JpptBaseHomeHeader header;
    // 用户角色
    public String selectedRole;
    // 运输方式 1-汽车  2：船舶

    public String transportType;
    /**
     * Copied from the MtStationMsgSubType dictionary in initData, and left empty when that entry
     * or its items are missing. Their ids form the subType list sent by loadMessageRedDot.
     */
    public List<DictionaryResult.Dictionary> subTypes;
    /**
     * One flag per value of the unread-message map, refilled by each loadMessageRedDot and read by
     * hasRedDot.
     */
    public List<Boolean> redDotFlags;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JpptBaseHomeAdapter(new ArrayList<>());
        subTypes = new ArrayList<>();
        redDotFlags = new ArrayList<>();
        // The copy is skipped when the dictionary entry is null or holds no items, leaving
        // subTypes empty.
        if(DictHelper.getInstance().get("MtStationMsgSubType")!=null&&!ListUtil.isEmpty(DictHelper.getInstance().get("MtStationMsgSubType").getItems())){
            subTypes.addAll(DictHelper.getInstance().get("MtStationMsgSubType").getItems());
        }
        homeRecyclerView.setAdapter(adapter);
        header = new JpptBaseHomeHeader(getContext());
        // The header is attached before requestBanners, whose callback writes into it.
        adapter.addHeaderView(header);
        requestBanners();
    }

    public final void requestBanners() {
        ActivityRequest request = new ActivityRequest();
        // Every request field is a fixed value except the app display name from AppConfig.
        request.setApp(AppConfig.getAppDisplayName());
        request.setScope("2");
        request.setSystem("1");
        request.setType("c");
        request.setUsable("1");
        disposables.add(ApiManager.getService().queryManagedActivities(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // An empty or null banner list leaves the header unchanged; errors go to
                    // handleError.
                    if(!ListUtil.isEmpty(data.getData())){
                        header.setBannerDataList(data.getData());
                        header.setupBanner();
                    }
                }, this::handleError));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop below only stops the banner; it is destroyed here, after the base teardown.
        header.banner.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        header.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The role is recomputed on every resume, so a role change shows in the next badge
        // queries. The ship package always uses 4, and otherwise the first matching check gives 1,
        // 2 or 3. If no check matches, the previous value stays.
        if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            selectedRole = "4";
        } else {
            if (UserRoleHelper.isCurrentRoleCode2()) {
                selectedRole = "1";
            } else if (UserRoleHelper.isCurrentEnterpriseRole()) {
                selectedRole = "2";
            } else if (UserRoleHelper.isCurrentRoleCode4()) {
                selectedRole = "3";
            }
        }
        // Only the vehicle package gives 1; any other package, cargo included, gives 2. The bid
        // and delisting checks set their own transportType, where only the ship package gives 2.
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            transportType = "1";
        } else {
            transportType = "2";
        }
        // Role and type are set before these five requests start, because the waybill queries read
        // both fields. The results may arrive in any order.
        loadInvoiceCount();
        loadReceiptCount();
        loadMessageRedDot();
        checkDelistingRedDot();
        checkBidRedDot();
    }

    public final boolean hasRedDot() {
        // Returns true at the first true flag and false for an empty list. For example, flags
        // [false, true] give true.
        for (int i = 0; i < redDotFlags.size(); i++) {
            if (redDotFlags.get(i)) {
                return true;
            }
        }
        return false;
    }

    public final void checkBidRedDot() {
        // Only the first page is fetched; a non-empty list on it is enough to show the dot.
        Map<String, Object> params = new HashMap<>();
        params.put("page",1);
        params.put("pageSize", 20);
        if("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())){
            params.put("transportType","2");
        }else {
            params.put("transportType","1");
        }
        // transactionType 1 here, against 2 in checkDelistingRedDot, is the only difference in the
        // query; the two checks also set different header dots.
        params.put("transactionType", "1");
        if (!TextUtils.isEmpty(selectedRole)) {
            params.put("selectedRole", selectedRole);
        }
        disposables.add(DispatchApiHolder.getService().queryMatchRelease(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed response or an empty list clears the dot, so a dot left from an
                    // earlier resume is removed.
                    if (response.codeSuccess() && !ListUtil.isEmpty(response.getData().getList())) {
                        header.setRedRotBid(true);
                    } else {
                        header.setRedRotBid(false);
                    }
                }));

    }

    public final void checkDelistingRedDot() {
        Map<String, Object> params = new HashMap<>();
        params.put("page",1);
        params.put("pageSize", 20);
        if("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())){
            params.put("transportType","2");
        }else {
            params.put("transportType","1");
        }
        params.put("transactionType", "2");
        if (!TextUtils.isEmpty(selectedRole)) {
            params.put("selectedRole", selectedRole);
        }
        disposables.add(DispatchApiHolder.getService().queryMatchRelease(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && !ListUtil.isEmpty(response.getData().getList())) {
                        header.setRedDotDelisting(true);
                    } else {
                        header.setRedDotDelisting(false);
                    }
                }));
    }

    /**
     * Requests the first page of waybills with status 00 for the current type and role. The header
     * shows the paginator's total count, not the number of rows on the page.
     */
    public final void loadInvoiceCount() {
        // 待开票运单
        disposables.add(DispatchApiHolder.getService()
                .queryWaybills(new WaybillQueryPageRequest(1, 20, "00", this.transportType, this.selectedRole))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs before the success check, so the progress bar stops even when the
                    // response reports failure.
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        // 待开票数
                        header.setRedDotInvoice(response.getData().getPaginator().getTotalCount());
                    }
                }));
    }

    /**
     * Same query as loadInvoiceCount but with status 30, and this one leaves the progress bar
     * alone.
     */
    public final void loadReceiptCount() {
        // 待收回单
        disposables.add(DispatchApiHolder.getService()
                .queryWaybills(new WaybillQueryPageRequest(1, 20, "30", this.transportType, this.selectedRole))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && response.getData() != null) {
                        // 待收回单数
                        header.setRedDotReceipt(response.getData().getPaginator().getTotalCount());
                    }
                }));
    }

    /**
     * 获取消息红点
     */
    public final void loadMessageRedDot() {
        // Cleared before the request is sent, so until the response arrives hasRedDot sees no
        // flags.
        redDotFlags.clear();
        Map<String, Object> params = new HashMap<>();
        // 消息子类型
        List<String> items = new ArrayList<>();
        // Dictionary ids come first, then the vehicle package appends 11200 and 11201. The whole
        // list is sent under subType.
        for (int i=0; i < subTypes.size(); i++) {
            items.add(subTypes.get(i).getId());
        }
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            items.add("11200");
            items.add("11201");
        }
        params.put("subType", items);
        // appClientType is 2 for the vehicle package, 1 for cargo and 3 for ship; any other
        // package leaves it out.
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            //不同端对应不同消息端
            params.put("appClientType", "2");
        } else if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
            params.put("appClientType", "1");
        } else if("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())){
            params.put("appClientType", "3");
        }
        disposables.add(DispatchApiHolder.getService()
                .hasUnreadMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess() && response.getData() != null) {
                        // Each value of the returned map becomes a flag, in the map's key order.
                        // For example, values false and true give flags [false, true], and
                        // hasRedDot then turns the message dot on.
                        Map msgCountMap = response.getData();
                        Set<String> key = msgCountMap.keySet();
                        for (String vkey : key) {
                           ((List) redDotFlags).add(msgCountMap.get(vkey));
                        }
                        // 消息红点
                        header.setRedDotMessage(hasRedDot());
                    }
                }));
    }

}
