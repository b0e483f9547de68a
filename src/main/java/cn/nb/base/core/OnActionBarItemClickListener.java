package cn.nb.base.core;

import android.view.View;

/**
 * 标题栏操作监听器
 */
public interface OnActionBarItemClickListener {
    /**
     * 标题栏操作按钮点击事件
     */
    void onActionBarClick(View view);
}
