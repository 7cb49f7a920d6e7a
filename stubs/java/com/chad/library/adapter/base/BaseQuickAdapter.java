// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each bound by {@link #convert}. Rows, top to
 * bottom: one header row (all header views), then the items (or the empty view while there are
 * none), one footer row (all footer views) and a load-more row. Item positions given to
 * listeners and {@link #getItem} are data indexes: adapter position minus
 * {@link #getHeaderLayoutCount()}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Negative here; the library's fixed view types are positive.
     */
    public static final int HEADER_VIEW = -0x111;
    public static final int LOADING_VIEW = -0x222;
    public static final int FOOTER_VIEW = -0x333;
    public static final int EMPTY_VIEW = -0x555;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private View emptyView;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreStatus = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    /** Subclasses using this constructor assign {@code mLayoutResId} themselves. */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this data index, or null when the index is out of range. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadMoreStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(position, data);
        notifyInserted(position, 1, wasEmpty);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        notifyInserted(mData.size() - newData.size(), newData.size(), wasEmpty);
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            // The empty view or the load-more row may come or go with the last item.
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    private void notifyInserted(int index, int count, boolean wasEmpty) {
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(index + getHeaderLayoutCount(), count);
        }
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        headerLayout = addToFixedLayout(headerLayout, header);
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        footerLayout = addToFixedLayout(footerLayout, footer);
        return footerLayout.getChildCount() - 1;
    }

    private LinearLayout addToFixedLayout(@Nullable LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(view);
        layout.addView(view);
        if (layout.getChildCount() == 1) {
            // The row itself is new, so every following position moves.
            notifyDataSetChanged();
        }
        return layout;
    }

    /** Shown in place of the items while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            detach(this.emptyView);
        }
        this.emptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public int getEmptyViewCount() {
        return emptyView != null && mData.isEmpty() ? 1 : 0;
    }

    public int getLoadMoreViewCount() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- load more ----

    /**
     * Turns on the load-more row after the last item. When that row is bound (the user has
     * scrolled to the end, or the list does not fill the screen) the listener is called once;
     * it is called again only after {@link #loadMoreComplete()}, or after a tap on the row
     * following {@link #loadMoreFail()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        loadMoreStatus = LOAD_IDLE;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;
            loadMoreStatus = LOAD_IDLE;
            notifyDataSetChanged();
        }
    }

    /** This page is in; the next one is requested when the load-more row shows again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_IDLE);
    }

    /** No more pages: the row says so and requests nothing until the next loadMoreComplete or setNewData. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_END);
    }

    /** The page failed: the row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    private int getLoadMorePosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    private void bindLoadMore(BaseViewHolder holder) {
        TextView view = (TextView) holder.itemView;
        if (loadMoreStatus == LOAD_IDLE) {
            loadMoreStatus = LOAD_LOADING;
            // Posted: the listener may change the data, which RecyclerView forbids during layout.
            Runnable request = () -> {
                if (loadMoreListener != null && loadMoreStatus == LOAD_LOADING) {
                    loadMoreListener.onLoadMoreRequested();
                }
            };
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                view.post(request);
            }
        }
        switch (loadMoreStatus) {
            case LOAD_LOADING:
                view.setText("正在加载…");
                break;
            case LOAD_FAIL:
                view.setText("加载失败，点击重试");
                break;
            default:
                view.setText("没有更多数据了");
                break;
        }
    }

    /**
     * A plain TextView with fixed texts; the library inflates a load-more layout that
     * setLoadMoreView can replace.
     */
    private View createLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (loadMoreStatus == LOAD_FAIL) {
                setLoadMoreStatus(LOAD_IDLE);
            }
        });
        return view;
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Called by {@link BaseViewHolder#addOnClickListener}. */
    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
        }
    }

    // ---- RecyclerView.Adapter ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getItemCount() {
        // Header and footer rows stay with the empty view here; the library leaves them out by
        // default.
        if (getEmptyViewCount() == 1) {
            return getHeaderLayoutCount() + 1 + getFooterLayoutCount();
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (getEmptyViewCount() == 1) {
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return index - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the item at this data index; override together with onCreateDefViewHolder. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW
                || viewType == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(createLoadMoreView(mContext));
        } else if (isFixedViewType(viewType)) {
            // Each holder gets its own slot; the shared header/footer layout or empty view moves
            // into whichever slot is bound. The empty row fills the list unless the empty view
            // asks for another height.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (viewType == EMPTY_VIEW) {
                ViewGroup.LayoutParams params = emptyView.getLayoutParams();
                height = params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
            }
            FrameLayout slot = new FrameLayout(mContext);
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = createBaseViewHolder(slot);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            K itemHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = itemHolder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int position = itemHolder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(this, v, position - getHeaderLayoutCount());
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    /** Makes a plain BaseViewHolder; an adapter whose K is a subclass overrides this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                moveInto(holder, headerLayout);
                break;
            case FOOTER_VIEW:
                moveInto(holder, footerLayout);
                break;
            case EMPTY_VIEW:
                moveInto(holder, emptyView);
                break;
            case LOADING_VIEW:
                bindLoadMore(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private static void moveInto(BaseViewHolder holder, View content) {
        ViewGroup slot = (ViewGroup) holder.itemView;
        if (content.getParent() != slot) {
            detach(content);
            slot.addView(content);
        }
    }

    /** In a grid with the default span lookup, header, footer, empty and load-more rows span the full width. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The library always sets its own span lookup; here a lookup already on the grid is kept.
        if (manager instanceof GridLayoutManager
                && ((GridLayoutManager) manager).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
