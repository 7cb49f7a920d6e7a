/*
 * Lets the user pick one settled unit from a searchable list and hands that choice back through
 * EventBus. initView reads an optional preselected unit from the intent and puts its name in the
 * search box. It then binds an empty list to the adapter and calls loadUnits, which queries the
 * API with the search text and replaces the adapter rows. Tapping a row marks only that row as
 * chosen. Submit takes the chosen row, or else keeps the preselection, posts it as a MessageEvent
 * with what 48 and closes the screen.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.adapter.SettledUnitAdapter;
import com.dorrotor.jppt.vehicle.model.result.SettleDownResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettledUnitActivity extends TruckBaseActivity {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.ll_toolbar)
    public LinearLayout llToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public SettledUnitAdapter adapter;
    public List<SettleDownResult> results;
    /**
     * Holds the preselected unit from the intent until submit replaces it with a chosen row; if
     * neither exists it stays null, and submit then stops with a toast.
     */
    public SettleDownResult selected;

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_activity_settled_unit;
    }

    @Override
    public void initView() {
        // The extra is optional; when it is absent, selected stays null and the search box stays
        // empty, so the first load sends an empty name.
        SettleDownResult data = (SettleDownResult) getIntent().getSerializableExtra("data");
        selected = data;
        if (data != null) {
            etSearch.setText(selected.getName());
        }
        results = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows; rows appear only after loadUnits gets a successful
        // response.
        adapter = new SettledUnitAdapter(results);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Single choice: every other row's flag is cleared, so at most one row is chosen.
                // For example, tapping position 2 of 4 rows leaves only index 2 true.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        ((SettleDownResult)adapter.getData().get(i)).setChosen(true);
                    } else {
                        ((SettleDownResult)adapter.getData().get(i)).setChosen(false);
                    }
                }
                // Refreshes the whole list because any row's flag may have changed.
                adapter.notifyDataSetChanged();
            }
        });
        loadUnits();
    }

    /**
     * Runs on first show and on each tap of tv_right, filtering by the current search text, which
     * may be empty. On success with non-null data the adapter rows are replaced; otherwise the
     * server's error message is shown as a toast.
     */
    public final void loadUnits() {
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("name", etSearch.getText().toString());
        rxDisposable.add(VehicleApiManager.getApi().listSettleDownUnits(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ProgressDialogManager.stopProgressBar();
                    if (result.codeSuccess() && result.getData() != null) {
                        adapter.setNewData(result.getData());
                    } else {
                        showToast(result.getErrorMessage());
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Takes the first chosen row; if no row is chosen, selected keeps the unit passed
                // in the intent.
                if (!ListUtil.isEmpty(adapter.getData())) {
                    for (SettleDownResult result : adapter.getData()) {
                        if (result.isChosen()) {
                            selected = result;
                            break;
                        }
                    }
                }
                if (selected == null) {
                    showToast("请选择会员管理单位");
                    return;
                }
                // Listeners for what 48 receive the selected SettleDownResult, and the screen
                // closes right after posting.
                MessageEvent event = new MessageEvent(48, selected);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.tv_right:
                loadUnits();
                break;
        }
    }
}
