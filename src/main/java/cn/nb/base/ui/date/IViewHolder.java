package cn.nb.base.ui.date;

import android.view.View;

/**
 * Because it extends IOnScrollListener, every holder must also handle scroll callbacks.
 */
public interface IViewHolder<DATA,STATE> extends IOnScrollListener {
    /**
     * 返回Item根布局View
     *
     * @return View
     */
    View getRootView();

    /**
     * 创建item时调用
     */
    void initViews();

    /**
     * 设置ViewHolder绑定的Item信息
     *
     * @param item
     */
    void setItem(AdapterItem<DATA, STATE> item);

    /**
     * 返回ViewHolder绑定的Item信息
     *
     * @return item
     */
    AdapterItem<DATA, STATE> getItem();

    /**
     * item刷新时调用
     */
    void bindItem();

    /**
     * item状态刷新时调用
     */
    void refreshView();

    /**
     * 销毁item
     */
    void destroy();

    /**
     * 重置item
     */
    void resetViews();

    void recycleItem();
}
