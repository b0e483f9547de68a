/*
 * Activity base that uses the empty action bar layout, keeping only a status-bar placeholder.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutActionBarEmptyBinding

/**
 * 基类：不使用 actionBar
 * @param <VB>
 */
abstract class SuperActivityByNoActionBar<VB : ViewBinding>
    : SuperActivityByBase<VB, LayoutActionBarEmptyBinding>() {

    /**
     * Subclasses override this with true to have the placeholder given the status bar height. It
     * is read in onCreate after super.onCreate, so the overridden value applies.
     */
    open val needSetStatusBarViewHeight: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needSetStatusBarViewHeight) {
            val layoutActionBarStatusBarView: View =
                mActionBarViewBinding.layoutActionBarStatusBarView
            fillStatusBarViewHeight(layoutActionBarStatusBarView)
        }
    }

    final override fun inflateActionBarViewBinding(): LayoutActionBarEmptyBinding {
        //noinspection MissingInflatedId
        return LayoutActionBarEmptyBinding.inflate(layoutInflater)
    }
}
