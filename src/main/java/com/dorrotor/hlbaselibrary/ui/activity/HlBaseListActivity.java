/*
 * Base class for paged list screens: a RecyclerView fed by the BaseQuickAdapter from
 * createAdapter, with pull-to-refresh and load-more both calling loadData. loadData subscribes to
 * fetchData on an IO thread, then on the main thread replaces or appends the page's list. It also
 * advances currentPage to the paginator's next page and sets the adapter's load-more state. An
 * empty list shows emptyView, with optional text from getEmptyText.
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
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.EmptyView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import io.reactivex.Observable;

/**
 * @param <T> 范型
 */
public abstract class HlBaseListActivity<T> extends HLBaseActivity {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SwipeRefreshLayout refreshLayout;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Looked up in initView with findViewById rather than bound, so it is null when the layout has
     * no toolbar.
     */
    public HLCommonToolbar toolbar;
    public EmptyView emptyView;
    /**
     * Zero until the first refresh sets it to 1; after that it holds the next page number reported
     * by the server.
     */
    public int currentPage;
    public int pageSize = 20;

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public abstract Observable<CommonResponse<CommonList<T>>> fetchData();

    public String getEmptyText() {
        return null;
    }

    /**
     * Override to return false to skip the automatic first load, then call loadData(true) when
     * ready.
     */
    public boolean shouldLoadOnInit() {
        return true;
    }

    /**
     * 加载数据
     *
     * @param pullRefresh 是否是初始化请求，下拉刷新
     */
    public void loadData(boolean pullRefresh) {
        if (pullRefresh) {
            currentPage = 1;
        }
        // A swipe gesture already shows the spinner, so it is turned on only for refreshes started
        // in code.
        if (!refreshLayout.isRefreshing() && pullRefresh) {
            refreshLayout.setRefreshing(true);
        }
        //子类填充请求
        rxDisposable.add(//请求数据
                fetchData()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(commonListCommonResponse -> {
                            refreshLayout.setRefreshing(false);
                            if (commonListCommonResponse.codeSuccess()) {
                                commonListCommonResponse.getData().getObj();
                                if (pullRefresh) {
                                    // A refresh replaces the list, so the old items are cleared
                                    // before the new page is appended.
                                    adapter.getData().clear();
                                }
                                //下一页
                                currentPage = commonListCommonResponse.getData().getPaginator().getNextPage();
                                adapter.addData(commonListCommonResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                                if (dataLoadedListener != null) {
                                    dataLoadedListener.onDataLoaded();
                                }
                                // A page shorter than 20 items counts as the last one: 20 items
                                // keep load-more active, while 7 items end it.
                                if (commonListCommonResponse.getData().getList().size() < 20) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                                // Checked after appending, so the empty state appears only when
                                // the whole list is empty, not just the latest page.
                                if (ListUtil.isEmpty(adapter.getData())) {
                                    if (!TextUtils.isEmpty(getEmptyText())) {
                                        emptyView.setText(getEmptyText());
                                    }
                                    emptyView.setState(1);
                                }
                            } else {
                                ToastUtils.showShort(commonListCommonResponse.getErrorMessage());
                                // A failed refresh changes nothing else; a failed load-more has
                                // its loading state reset so the user can trigger it again.
                                if (pullRefresh) {
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        }, throwable -> {
                            handleNetworkError(throwable);
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                            // Only a load-more request marks the footer as failed; refresh errors
                            // just stop the spinner.
                            if (adapter != null && !pullRefresh) {
                                adapter.loadMoreFail();
                            }
                        }));
    }

    /**
     * Needs adapter, refreshLayout and recyclerView to be set; initView calls this only after
     * createAdapter returns non-null.
     */
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(() -> {
            //刷新数据
            loadData(true);
        });
        adapter.setOnLoadMoreListener(() -> {
            //加载更多
            loadData(false);
        }, recyclerView);
    }

    /**
     * Called after each successful page is added, for both refresh and load-more.
     */
    public OnDataLoadedListener dataLoadedListener;

    public void setOnDataLoadedListener(OnDataLoadedListener listener) {
        this.dataLoadedListener = listener;
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_list_activity;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        //创建适配器
        adapter = createAdapter();
        // A null adapter leaves the list unconfigured, and no data is loaded.
        if (adapter != null) {
            //设置recyclerView
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            //空视图
            emptyView = new EmptyView(mContext);
            adapter.setEmptyView(emptyView);
            //初始化监听器
            bindListeners();
            //首次加载
            if (shouldLoadOnInit()) {
                loadData(true);
            }

        }
    }

    public interface OnDataLoadedListener {
        void onDataLoaded();
    }

}
