/*
 * Runs a questionnaire step in which the user picks a gender from a two-page carousel ViewPager2
 * and an age from a ruler view, then passes both to the hosting activity. The pager is set up only
 * after layout, because its page width comes from the pager's measured size, and the entrance
 * animation is also posted. animStatus gates the "checked" tip icons so they appear only after the
 * last entrance animation ends. Bus events either submit the answer (the current page's gender
 * plus the truncated age) or animate the pager to another page. Page changes reach
 * handOnPageChanged through a callback that holds the fragment weakly.
 */
package cn.elnelix.jfyd.fg

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByGenderAndAgeBinding
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.evt.GenderChoiceChangedEvent
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.model.qa.QaGenderInfo
import cn.elnelix.jfyd.model.transformer.AlphaInTransformer
import cn.elnelix.jfyd.model.transformer.ScaleInTransformer
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.anim.ViewFadeAnimUtils
import cn.elnelix.jfyd.v1.media2.ViewPagerAnimator
import cn.nb.base.bus.BaseEvent
import cn.nb.base.utils.MyGsonUtils

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class QaByGenderAndAgeFragment : SuperFragment<FgQaByGenderAndAgeBinding>() {

    /**
     * Kept in step with the ruler and cut to a whole number with toInt when reported, so 23.7 is
     * sent as 23.
     */
    private var curAge: Float = 20.0f

    /**
     * List order sets page order: page 0 is gender 1 and page 1 is gender 2, and handOnPageChanged
     * and the initial selection in initVp2Impl both rely on this order.
     */
    private val genderInfoLst by lazy {
        val lst: ArrayList<QaGenderInfo> = ArrayList()
        lst.add(QaGenderInfo(1, R.drawable.qa_ge_pic_man))
        lst.add(QaGenderInfo(2, R.drawable.qa_ge_pic_woman))
        lst
    }

    /**
     * Holds 0 before the entrance animation, 1 while it runs and 2 once the last view's animation
     * has ended.
     */
    private val animStatus = AtomicInteger(0)
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when (evt.what) {
            // Gender is taken from the page currently shown, and the safe cast skips the callback
            // silently when the host activity does not implement QaAnswerCallback.
            WhatHelper.WHAT_UP_REQ_QA_1 -> {
                //通知activity可以跳转到下一个qa seq了
                val gender = genderInfoLst[mBinding.dgVp2Vv.currentItem].gender
                (activity as? QaAnswerCallback)?.handOnReceivedQa1Answer(gender, curAge.toInt())
            }

            WhatHelper.WHAT_UP_REQ_QA_GENDER_CHANGED -> {
                //执行切换性别
                val preIndex = mBinding.dgVp2Vv.currentItem
                // The event data must be a GenderChoiceChangedEvent, since this unchecked cast
                // throws for any other type.
                val data = evt.data as GenderChoiceChangedEvent
                val newIndex = data.newPosIndex
                // No animation runs when the requested page is already the current one.
                if (preIndex != newIndex) {
                    ViewPagerAnimator.animateToPage(mBinding.dgVp2Vv, newIndex, 300L)
                }
            }

            else -> {}
        }
    }


    override fun initViews() {
        initVp2()

        mBinding.qaByGeAgeRulerView.setValue(15.0f, 50.0f, curAge, 1.0f, 5)
        mBinding.qaByGeAgeRulerView.setOnValueChangedListener { value ->
            if (curAge != value) {
                curAge = value
                mBinding.qaByGeAgeTv.text = value.toInt().toString()
            }
        }

        // animStatus is still 0 here, so this call returns at once, and the tips are set later
        // when the animation ends.
        handOnPageChanged(mBinding.dgVp2Vv.currentItem)

        // Posting waits for the first layout pass before the views are animated.
        mBinding.root.post {
            autoShowAnim()
        }
    }

    private fun autoShowAnim() {
        animStatus.set(1)

        val views = listOf<View>(
            mBinding.qaByGeTitleTv,
            mBinding.qaByGeDescLayout,
            mBinding.qaByGeVp2ParentLayout,
            mBinding.qaByGeRulerLayout,
        )
        // The stagger argument 200L * i gives 0, 200, 400 and 600 for the four views, each built
        // with a 500 ms duration.
        for (i in views.indices) {
            val view = views[i]
            val set: AnimatorSet = MyAnimUtils.buildAnim(view, 500L, 200L * i)
            // Only the last set gets a listener, because it has the largest stagger and so ends
            // last.
            if (i == views.size - 1) {
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Marks the animation as finished, then shows the tip for whichever page
                        // is selected now.
                        animStatus.set(2)
                        handOnPageChanged(mBinding.dgVp2Vv.currentItem)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            set.start()
        }
    }

    /**
     * Each page is a new QaGenderInfoFragment that gets its position and its QaGenderInfo as JSON
     * in the arguments.
     */
    private class QaGenderFragmentAdapter(fragment: Fragment, val genderInfoLst: List<QaGenderInfo>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return genderInfoLst.size
        }

        override fun createFragment(position: Int): Fragment {
            val f = QaGenderInfoFragment()
            val args = Bundle()
            args.putInt("_pos_index_", position)
            args.putString("_data_info_", MyGsonUtils.getGson().toJson(genderInfoLst[position]))
            f.arguments = args
            return f
        }
    }

    private fun initVp2() {
        // Posting waits until the pager has been measured, so that width and height are not zero.
        mBinding.dgVp2Vv.post {
            initVp2Impl()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVp2Impl() {
        val vp2 = mBinding.dgVp2Vv

        vp2.adapter = QaGenderFragmentAdapter(this, genderInfoLst)
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        val recyclerView: RecyclerView = vp2.getChildAt(0) as RecyclerView
        val actTotalHeight = vp2.height
        // page width follows a 150:239 width-to-height ratio of the pager height
        val cw = (actTotalHeight * 1 * 150.0f / 239.0f).toInt()
        // For example, a height of 478 gives cw 300; with a width of 1080, sw is 780 and each side
        // gets 390 padding, so the centre page is 300 wide and, with clipToPadding off, the
        // neighbouring pages show in the padding.
        val sw = vp2.width - cw
        val itemWidth = sw / 2
        recyclerView.setPadding(itemWidth, 0, itemWidth, 0)
        recyclerView.clipToPadding = false

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(getDpInt(30f)))
        compositePageTransformer.addTransformer(ScaleInTransformer(0.7f))
        compositePageTransformer.addTransformer(AlphaInTransformer(0.4f))
        vp2.setPageTransformer(compositePageTransformer)


        // Touches on the body layout are forwarded to the pager, so swipes outside it still turn
        // pages.
        mBinding.qaByGeBodyLayout.setOnTouchListener { v, event ->
            vp2.dispatchTouchEvent(event)
        }
        // The weak reference keeps the pager's callback from holding the fragment alive.
        vp2.registerOnPageChangeCallback(Vp2PageChangeCallbackByGE(WeakReference(this)))
        // select the page matching the saved gender
        vp2.setCurrentItem(if (usrProfile.gender != 1) 1 else 0)
    }

    override fun inflateViewBinding(): FgQaByGenderAndAgeBinding {
        return FgQaByGenderAndAgeBinding.inflate(layoutInflater)
    }

    private class Vp2PageChangeCallbackByGE(val wr: WeakReference<QaByGenderAndAgeFragment>) :
            ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            wr.get()?.handOnPageChanged(position)
        }
    }

    /**
     * Page 0 shows the man tip and any other page shows the woman tip, but only once animStatus is
     * 2.
     */
    private fun handOnPageChanged(newPos: Int) {
        if (animStatus.get() != 2) {
            return
        }
        if (newPos == 0) {
            mBinding.qaGeManCheckedTipsIv.visibility = View.VISIBLE
            mBinding.qaGeWomanCheckedTipsIv.visibility = View.INVISIBLE
            ViewFadeAnimUtils.fadeIn(mBinding.qaGeManCheckedTipsIv)
        } else {
            mBinding.qaGeManCheckedTipsIv.visibility = View.INVISIBLE
            mBinding.qaGeWomanCheckedTipsIv.visibility = View.VISIBLE
            ViewFadeAnimUtils.fadeIn(mBinding.qaGeWomanCheckedTipsIv)
        }
    }

    /**
     * The profile is read again on every access and is not cached.
     */
    private val usrProfile: UserProfile get() = MySpUtils.getUserProfile()
}
