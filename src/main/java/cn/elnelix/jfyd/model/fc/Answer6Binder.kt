/*
 * Shows an Answer6 as a list of five scene cards and turns taps on those cards into edits of the
 * answer's scene set. On each bind, convert stores the answer, attaches one shared inner adapter
 * to the item's RecyclerView and rebuilds the card list, ticking each card whose number is in the
 * answer's set. A tap flips that card's checked flag, adds or removes its number on the stored
 * answer, then redraws only that row. The inner adapter picks every colour, icon and background
 * from the checked flag alone.
 */
package cn.elnelix.jfyd.model.fc

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.pub.UserProfile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 题6的适配器
 */
class Answer6Binder : QuickItemBinder<Answer6>(), OnItemClickListener {
    override fun getLayoutId(): Int  = R.layout.item_boysroom_result6
    /**
     * Overwritten on every bind, so taps always edit the answer bound most recently.
     */
    private var curAnswer: Answer6? = null
    
    private class QaSceneInfoAdapter : BaseQuickAdapter<QaSceneInfo, BaseViewHolder>( R.layout.item_boysroom_result6_tab){

        override fun convert(holder: BaseViewHolder, item: QaSceneInfo) {
            val numView = holder.getView<TextView>(R.id.id_qas_num)
            val titleView = holder.getView<TextView>(R.id.id_qas_title)
            val tagView = holder.getView<TextView>(R.id.id_qas_tag2)
            val lineView1 = holder.getView<View>(R.id.id_qas_line1)
            val remarkView = holder.getView<TextView>(R.id.id_qas_remark)
            val remarkView2 = holder.getView<TextView>(R.id.id_qas_remark2)
            val lineView2 = holder.getView<View>(R.id.id_qas_line2)

            // Checked cards draw all text and both divider lines in black; unchecked ones use one
            // fixed colour.
            val color = if (item.checked) Color.BLACK else Color.parseColor("#595673")

            numView.setTextColor(color)
            titleView.setTextColor(color)
            tagView.setTextColor(color)
            lineView1.setBackgroundColor(color)
            remarkView.setTextColor(color)
            remarkView2.setTextColor(color)
            lineView2.setBackgroundColor(color)

            // tagView and remarkView2 are only recoloured here; their text is not set.
            numView.text = UserProfile.sceneText(item.numValue)
            titleView.text = item.title
            remarkView.text= item.remark
            // 设置图标
            val imgView = holder.getView<ImageView>(R.id.id_qas_icon)
            imgView.setImageResource(
                if(item.checked) item.imgByChecked
                else item.imgByNormal
            )
            holder.setBackgroundResource(R.id.id_qas_bg3,if (item.checked) R.drawable.ic_boysroom_result6_item_chcked_bg
            else R.drawable.ic_boysroom_result6_item_normal_bg)
            holder.setImageResource(R.id.id_qas_bg2,
                if (item.checked) R.drawable.ic_boysroom_result6_item_check_icon
                else R.drawable.ic_boysroom_result6_item_uncheck_icon
            )
        }

    }

    /**
     * Created once per binder and shared by every item it binds.
     */
    private val mAdapter by lazy {
        QaSceneInfoAdapter()
    }


    /**
     * Builds new card objects on each call, numbered 1 to 5; these numbers are what the answer's
     * scene set stores.
     */
    private fun buildDataLst(): MutableList<QaSceneInfo> {
        val list = mutableListOf<QaSceneInfo>()
        list.add(
            QaSceneInfo(
                1,"坐、躺", "学生党、上班族、手机党",
                R.drawable.ic_boysroom_result6_item_card1_02,R.drawable.ic_boysroom_result6_item_card1_01))
        list.add(QaSceneInfo(
            2,"站、坐", "学生党、上班族",
            R.drawable.ic_boysroom_result6_item_card2_02,R.drawable.ic_boysroom_result6_item_card2_01))
        list.add(QaSceneInfo(3,"站、坐", "学生党、上班族",
            R.drawable.ic_boysroom_result6_item_card3_02,R.drawable.ic_boysroom_result6_item_card3_01))
        list.add(QaSceneInfo(4,"站、坐", "学生党、上班族",
            R.drawable.ic_boysroom_result6_item_card4_01,R.drawable.ic_boysroom_result6_item_card4_02))
        list.add(QaSceneInfo(
            5,"站、坐、躺", "学生党、上班族、手机党",
            R.drawable.ic_boysroom_result6_item_card5_02,R.drawable.ic_boysroom_result6_item_card5_01))
        return list
    }

    private fun initData(){
        val list = buildDataLst()
        // Example: with exerciseSceneList {2, 5}, cards 2 and 5 become checked and the rest
        // unchecked; with no answer, each card keeps the checked value it was built with.
        curAnswer?.let { answer -> list.forEach { it.checked = it.numValue in answer.exerciseSceneList } }
        mAdapter.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, data: Answer6) {
        curAnswer = data
        val recyclerView = holder.getView<RecyclerView>(R.id.id_scene_tab)
        recyclerView.adapter = mAdapter
        // Routes taps to onItemClick below, which edits curAnswer.
        mAdapter.setOnItemClickListener(this)
        // Replaces the tab list with newly built items on every bind, ticked from the answer.
        initData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        // The flag is flipped first so the branch below reads the new state: tapping unchecked
        // card 3 adds 3, and tapping it again removes 3.
        item.checked = !item.checked
        if (item.checked) {
            curAnswer?.addScene(item.numValue)
        } else {
            curAnswer?.removeScene(item.numValue)
        }

        // Rebinds just this row so its colours and icons follow the new flag.
        mAdapter.notifyItemRangeChanged(position,1)
    }

}
