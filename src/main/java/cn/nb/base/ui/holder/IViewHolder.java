package cn.nb.base.ui.holder;

import android.view.View;

import cn.nb.base.ui.adapter.AdapterItem;

/**
 * Holder lifecycle: initViews runs on first display, bindItem binds the current AdapterItem, and
 * destroy releases resources when the page is destroyed.
 */
public interface IViewHolder {

    /**
     * 获取 itemView
     *
     * @return itemView
     */
    View getRootView();

    /**
     * 获得当前的Adapter Item对象
     *
     * @return Adapter Item
     */
    AdapterItem getItem();

    /**
     * 设置item
     *
     * @param item adapter item
     */
    void setItem(AdapterItem item);

    /**
     * 第一次显示时初始化View
     */
    void initViews();

    /**
     * 处理数据,数据绑定,绑定holder和数据
     */
    void bindItem();

    /**
     * 刷新当前View
     */
    void refreshView();

    /**
     * 内存对象回收
     */
    void recycleItem();

    /**
     * 页面销毁时调用的方法,释放资源
     */
    void destroy();

}
