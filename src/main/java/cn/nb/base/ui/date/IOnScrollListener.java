/*
 * Mirrors AbsListView.OnScrollListener's two callbacks, but takes any ViewGroup instead of an
 * AbsListView.
 */
package cn.nb.base.ui.date;

import android.view.ViewGroup;

/**
 * AbsListView的OnScrollListener的副本
 */
public interface IOnScrollListener {
    void onScroll(ViewGroup view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount);

    void onScrollStateChanged(ViewGroup view, int scrollState);
}
