/*
 * Shows four selectable exercise-place cards whose images and captions depend on the stored
 * profile's isMan result, lets the user check at most three, and hands the checked place codes to
 * the host activity when asked. initViews builds mDataLst from the profile's saved place set,
 * binds each entry to its card views, then queues a staggered entry animation. Clicks flip one
 * entry's checked flag and rebind that card. The event handler reads the same mDataLst to build
 * the answer, so that list is the state shared between clicks and events.
 */
package cn.elnelix.jfyd.fg

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByPlaceBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.BaseEvent

class QaByPlaceFragment : SuperFragment<FgQaByPlaceBinding>(), View.OnClickListener {

    override fun inflateViewBinding(): FgQaByPlaceBinding {
        return FgQaByPlaceBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mBinding.actQaByPlaceItemACardLayout.setOnClickListener(this)
        mBinding.actQaByPlaceItemBCardLayout.setOnClickListener(this)
        mBinding.actQaByPlaceItemCCardLayout.setOnClickListener(this)
        mBinding.actQaByPlaceItemDCardLayout.setOnClickListener(this)
        // The header image depends only on the profile's gender flag, read once when the views are
        // set up.
        val ipRes = if (isMan()) 2131231173 else 2131231174
        mBinding.actQaByPlaceIpIv.setImageResource(ipRes)
        // initData fills mDataLst; until it runs, card clicks and answer requests return early
        // because the list is still null.
        initData()
        // anim
        mBinding.root.post { autoShowAnim() }
    }

    /**
     * The seven views are listed top to bottom, so each one's list index sets its place in the
     * entry sequence.
     */
    private fun autoShowAnim() {
        val anims = listOf<View>(
            mBinding.qaByGeTitleTv,
            mBinding.qaByGeDescLayout,
            mBinding.actQaByPlaceIpIv,
            mBinding.actQaByPlaceItemACardLayout,
            mBinding.actQaByPlaceItemBCardLayout,
            mBinding.actQaByPlaceItemCCardLayout,
            mBinding.actQaByPlaceItemDCardLayout,
        )
        // Each view gets 500 and 200 times its index, so the seven views get 0, 200, 400 and so on
        // up to 1200, and they appear one after another.
        anims.forEachIndexed { index, view ->
            MyAnimUtils.buildAnim(view, 500L, 200L * index)
                .start()
        }
    }

    /**
     * Card A to D map to indexes 0 to 3, which match the order entries are added in buildDataLst;
     * any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.actQaByPlaceItemACardLayout -> handOnItemClick(0)
            mBinding.actQaByPlaceItemBCardLayout -> handOnItemClick(1)
            mBinding.actQaByPlaceItemCCardLayout -> handOnItemClick(2)
            mBinding.actQaByPlaceItemDCardLayout -> handOnItemClick(3)
        }
    }

    private fun handOnItemClick(pos: Int) {
        val lst = mDataLst ?: return
        // isChecked is the state the tap would produce, not the current one.
        val isChecked = !lst[pos].checked
        // max 3 places.
        val cacheCheckedCount = lst.count { it.checked }
        // The limit applies only when checking, so unchecking is always allowed. For example, with
        // three cards checked, tapping a fourth shows the toast and changes nothing, while tapping
        // a checked one unchecks it.
        if (isChecked && cacheCheckedCount >= 3) {
            MyToastUtils.showInfoToast("最多只能选择3个训练部位哦~")
            return
        }
        // Only the tapped card is rebound, because the other entries did not change.
        lst[pos].checked = !lst[pos].checked
        lst[pos].bindContentToView()
    }

    /**
     * Holds the entries in card order A, B, C, D, and stays null until initData runs.
     */
    private var mDataLst: MutableList<TempQaPlaceInfo>? = null

    private fun initData() {
        val exerCisePlaceLst = usrProfile.exercisePlaceList
        // With no saved places, place 3 is added to the profile's own set, so card B starts
        // checked.
        if (exerCisePlaceLst.isEmpty()) {
            exerCisePlaceLst.add(3/*腰*/)
        }
        mDataLst = buildDataLst(exerCisePlaceLst)
        // Each entry paints its own card, so the initial checked states from the saved set show at
        // once.
        mDataLst?.forEach {
            it.bindContentToView()
        }
    }

