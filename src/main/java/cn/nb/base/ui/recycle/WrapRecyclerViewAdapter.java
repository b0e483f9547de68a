/*
 * Wraps another RecyclerView adapter so a list shows fixed views before and after its items. Each
 * fixed view's index is encoded in a negative view type, and every other position is handed to the
 * wrapped adapter after subtracting the header count. The wrapped adapter's change notices come
 * back through an observer and are re-sent at shifted positions. In a grid, a replacement span
 * lookup gives fixed views a full row.
 */
package cn.nb.base.ui.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views, then the wrapped adapter's items, then footer views. Positions given to the
 * wrapped adapter and its notify calls are shifted by the header count. A DividerHelper works
 * with this adapter once added through addItemDecoration.
 */
public class WrapRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i has view type TYPE_HEADER + i, footer i TYPE_FOOTER + i; the wrapped adapter's
     * types (RecyclerViewAdapter numbers them from 0) stay as they are.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Half of MIN_VALUE splits the negative ints in two: header types lie below this value and
     * footer types between it and -1, each range holding about a billion indices.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapRecyclerViewAdapter(@NonNull RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // The RecyclerView observes only this wrapper, so without this observer the wrapped
        // adapter's own notify calls would never reach it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, a change to wrapped items 0 to 2 is announced as positions 2 to
                // 4.
                notifyItemRangeChanged(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(@NonNull View view) {
        mHeaderViews.add(view);
        // A new header moves every later position and footer type, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(@NonNull View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    public boolean isHeaderView(int position) {
        return position >= 0 && position < getHeaderViewCount();
    }

    public boolean isFooterView(int position) {
        // With 2 headers, 5 items and 1 footer the count is 8, so only position 7 passes (7 >= 2 +
        // 5 and 7 < 8).
        return position >= getHeaderViewCount() + mAdapter.getItemCount() && position < getItemCount();
    }

    /**
     * Binds the divider to this adapter and adds it to the list.
     */
    public void addItemDecoration(@NonNull RecyclerView recyclerView, @NonNull DividerHelper divider) {
        divider.setWrapAdapter(this);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mAdapter.getItemCount() + getFooterViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            // Header 0 gets MIN_VALUE and header 3 gets MIN_VALUE + 3; onCreateViewHolder
            // subtracts TYPE_HEADER to get 3 back.
            return TYPE_HEADER + position;
        }
        if (isFooterView(position)) {
            // With 2 headers and 5 items, position 8 is footer index 1 and gets TYPE_FOOTER + 1.
            return TYPE_FOOTER + position - getHeaderViewCount() - mAdapter.getItemCount();
        }
        return mAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value under TYPE_FOOTER is a header type, and the offset from TYPE_HEADER indexes
        // mHeaderViews.
        if (viewType < TYPE_FOOTER) {
            // The header's own View becomes the holder's item view, so each header view backs
            // exactly one holder and needs no binding.
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
            };
        }
        // Values from TYPE_FOOTER to -1 are footers, so the wrapped adapter's types have to be 0
        // or above or they would be read as footer indices.
        if (viewType < 0) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER)) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fixed views are shown as they were added, so only wrapped positions are bound, after
        // shifting back by the header count.
        if (!isHeaderView(position) && !isFooterView(position)) {
            mAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    /**
     * In a grid, each header and footer takes a whole row; items keep the grid's own span sizes.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
            // The grid's existing lookup is read before being replaced, so wrapped items still get
            // their own spans: with 1 header and 3 spans, position 4 asks it about wrapped
            // position 3.
            final GridLayoutManager.SpanSizeLookup itemLookup = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderView(position) || isFooterView(position) ? glm.getSpanCount()
                            : itemLookup.getSpanSize(position - getHeaderViewCount());
                }
            });
        }
    }
}
