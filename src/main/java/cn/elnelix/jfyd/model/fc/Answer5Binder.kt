/*
 * Binds an Answer5 item to a nested list of selectable training places and keeps that list and the
 * answer's place numbers in step. convert stores the answer, attaches the binder's single adapter
 * and marks each place as checked when its number is in exercisePlaceList. A tap flips that
 * place's flag, adds its number to the same answer or removes it, and redraws the row. Because the
 * binder holds only one adapter and one current answer, taps have no effect before the first
 * convert, and each later convert replaces both the list shown and the answer that taps edit.
 */
package cn.elnelix.jfyd.model.fc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.ah.QueryPlaceAdapter
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.MySpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 训练部位 (QaActivity step 5): the places of buildDataList, each tap adds or removes one in the answer
class Answer5Binder : QuickItemBinder<Answer5>(), OnItemClickListener {

    /** The answer of the last convert; taps edit it in place. */
    private var curAnswer: Answer5? = null

    /**
     * Created on first use and then kept for the binder's whole life, so every convert reuses this
     * one adapter and its click listener.
     */
    private val mAdapter by lazy { QueryPlaceAdapter() }

    override fun getLayoutId(): Int = R.layout.item_qa_answer5

    override fun convert(holder: BaseViewHolder, data: Answer5) {
        curAnswer = data
        holder.setText(R.id.fQaABtnPartSure5, data.btnText)
        // The adapter is set again on every convert; if the binder serves several holders, the
        // shared adapter ends up on the latest RecyclerView.
        holder.getView<RecyclerView>(R.id.qaPlaceRv).adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // The list is rebuilt fresh on each convert, so the checked state comes only from the
        // answer and never from flags left over from the old list.
        val list = buildDataList()
        for (item in list) {
            // For example, if exercisePlaceList holds 3 and 5, the second and fourth rows start
            // checked, while the rows for 1 and 4 start unchecked.
            item.checked = data.exercisePlaceList.contains(item.numValue)
        }
        mAdapter.setNewInstance(list.toMutableList())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap that arrives before any convert is ignored, because there is no answer yet to
        // edit.
        val cAnswer = curAnswer ?: return
        val item = mAdapter.getItem(position)
        item.checked = !item.checked
        // The row's flag and the answer change together, so a later convert shows the same
        // selection again.
        if (item.checked) cAnswer.addPlace(item.numValue) else cAnswer.removePlace(item.numValue)
        // Only the tapped row is redrawn, which picks up its new checked image.
        mAdapter.notifyItemChanged(position)
    }

    companion object {
        fun buildDataList(): List<QaPlaceInfo> {
            // The gender is read from the stored profile on every call, so a change to it shows up
            // at the next convert.
            val man = MySpUtils.getUserProfile().isMan()
            val list = ArrayList<QaPlaceInfo>()
            // Both branches use the same place numbers, 1, 3, 4 and 5, so saved selections still
            // match if the gender changes; only the texts and images differ, and number 2 is never
            // offered.
            if (man) {
                // 定制男士锻炼区域的UI和文字 userProfile
                list.add(
                    QaPlaceInfo(
                        1,
                        UserProfile.placeText(1), "线条清晰，匀称挺直", R.drawable.qa_place_img1,
                        R.drawable.qa_place_img1_checked, R.drawable.icon_qa_training_id1
                    )
                )
                list.add(
                    QaPlaceInfo(
                        3,
                        UserProfile.placeText(3), "激活核心肌群，强劲腰腹力", R.drawable.qa_place_img3,
                        R.drawable.qa_place_img3_checked, R.drawable.icon_qa_training_id3
                    )
                )
                list.add(
                    QaPlaceInfo(
                        4,
                        UserProfile.placeText(4), "力量强化，粗壮肱二头", R.drawable.qa_place_img4,
                        R.drawable.qa_place_img4_checked, R.drawable.icon_qa_training_id4
                    )
                )
                list.add(
                    QaPlaceInfo(
                        5,
                        UserProfile.placeText(5), "燃炸臀腿，铿锵美臀", R.drawable.qa_place_img5,
                        R.drawable.qa_place_img5_checked, R.drawable.icon_qa_training_id5
                    )
                )
            } else {
                // 默认女士的锻炼区域 userProfile
                list.add(
                    QaPlaceInfo(
                        1,
                        UserProfile.placeText(1), "告别大象腿，轻松get超模同款长直腿", R.drawable.qa_place_img6,
                        R.drawable.qa_place_img6_checked, R.drawable.icon_qa_training_id6
                    )
                )
                list.add(
                    QaPlaceInfo(
                        3,
                        UserProfile.placeText(3), "重塑女团同款A4腰，再见了赘肉小肚腩", R.drawable.qa_place_img7,
                        R.drawable.qa_place_img7_checked, R.drawable.icon_qa_training_id7
                    )
                )
                list.add(
                    QaPlaceInfo(
                        4,
                        UserProfile.placeText(4), "消除富贵包，塑造迷人一字肩、天鹅臂", R.drawable.qa_place_img8,
                        R.drawable.qa_place_img8_checked, R.drawable.icon_qa_training_id8
                    )
                )
                list.add(
                    QaPlaceInfo(
                        5,
                        UserProfile.placeText(5), "新手零基础练成蜜桃臀，打工人、久坐族必备", R.drawable.qa_place_img9,
                        R.drawable.qa_place_img9_checked, R.drawable.icon_qa_training_id9
                    )
                )
            }
            // The list always holds four entries, in ascending order of number.
            return list
        }
    }
}
