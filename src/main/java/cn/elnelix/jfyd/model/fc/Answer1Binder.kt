/*
 * Binds an Answer1 row by showing its button text and a nested two-option gender list. Tapping an
 * option leaves only that option checked and records it in the bound Answer1. convert stores the
 * item in curAnswer before initData, and taps write through that field, so the binder follows only
 * the most recently bound item. One nested adapter is shared by every bind.
 */
package cn.elnelix.jfyd.model.fc

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.elnelix.jfyd.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Answer1Binder : QuickItemBinder<Answer1>(), OnItemClickListener {
    private val mAdapter: GenderInfoAdapter by lazy { GenderInfoAdapter() }
    /**
     * Set on each convert and read by initData and onItemClick, so it must be assigned before
     * either runs.
     */
    private var curAnswer: Answer1? = null

    override fun getLayoutId() = R.layout.dcq_item_answer1

    override fun convert(holder: BaseViewHolder, data: Answer1) {
        curAnswer = data
        val mRvSelectGender = holder.getView<RecyclerView>(R.id.rv_select_gender)
        holder.setText(R.id.f1_btn_text, data.btnText)
        mRvSelectGender.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // Each bind rebuilds both options with the second one checked, so a choice made earlier on
        // this item is overwritten.
        initData()
    }

    //初始化性别选项
    private fun initData() {
        val dataList = mutableListOf<GenderInfo>()
        dataList.add(GenderInfo(1, "男生", R.mipmap.fc_icon_man_unselect, R.mipmap.fc_icon_man_select, false))
        dataList.add(GenderInfo(2, "女生", R.mipmap.fc_icon_femal_unselect, R.mipmap.fc_icon_femal_select, true))
        // last() is the second entry, the one built with checked true, so the stored answer
        // matches the highlighted image.
        curAnswer?.genderInfo = dataList.last()
        mAdapter.setNewInstance(dataList)
    }

    internal class GenderInfoAdapter : BaseQuickAdapter<GenderInfo, BaseViewHolder>(R.layout.dcq_item_select_gender_btn) {
        override fun convert(holder: BaseViewHolder, item: GenderInfo) {
            val mImageView = holder.getView<ImageView>(R.id.gender_image_view)
            // Shows the selected image when checked and the normal image otherwise.
            mImageView.setImageResource(if (item.checked) item.imgByChecked else item.imgByNormal)
        }
    }

    /**
     * For example, tapping position 0 sets index 0 checked, unchecks index 1 and stores index 0's
     * GenderInfo as the answer.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val count = mAdapter.data.size
        for (i in 0 until count) {
            val checked = i == position
            val item = mAdapter.getItem(i)
            item.checked = checked
            if (checked) curAnswer?.genderInfo = item
        }
        // Refreshes every row so the old and new choices both redraw.
        mAdapter.notifyItemRangeChanged(0, count)
    }
}
