/*
 * Shows a whole, unpaged list from one request in a RecyclerView with pull-to-refresh. initView
 * builds the adapter supplied by the subclass, attaches an EmptyView, wires the refresh gesture
 * and, by default, loads once. loadData runs the subclass's Observable on an IO thread and applies
 * the result on the main thread. A reset load replaces the adapter's items and a non-reset load
 * appends to them, and the refresh spinner is shared between the swipe gesture and loads started
 * from code.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.EmptyView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 *
 *description：无分页列表
 */
public abstract class HlBaseNoPaginationListActivity<T> extends HLBaseActivity {
    /**
     * Filled by the view binder, so both views must exist in the layout from getLayoutId before
     * initView runs.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SwipeRefreshLayout refreshLayout;

    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public EmptyView emptyView;

    /**
     * Optional hook, called after each successful response has been applied to the adapter,
     * whether or not the list ended up empty.
     */
    public HlBaseListActivity.OnDataLoadedListener dataLoadedListener;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_list_activity;
    }

    @Override
    public void initView() {
        HLCommonToolbar toolbar = findViewById(R.id.toolbar);

        // The adapter must exist before setEmptyView and before any load, since loadData writes
        // into it.
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        emptyView = new EmptyView(mContext);
        adapter.setEmptyView(emptyView);

        setRefreshListener();
        // A subclass can return false from shouldLoadOnStart to defer the first load and call
        // loadData itself later.
        if (shouldLoadOnStart()) {
            loadData(true);
        }
    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public boolean shouldLoadOnStart() {
        return true;
    }

    public String  getEmptyText(){
        return null;
    };


    public abstract Observable<CommonResponse<List<T>>> createRequest();

    public void loadData(boolean reset) {
        //重新加载时显示刷新动画
        if (!refreshLayout.isRefreshing() && reset) {
            refreshLayout.setRefreshing(true);
        }

        rxDisposable.add(createRequest().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(response -> {
                                    refreshLayout.setRefreshing(false);
                                    if (response.codeSuccess()) {
                                        if (reset) {
                                            // The backing list is cleared in place and
                                            // notifyDataSetChanged then redraws everything, so a
                                            // reset shows only the new items.
                                            adapter.getData().clear();
                                        }
                                        adapter.addData(response.getData());
                                        adapter.notifyDataSetChanged();

                                        if (dataLoadedListener != null) {
                                            dataLoadedListener.onDataLoaded();
                                        }

                                        // The empty text is set only when the subclass returns a
                                        // non-empty one; otherwise the EmptyView keeps its current
                                        // text.
                                        if (ListUtil.isEmpty(adapter.getData())) {
                                            if (!TextUtils.isEmpty(getEmptyText())) {
                                                emptyView.setText(getEmptyText());
                                            }
                                            emptyView.setState(1);
                                        }

                                    } else {
                                        // A response with a failing code keeps the current items
                                        // and shows the server's message as a short toast.
                                        ToastUtils.showShort(response.getErrorMessage());
                                    }
                                }

                                , throwable -> {
                                    // Errors are passed to the base activity's handleNetworkError
                                    // and the list is left unchanged.
                                    handleNetworkError(throwable);
                                    if (refreshLayout != null) refreshLayout.setRefreshing(false);
                                }
                        ));

    }

    public final void setRefreshListener() {
        // Each pull-to-refresh triggers a full reset reload.
        refreshLayout.setOnRefreshListener(() -> loadData(true));
    }

}
