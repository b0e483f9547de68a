/*
 * Shows a screen under the default action bar whose body holds a RecyclerView backed by a
 * multi-type adapter. onCreate sets the title, attaches the adapter and then calls startLoadData.
 * The adapter maps each DividerItem in its data to EmptyHolder, which inflates the divider layout
 * for that row.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActEmptyBinding
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.model.pub.DividerItem

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmptyActivity : SuperActivityByDefaultActionBar<ActEmptyBinding>(), View.OnClickListener {

    companion object {

        /**
         * Builds an explicit intent with no extras, so callers pass nothing but a context.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, EmptyActivity::class.java)
        }
    }

    /**
     * Created with the activity so onCreate can attach it at once; only DividerItem has a
     * registered binder.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, EmptyHolder())
    }

    override fun onClick(v: View?) {
        when (v) {
        }
    }


    private fun handClickByBtnOk() {
        launchStart({
        }, {

        }, {

        })
    }


    private fun startLoadData() {
        launchStart({

        }, {

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("xxx")
        mBinding.apply {
            actPubRv.adapter = mAdapter

        }
        // Loading is started only after the adapter is attached to the list.
        startLoadData()
    }

    override fun inflateBodyViewBinding(): ActEmptyBinding {
        return ActEmptyBinding.inflate(layoutInflater)
    }


    private class EmptyHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId(): Int = R.layout.adapter_divider_item

        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }

    }


}
