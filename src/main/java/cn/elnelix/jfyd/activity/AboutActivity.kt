/*
 * Shows a list of about entries and dividers in a RecyclerView and copies an entry's title to the
 * clipboard on long press. onCreate sets the bar title, attaches the adapter and long-click
 * listener, adds AboutLifeObserver, then starts loading through AboutViewModel. The view model
 * drives the screen through two observers: result lists replace the adapter contents, and load
 * status changes call startReq or stopReq.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.core.SuperViewModel
import cn.elnelix.jfyd.databinding.ActAboutBinding
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.vms.AboutViewModel
import cn.elnelix.jfyd.watchers.AboutLifeObserver
import cn.nb.base.bus.LogUtil

import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 关于
 */
class AboutActivity : SuperActivityByDefaultActionBar<ActAboutBinding>(), OnItemLongClickListener {

    /**
     * The adapter dispatches rows by item class: AboutInfo rows get a text binder and DividerItem
     * rows get a spacer layout.
     */
    private val mAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(AboutInfo::class.java, AboutInfoBinder())
            addItemBinder(DividerItem::class.java, AboutEmptyHolder())
        }
    }


    /**
     * 初始化视图
     */
    private fun initViews() {
        mBinding.actAboutRv.adapter = mAdapter
        // The activity itself is the listener, so long presses arrive at onItemLongClick below.
        mAdapter.setOnItemLongClickListener(this)
    }

    /**
     * 开始加载数据
     */
    private fun startLoadData() {
        val mVm = ViewModelProvider(this).get(AboutViewModel::class.java)
        // Each result replaces the whole adapter list with a new mutable copy rather than
        // appending to it.
        mVm.addResultDataObserver(this) {
            // 数据
            mAdapter.setNewInstance(it.toMutableList())
        }
        mVm.addLoadStatusChangedObserver(this) {
            LogUtil.i(TAG, "onChanged(),status=${it.name}")
            // Only Prepare and Complete have an effect; every other status is ignored.
            when (it) {
                SuperViewModel.LoadStatus.Prepare -> startReq()
                SuperViewModel.LoadStatus.Complete -> stopReq()
                else -> {}
            }
        }
        // The load starts only after both observers are registered, so its updates reach them.
        mVm.startLoadData()
    }


    //---------------------------------------------------------------------- override methods

    override fun inflateBodyViewBinding(): ActAboutBinding {
        return ActAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("关于")

        // The adapter is attached before loading starts, so the first result has somewhere to go.
        initViews()
        lifecycle.addObserver(AboutLifeObserver())

        startLoadData()
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val data = mAdapter.getItem(position)
        (data as? AboutInfo)?.run {
            this.title?.let {
                ClipboardUtils.copyText(it)
                MyToastUtils.showSucToast("【${it}】已复制到剪贴板~")
            }
        }

        // Returning true consumes the long press for every row, including dividers.
        return true
    }


    //---------------------------------------------------------------------- 内部类

    class AboutInfoBinder : QuickItemBinder<AboutInfo>() {

        override fun getLayoutId(): Int {
            return R.layout.lay_all_about_item
        }

        override fun convert(holder: BaseViewHolder, data: AboutInfo) {
            holder.setText(R.id.lay_all_about_item_title_tv, data.title)
        }
    }


    /**
     * Its convert is empty because a divider needs only its layout and binds no data.
     */
    class AboutEmptyHolder : QuickItemBinder<DividerItem>() {

        override fun getLayoutId(): Int {
            return R.layout.v_div_40
        }

        override fun convert(holder: BaseViewHolder, data: DividerItem) {
        }
    }


    //---------------------------------------------------------------------- 数据结构

    data class AboutInfo(
        var title: String
    )


    //---------------------------------------------------------------------- 伴生类

    companion object {

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AboutActivity::class.java)
        }
    }
}
