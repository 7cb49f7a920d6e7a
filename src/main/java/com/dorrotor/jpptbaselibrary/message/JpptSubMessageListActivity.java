/*
 * Shows the pending station messages of one category and lets the user open notices, mark every
 * loaded notice read, or approve and reject binding requests. The category arrives in the intent,
 * is read in initView, and shapes the query that fetchData builds; the rows are drawn by
 * SubMessageAdapter. Row clicks are routed by msgType and msgSubType to markAsRead and the detail
 * screen, or to one of four approve/reject calls on two binding endpoints. Each successful server
 * call sets requestSuccess and reloads the list, and leaving the screen hands that flag back as
 * the activity result.
 */
package com.dorrotor.jpptbaselibrary.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.MessageResult;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JpptSubMessageListActivity extends HlBaseListActivity<MessageResult> {
    /**
     * Category passed in under the "data" extra. When it is null, the query has no sub type
     * filter, the toolbar title is left as it is, and the history button does nothing.
     */
    public DictionaryResult.Dictionary selectedDictionary;
    /**
     * Becomes true after any successful mark-read, batch-read, approve or reject call and is never
     * reset. onBackPressed returns it as the "requestSuccess" result extra.
     */
    public boolean requestSuccess = false;

    /**
     * Starts this screen for a result with request code 1. The category goes under the "data" key,
     * which initView reads back.
     */
    public static void startSubMessageList(Activity activity, DictionaryResult.Dictionary dictionary) {
        Intent intent = new Intent(activity, JpptSubMessageListActivity.class);
        intent.putExtra("data", dictionary);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public BaseQuickAdapter<MessageResult, BaseViewHolder> createAdapter() {
        return new SubMessageAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<MessageResult>>> fetchData() {
        // Builds the query for page currentPage with 20 rows. The fixed readStatus and
        // processStatus of "1" go with every request, whatever the category.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("page", currentPage);
        stringObjectMap.put("pageSize", 20);
        if (selectedDictionary != null) {
            // The filter list holds the selected category id. For example, id MT10 sends [MT10],
            // while MT00 sends [MT00, 11200, 11201].
            List<String> msgSubType = new ArrayList<>();
            msgSubType.add(selectedDictionary.getId());
            // "MT00" also covers the sub types 11200 and 11201
            if ("MT00".equals(selectedDictionary.getId())) {
                msgSubType.add("11200");
                msgSubType.add("11201");
            }
            stringObjectMap.put("msgSubType", msgSubType);
        }
        // appClientType depends on which of three package names the app runs under: 2, 1 or 3 in
        // the order checked. Any other package sends no appClientType at all.
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            stringObjectMap.put("appClientType", "2");
        } else if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
            stringObjectMap.put("appClientType", "1");
        } else if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            stringObjectMap.put("appClientType", "3");
        }
        stringObjectMap.put("readStatus", "1");
        stringObjectMap.put("processStatus","1");
        return DispatchApiHolder.getService().queryStationMsgRecord(stringObjectMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_message_list;
    }

    @Override
    public void initView() {
        // Must be assigned before fetchData runs, because fetchData reads it to build the sub type
        // filter.
        selectedDictionary = (DictionaryResult.Dictionary) getIntent().getSerializableExtra("data");
        if (selectedDictionary != null) {
            setToolbarTitle(selectedDictionary.getTitle());
        }
        super.initView();
        // The right toolbar action sends the batch read only when rows are loaded. With an empty
        // list, the tap does nothing.
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ListUtil.isEmpty(adapter.getData())) {
                    approveAllSubMessages();
                }
            }
        });
        // Back from the toolbar goes through onBackPressed, so the requestSuccess result extra is
        // still set.
        toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with msgType "1" are notices. An unread one (msgReadStatus "1") is marked
                // read in the background, and the detail screen opens at once without waiting for
                // that call.
                if("1".equals(((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgType())){
                    if("1".equals(((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgReadStatus())){
                        markAsRead(position);
                    }
                    JpptMessageDetailActivity.launch(mContext, (MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position));
                } else {
                    // Other rows need a decision. Only those still pending (msgProcessStatus "1")
                    // get the confirm dialog; the rest get a toast instead.
                    if("1".equals(((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgProcessStatus())){
                        new AlertDialog.Builder(mContext)
                                .setTitle("确认")
                                .setMessage(((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgContent())
                                .setPositiveButton("同意", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    // The sub type picks the endpoint: 11200 goes to the owner
                                    // binding call and 11201 to the driver binding call. Any other
                                    // sub type just closes the dialog and sends nothing.
                                    String top = ((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgSubType();
                                    switch (top) {
                                        case "11200":
                                            approveSubMessageAlt(position);
                                            break;
                                        case "11201":
                                            approveSubMessage(position);
                                            break;
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Same routing as the positive button, but through the
                                        // reject methods, which send approved as false.
                                        String top = ((MessageResult) JpptSubMessageListActivity.this.adapter.getData().get(position)).getMsgSubType();
                                        switch (top) {
                                            case "11200":
                                                rejectSubMessageAlt(position);
                                                break;
                                            case "11201":
                                                rejectSubMessage(position);
                                                break;
                                        }
                                    }
                                })
                                .show();
                            } else {
                                showToast("该消息已经处理");
                            }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result code is RESULT_OK every time, so the caller can tell whether anything changed
        // only from the requestSuccess extra.
        Intent intent = new Intent();
        intent.putExtra("requestSuccess", requestSuccess);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the history list for the same category. Without a category, the click is ignored.
     */
    @OnClick(2966)
    public void onViewClicked() {
        if (selectedDictionary != null) {
            JpptHistorySubMessageListActivity.launch(mContext, selectedDictionary);
        }
    }

    /**
     * Approves a driver binding for the row at position, keyed by its merchant message id. The
     * progress bar shown here is hidden in the response callback. That callback toasts the server
     * message and, on success, sets requestSuccess and reloads through loadData(true).
     */
    public final void approveSubMessage(int position) {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("approved", true);
        params.put("id", adapter.getData().get(position).getMerchantMsgid());
        params.put("memo", "同意");
        rxDisposable.add(DispatchApiHolder.getService().confirmDriverBinding(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            requestSuccess = true;
                            loadData(true);
                        }
                    }
                }));
    }

    /**
     * Same flow as approveSubMessage, but the approval goes to confirmOwnerBinding; item clicks
     * use it for sub type 11200.
     */
    public final void approveSubMessageAlt(int position) {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("approved", true);
        params.put("id", adapter.getData().get(position).getMerchantMsgid());
        params.put("memo", "同意");
        rxDisposable.add(DispatchApiHolder.getService().confirmOwnerBinding(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            requestSuccess = true;
                            loadData(true);
                        }
                    }
                }));
    }

    /**
     * Marks one notice read by its message uuid. It shows no progress bar and no toast, and
     * reloads the list only when the server reports success.
     */
    public final void markAsRead(int position){
        Map<String, Object> params = new HashMap<>();
        params.put("stationMsgId", adapter.getData().get(position).getMsgUuid());
        rxDisposable.add(DispatchApiHolder.getService().markStationMsgRead(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                   if(response.codeSuccess()){
                       requestSuccess = true;
                       loadData(true);
                   }
                }));
    }

    /**
     * Sends the same request as approveSubMessage, with approved false and the reject memo; item
     * clicks use it for sub type 11201.
     */
    public final void rejectSubMessage(int position) {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("approved", false);
        params.put("id", adapter.getData().get(position).getMerchantMsgid());
        params.put("memo", "拒绝");
        rxDisposable.add(DispatchApiHolder.getService().confirmDriverBinding(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            requestSuccess = true;
                            loadData(true);
                        }
                    }
                }));
    }

    /**
     * Rejects through confirmOwnerBinding with approved false; item clicks use it for sub type
     * 11200.
     */
    public final void rejectSubMessageAlt(int position) {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("approved", false);
        params.put("id", adapter.getData().get(position).getMerchantMsgid());
        params.put("memo", "拒绝");
        rxDisposable.add(DispatchApiHolder.getService().confirmOwnerBinding(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse response) {
                        ProgressDialogManager.stopProgressBar();
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess()) {
                            requestSuccess = true;
                            loadData(true);
                        }
                    }
                }));
    }

    /**
     * Sends one batchReadMsg request with the uuids of every loaded row whose msgType is "1". Rows
     * that need a decision are left out, and if no row qualifies, an empty list is still sent.
     */
    public final void approveAllSubMessages() {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        // Walks only the rows the adapter holds at this moment.
        for (int j = 0; j < adapter.getData().size(); j++) {
            if("1".equals(adapter.getData().get(j).getMsgType())){
                ids.add(adapter.getData().get(j).getMsgUuid());
            }
        }
        params.put("msgIds", ids);
        rxDisposable.add(DispatchApiHolder.getService().batchReadMsg(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The bar is hidden whatever the result code, and unlike the approve and
                    // reject calls, no toast is shown.
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        requestSuccess = true;
                        loadData(true);
                    }
                }));
    }
}
