package com.dorrotor.jpptbaselibrary.message;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息: one row per station-message sub type (dictionary MtStationMsgSubType), each with a red dot
 * while it holds unread or unprocessed messages. A row opens JpptSubMessageListActivity; when that
 * screen reports it processed something, the dots are reloaded.
 */
public class JpptBaseMessageActivity extends JpptBaseActivity {
    public HLCommonToolbar toolbar;
    public RecyclerView recyclerView;
    public MessagesAdapter adapter;
    public List<DictionaryResult.Dictionary> subTypes;

    public static void launch(Context context, List<DictionaryResult.Dictionary> subTypes) {
        Intent intent = new Intent(context, JpptBaseMessageActivity.class);
        // Copied into an ArrayList so the extra is Serializable. Null becomes an empty list, and
        // loadRedDots then sends no request.
        intent.putExtra("data", subTypes == null ? new ArrayList<>() : new ArrayList<>(subTypes));
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_messages;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        toolbar.setTitle("消息");
        subTypes = new ArrayList<>();
        Serializable extra = getIntent().getSerializableExtra("data");
        // A missing or wrongly typed extra fails this check, leaving subTypes empty.
        if (extra instanceof List) {
            subTypes.addAll((List<DictionaryResult.Dictionary>) extra);
        }
        adapter = new MessagesAdapter(subTypes);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((itemAdapter, view, position) ->
                JpptSubMessageListActivity.startSubMessageList(mActivity, subTypes.get(position)));
        loadRedDots();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 counts, and the sub list must also report requestSuccess before the
        // dots are reloaded.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("requestSuccess", false)) {
            loadRedDots();
        }
    }

    /**
     * Same request as the home page's message dot; the answer maps each sub type id to a flag.
     */
    public final void loadRedDots() {
        // With no sub types there are no rows to mark, so no request is made.
        if (ListUtil.isEmpty(subTypes)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        List<String> items = new ArrayList<>();
        for (DictionaryResult.Dictionary subType : subTypes) {
            items.add(subType.getId());
        }
        // MT00 also lists the binding requests 11200 and 11201 (JpptSubMessageListActivity.fetchData).
        items.add("11200");
        items.add("11201");
        params.put("subType", items);
        // appClientType follows the installed app: vehicle 2, cargo 1, ship 3. Any other package
        // sends no type.
        String pkg = AppUtils.getAppPackageName();
        if ("com.dorrotor.jppt.vehicle".equals(pkg)) {
            params.put("appClientType", "2");
        } else if ("com.dorrotor.jppt.cargo".equals(pkg)) {
            params.put("appClientType", "1");
        } else if ("com.dorrotor.jppt.ship".equals(pkg)) {
            params.put("appClientType", "3");
        }
        rxDisposable.add(DispatchApiHolder.getService().hasUnreadMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess() && response.getData() != null) {
                        Map<String, Boolean> flags = response.getData();
                        for (DictionaryResult.Dictionary subType : subTypes) {
                            // && binds tighter than ||, so a row is marked when its own flag is
                            // true, or when it is MT00 and 11200 or 11201 is true. A missing key
                            // counts as false.
                            subType.setRedRot(Boolean.TRUE.equals(flags.get(subType.getId())) || "MT00".equals(subType.getId())
                                    && (Boolean.TRUE.equals(flags.get("11200")) || Boolean.TRUE.equals(flags.get("11201"))));
                        }
                        // Rows are redrawn only on success. On a failed answer the previous dots
                        // stay.
                        adapter.notifyDataSetChanged();
                    }
                }, this::handleNetworkError));
    }
}
