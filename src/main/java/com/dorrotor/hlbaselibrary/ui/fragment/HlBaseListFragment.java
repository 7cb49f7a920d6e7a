package com.dorrotor.hlbaselibrary.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.EmptyView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged list fragment, the fragment twin of HlBaseListActivity: pull to refresh reloads page 1,
 * scrolling to the end asks for the next page.
 *
 * @param <T> 范型
 */
public abstract class HlBaseListFragment<T> extends HLBaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    public SwipeRefreshLayout refreshLayout;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public EmptyView emptyView;
    /**
     * Next page to request; createObservable implementations read it. Set to 1 on refresh, then
     * to the server's next page after each success.
     */
    public int page = 1;
    /**
     * Index of this list among its host's tabs, handed back through ListDataListener.
     */
    public int listType;
    public ListDataListener listDataListener;

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public abstract Observable<CommonResponse<CommonList<T>>> createObservable();

    public boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_fragment_list;
    }

    /**
     * Builds the adapter through createAdapter, so subclasses set what it needs before calling
     * super. A null adapter leaves the list unconfigured and makes no request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = createAdapter();
        if (adapter == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        emptyView = new EmptyView(context);
        adapter.setEmptyView(emptyView);
        refreshLayout.setOnRefreshListener(() -> loadData(true));
        // Load more fires when recyclerView is scrolled to the end of the adapter's rows.
        adapter.setOnLoadMoreListener(() -> loadData(false), recyclerView);
        if (shouldLoadOnStart()) {
            loadData(true);
        }
    }

    /**
     * 加载数据
     *
     * @param refresh 是否从第一页重新加载
     */
    public void loadData(boolean refresh) {
        // Guards calls made before initData, and calls made when createAdapter returned null.
        if (adapter == null) {
            return;
        }
        // Kept so that a failed refresh can put back the page the next load more expects.
        int previousPage = page;
        if (refresh) {
            page = 1;
        }
        Observable<CommonResponse<CommonList<T>>> observable = createObservable();
        // A subclass may have no request for the current role; then the list just stops loading.
        if (observable == null) {
            stopRefreshing();
            if (!refresh) {
                // Ends load more so the adapter stops asking for pages. A refresh leaves the
                // load-more state as it was.
                adapter.loadMoreEnd();
            }
            return;
        }
        // A pull already shows the spinner. This shows it for refreshes started from code, such as
        // the first load.
        if (refresh && refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
        disposables.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    stopRefreshing();
                    // A success code with null data is handled like an error response.
                    if (response.codeSuccess() && response.getData() != null) {
                        CommonList<T> data = response.getData();
                        // Cleared only after a successful response, so a failed refresh leaves
                        // the old rows on screen.
                        if (refresh) {
                            adapter.getData().clear();
                        }
                        if (data.getPaginator() != null) {
                            // Without a paginator, page keeps its current value, so the next load
                            // more asks for the same page again.
                            page = data.getPaginator().getNextPage();
                        }
                        adapter.addData(data.getList());
                        adapter.notifyDataSetChanged();
                        // Page size is 20 everywhere; a shorter page is the last one.
                        if (data.getList().size() < 20) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Only an empty list changes emptyView's state. Non-empty results leave it
                        // untouched.
                        if (ListUtil.isEmpty(adapter.getData()) && emptyView != null) {
                            emptyView.setState(1);
                        }
                        if (listDataListener != null) {
                            // Without a paginator the total is the number of rows loaded so far.
                            // For example, pages of 20 and 15 give 35.
                            int total = data.getPaginator() != null
                                    ? data.getPaginator().getTotalCount()
                                    : adapter.getData().size();
                            listDataListener.onDataLoaded(listType, adapter.getData(), total);
                        }
                    } else {
                        showToast(response.getErrorMessage());
                        if (!refresh) {
                            // loadMoreComplete keeps load more enabled. page was not advanced, so
                            // scrolling to the end asks for the same page again.
                            adapter.loadMoreComplete();
                        } else {
                            // The refresh had set page to 1. Restoring it lets load more continue
                            // after the rows still shown.
                            page = previousPage;
                        }
                    }
                }, throwable -> {
                    handleError(throwable);
                    stopRefreshing();
                    if (!refresh) {
                        // loadMoreFail shows the adapter's failure state. page was not advanced,
                        // so a retry asks for the same page.
                        adapter.loadMoreFail();
                    } else {
                        page = previousPage;
                    }
                }));
    }

    /**
     * The views may already be unbound when a late response arrives.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setListDataListener(ListDataListener listDataListener) {
        this.listDataListener = listDataListener;
    }

    /**
     * Told after every successful page, with this list's index, all rows loaded so far and the
     * server's total.
     */
    public interface ListDataListener {
        void onDataLoaded(int index, List list, int total);
    }
}