    /**
     * Both branches give the same place codes in the same slots (A=4, B=3, C=5, D=1) and differ
     * only in drawables and description text. Each entry starts checked if its code is in set, and
     * codes in set that match no card are ignored.
     */
    private fun buildDataLst(set: MutableSet<Int>): MutableList<TempQaPlaceInfo> {
        val tmpDataLst = mutableListOf<TempQaPlaceInfo>()
        val isMan = isMan()
        if (isMan) {
            tmpDataLst.add(
                TempQaPlaceInfo(
                    4/*肩颈*/,
                    2131231296,
                    2131231295,
                    "肩颈臂",
                    "力量强化，粗壮肱二头",
                    mBinding.actQaByPlaceItemAPlaceIv,
                    mBinding.actQaByPlaceItemATitleTv,
                    mBinding.actQaByPlaceItemACbIv,
                    mBinding.actQaByPlaceItemADescTv,
                    set.contains(4),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    3/*腰*/,
                    2131231304,
                    2131231303,
                    "腰腹",
                    "激活核心，强劲腰腹",
                    mBinding.actQaByPlaceItemBPlaceIv,
                    mBinding.actQaByPlaceItemBTitleTv,
                    mBinding.actQaByPlaceItemBCbIv,
                    mBinding.actQaByPlaceItemBDescTv,
                    set.contains(3),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    5/*臀*/,
                    2131231300,
                    2131231299,
                    "臀部",
                    "燃炸臀腿，铿锵美臀",
                    mBinding.actQaByPlaceItemCPlaceIv,
                    mBinding.actQaByPlaceItemCTitleTv,
                    mBinding.actQaByPlaceItemCCbIv,
                    mBinding.actQaByPlaceItemCDescTv,
                    set.contains(5),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    1/*腿*/,
                    2131231308,
                    2131231307,
                    "美腿",
                    "线条清晰，匀称挺直",
                    mBinding.actQaByPlaceItemDPlaceIv,
                    mBinding.actQaByPlaceItemDTitleTv,
                    mBinding.actQaByPlaceItemDCbIv,
                    mBinding.actQaByPlaceItemDDescTv,
                    set.contains(1),
                )
            )
        } else {
            tmpDataLst.add(
                TempQaPlaceInfo(
                    4/*肩颈*/,
                    2131231298,
                    2131231297,
                    "肩颈臂",
                    "打造天鹅颈少女线条",
                    mBinding.actQaByPlaceItemAPlaceIv,
                    mBinding.actQaByPlaceItemATitleTv,
                    mBinding.actQaByPlaceItemACbIv,
                    mBinding.actQaByPlaceItemADescTv,
                    set.contains(4),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    3/*腰*/,
                    2131231306,
                    2131231305,
                    "腰腹",
                    "重塑女团同款蚂蚁腰",
                    mBinding.actQaByPlaceItemBPlaceIv,
                    mBinding.actQaByPlaceItemBTitleTv,
                    mBinding.actQaByPlaceItemBCbIv,
                    mBinding.actQaByPlaceItemBDescTv,
                    set.contains(3),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    5/*臀*/,
                    2131231302,
                    2131231301,
                    "臀部",
                    "零基础练成蜜桃翘臀",
                    mBinding.actQaByPlaceItemCPlaceIv,
                    mBinding.actQaByPlaceItemCTitleTv,
                    mBinding.actQaByPlaceItemCCbIv,
                    mBinding.actQaByPlaceItemCDescTv,
                    set.contains(5),
                )
            )
            tmpDataLst.add(
                TempQaPlaceInfo(
                    1/*腿*/,
                    2131231310,
                    2131231309,
                    "美腿",
                    "轻松get超模漫画腿",
                    mBinding.actQaByPlaceItemDPlaceIv,
                    mBinding.actQaByPlaceItemDTitleTv,
                    mBinding.actQaByPlaceItemDCbIv,
                    mBinding.actQaByPlaceItemDDescTv,
                    set.contains(1),
                )
            )
        }
        return tmpDataLst
    }

    //================================================================
    private data class TempQaPlaceInfo(
        var exercisePlace: Int,
        @DrawableRes var checkedRes: Int,
        @DrawableRes var normalRes: Int,
        var title: String,
        var desc: String,
        var iconIv: ImageView,
        var titleTv: TextView,
        var cbIv: ImageView,
        var descTv: TextView,
        var checked: Boolean = false,
    ) {
        /**
         * The icon drawable, the check-box image and the card background all follow checked, so
         * calling this after any change to checked keeps all three in step.
         */
        fun bindContentToView() {
            val tmpSelectRes = if (checked) checkedRes else normalRes
            iconIv.setImageResource(tmpSelectRes)
            titleTv.text = title
            val checkBoxRes = if (checked) 2131231203 else 2131231202
            cbIv.setImageResource(checkBoxRes)
            descTv.text = desc
            // If the icon's parent is not a View, the icon and texts are still updated but the
            // card background is left as it was.
            val parentCard = iconIv.parent as? View ?: return
            parentCard.setBackgroundResource(if (checked) 2131231200 else 2131231199)
        }
    }

    //================================================================

    private val usrProfile: UserProfile
        get() = MySpUtils.getUserProfile()

    /**
     * usrProfile is a getter that calls MySpUtils.getUserProfile on every access, so each call
     * reads the profile again.
     */
    private fun isMan(): Boolean {
        return usrProfile.isMan()
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // WHAT_UP_REQ_QA_5 asks for the answer, and WHAT_UP_REQ_QA_5_UPDATE only replays the entry
        // animation.
        when (evt.what) {
            //接收答案
            WhatHelper.WHAT_UP_REQ_QA_5 -> {
                // 回调答案.
                val lst = mDataLst ?: return
                // A linked set keeps card order; for example, with cards A and C checked the
                // answer is {4, 5}.
                val tmpSet = linkedSetOf<Int>()
                lst.forEach {
                    if (it.checked) {
                        tmpSet.add(it.exercisePlace)
                    }
                }
                // An empty selection shows a toast and sends no answer, so the activity's callback
                // only ever receives a non-empty set.
                if (tmpSet.isEmpty()) {
                    MyToastUtils.showInfoToast("请选择要锻炼的部位~")
                    return
                }
                (activity as? QaAnswerCallback)?.handOnReceivedQa5Answer(tmpSet)
            }
            // 刷新页面.
            WhatHelper.WHAT_UP_REQ_QA_5_UPDATE -> {
                // Posting delays the animation until the root view has processed its pending
                // layout.
                mBinding.root.post { autoShowAnim() }
            }
        }
    }
}
