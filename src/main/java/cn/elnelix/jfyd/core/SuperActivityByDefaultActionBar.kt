/*
 * Activity base that inflates the default action bar layout, sizes its status-bar placeholder,
 * wires the back icon and starts with a transparent background. Subclasses then adjust the bar
 * through the ab* methods, which all act on mActionBarViewBinding. They change back behavior by
 * overriding handOnBackClick.
 */
package cn.elnelix.jfyd.core

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutActionBarDefaultBinding

/**
 * 基类：使用默认的 actionBar
 * @param <VB>
 */
abstract class SuperActivityByDefaultActionBar<VB : ViewBinding>
    : SuperActivityByBase<VB, LayoutActionBarDefaultBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutActionBarStatusBarView: View = mActionBarViewBinding.layoutActionBarStatusBarView
        fillStatusBarViewHeight(layoutActionBarStatusBarView)
        // The listener delegates to handOnBackClick instead of calling finish directly, so an
        // override takes effect without rewiring the click.
        mActionBarViewBinding.layoutActionBarBackIv.setOnClickListener { v: View? -> handOnBackClick() }
        // Transparent by default; a subclass calling abSetBgColor after super.onCreate replaces
        // it.
        abSetBgColor(Color.TRANSPARENT)
    }

    final override fun inflateActionBarViewBinding(): LayoutActionBarDefaultBinding {
        return LayoutActionBarDefaultBinding.inflate(layoutInflater)
    }

    /**
     * 处理返回操作(子类可重写)
     */
    protected open fun handOnBackClick() {
        finish()
    }

    //设置返回Button 显示图片颜色
    fun abSetBackIvTintColor(@ColorInt tintColor: Int) {
        mActionBarViewBinding.layoutActionBarBackIv.setColorFilter(tintColor)
    }

    //隐藏返回Button
    fun abHideBackIv() {
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift.
        mActionBarViewBinding.layoutActionBarBackIv.visibility = View.INVISIBLE
    }

    //设置 ActionBar title 文本内容
    fun abSetTitleTextStr(textStr: String) {
        mActionBarViewBinding.layoutActionBarTitleTv.text = textStr
    }

    //设置title文本颜色
    fun abSetTitleTextColor(@ColorInt textColor: Int) {
        mActionBarViewBinding.layoutActionBarTitleTv.setTextColor(textColor)
    }

    //设置ActionBar 背景颜色
    fun abSetBgColor(@ColorInt statusBarColor: Int) {
        mActionBarViewBinding.rootContentView.setBackgroundColor(statusBarColor)
    }
}
