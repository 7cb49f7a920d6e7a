package com.dorrotor.jpptbaselibrary.message;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jpptbaselibrary.model.MessageResult;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史消息 of one sub type: the same query as JpptSubMessageListActivity without its
 * unread/unprocessed filter, so every message of the category is listed. A row opens the detail,
 * marking an unread one read first.
 */
public class JpptHistorySubMessageListActivity extends HlBaseListActivity<MessageResult> {
    public DictionaryResult.Dictionary selectedDictionary;

    public static void launch(Context context, DictionaryResult.Dictionary dictionary) {
        Intent intent = new Intent(context, JpptHistorySubMessageListActivity.class);
        // Read back in initView under the same "data" key.
        intent.putExtra("data", dictionary);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<MessageResult, BaseViewHolder> createAdapter() {
        return new SubMessageAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<MessageResult>>> fetchData() {
        Map<String, Object> params = new HashMap<>();
        // currentPage is kept by the base list activity. Pages are 20 rows.
        params.put("page", currentPage);
        params.put("pageSize", 20);
        // Without a dictionary, msgSubType is left out and the query is not narrowed to any sub
        // type.
        if (selectedDictionary != null) {
            List<String> msgSubType = new ArrayList<>();
            msgSubType.add(selectedDictionary.getId());
            // MT00 also lists 11200 and 11201, the same codes the red-dot request adds.
            if ("MT00".equals(selectedDictionary.getId())) {
                msgSubType.add("11200");
                msgSubType.add("11201");
            }
            params.put("msgSubType", msgSubType);
        }
        String pkg = AppUtils.getAppPackageName();
        // Same appClientType mapping as the red-dot request. Other packages send none.
        if ("com.dorrotor.jppt.vehicle".equals(pkg)) {
            params.put("appClientType", "2");
        } else if ("com.dorrotor.jppt.cargo".equals(pkg)) {
            params.put("appClientType", "1");
        } else if ("com.dorrotor.jppt.ship".equals(pkg)) {
            params.put("appClientType", "3");
        }
        return DispatchApiHolder.getService().queryStationMsgRecord(params);
    }

    @Override
    public String getEmptyText() {
        return "暂无历史消息";
    }

    @Override
    public void initView() {
        // Set before super.initView, so fetchData already sees the sub type if the first load
        // starts there.
        selectedDictionary = (DictionaryResult.Dictionary) getIntent().getSerializableExtra("data");
        super.initView();
        setToolbarTitle(selectedDictionary != null ? selectedDictionary.getTitle() + "-历史消息" : "历史消息");
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            MessageResult message = adapter.getItem(position);
            if (message == null) {
                return;
            }
            // Only messages with read status "1" are marked. The detail opens right away, without
            // waiting for that request.
            if ("1".equals(message.getMsgReadStatus())) {
                markAsRead(message);
            }
            JpptMessageDetailActivity.launch(mContext, message);
        });
    }

    /**
     * Fire-and-forget like the pending list's markAsRead; the list is reloaded on success.
     */
    public final void markAsRead(MessageResult message) {
        Map<String, Object> params = new HashMap<>();
        params.put("stationMsgId", message.getMsgUuid());
        rxDisposable.add(DispatchApiHolder.getService().markStationMsgRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // Errors are ignored. The detail has already been opened either way.
                        loadData(true);
                    }
                }, throwable -> { }));
    }
}
