/*
 * Shows two three-choice questions, radio groups A and B, preselected from the stored user
 * profile. Each change of choice swaps that group's description text and image. Bus events drive
 * the rest: WHAT_UP_REQ_QA_6 turns the checked buttons into answers 1 to 3 and hands them to the
 * host activity, and WHAT_UP_REQ_QA_6_UPDATE replays the staggered entrance animation that
 * initViews also starts.
 */
package cn.elnelix.jfyd.fg

import android.widget.RadioGroup

import cn.elnelix.jfyd.activity.QaAnswerCallback
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaByHabitBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.utils.MyAnimUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.BaseEvent

class QaByHabitFragment : SuperFragment<FgQaByHabitBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Each view gets a 500 ms animation delayed by 200 ms per list position, so the first starts
     * at once and the eighth, at index 7, starts at 1400 ms.
     */
    private fun autoShowAnim() {
        val viewList = listOf(
            mBinding.qaByGeTitleTv,
            mBinding.qaByGeDescLayout,
            mBinding.qaByHabitTitleTv1,
            mBinding.actQaByHabitIv1,
            mBinding.actQaByHabitRgA,
            mBinding.qaByHabitTitleTv2,
            mBinding.actQaByHabitIv2,
            mBinding.actQaByHabitRgB,
        )
        for (i in viewList.indices) {
            val view = viewList[i]
            MyAnimUtils.buildAnim(view, 500, i * 200L).start()
            // Each group's description text animates with the same delay as its radio group: A's
            // at index 4 (800 ms) and B's at index 7 (1400 ms).
            if (i == 4) {
                MyAnimUtils.buildAnim(mBinding.actQaByHabitDescTitleTvA, 500, i * 200L).start()
            }
            if (i == 7) {
                MyAnimUtils.buildAnim(mBinding.actQaByHabitDescTitleTvB, 500, i * 200L).start()
            }
        }
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when (evt.what) {
            // The answers reach the host only if the activity implements QaAnswerCallback;
            // otherwise the safe cast yields null and nothing is sent.
            WhatHelper.WHAT_UP_REQ_QA_6 -> {
                // Starting at 3 means both the third button and no selection at all
                // (checkedRadioButtonId is -1) report answer 3.
                var sportAnswer = 3
                val rgACheckId = mBinding.actQaByHabitRgA.checkedRadioButtonId
                if (rgACheckId == mBinding.actQaByHabitRbA1.id) {
                    sportAnswer = 1
                } else if (rgACheckId == mBinding.actQaByHabitRbA2.id) {
                    sportAnswer = 2
                }
                var eatAnswer = 3
                val rgBCheckId = mBinding.actQaByHabitRgB.checkedRadioButtonId
                if (rgBCheckId == mBinding.actQaByHabitRbB1.id) {
                    eatAnswer = 1
                } else if (rgBCheckId == mBinding.actQaByHabitRbB2.id) {
                    eatAnswer = 2
                }
                (activity as? QaAnswerCallback)?.handOnReceivedQa6Answer(sportAnswer, eatAnswer)
            }
            WhatHelper.WHAT_UP_REQ_QA_6_UPDATE -> {
                // Posting runs the animation on the view's message queue, after work already
                // queued there, rather than during event handling.
                mBinding.root.post { autoShowAnim() }
            }
        }
    }

    override fun initViews() {
        usrProfile.run {
            // Only levels 2 and 3 pick the second or third button; 1 and any other stored value,
            // such as 0, fall back to the first.
            val sportCheckId = when(sportLevel) {
                2 -> mBinding.actQaByHabitRbA2.id
                3 -> mBinding.actQaByHabitRbA3.id
                else -> mBinding.actQaByHabitRbA1.id
            }
            // The listener is registered before check(), so the initial check already fires
            // onCheckedChanged and the text and image match the stored level.
            mBinding.actQaByHabitRgA.setOnCheckedChangeListener(this@QaByHabitFragment)
            mBinding.actQaByHabitRgA.check(sportCheckId)

            val eatCheckId = when(eatFullLevel) {
                2 -> mBinding.actQaByHabitRbB2.id
                3 -> mBinding.actQaByHabitRbB3.id
                else -> mBinding.actQaByHabitRbB1.id
            }
            mBinding.actQaByHabitRgB.setOnCheckedChangeListener(this@QaByHabitFragment)
            mBinding.actQaByHabitRgB.check(eatCheckId)
        }

        mBinding.root.post {
            autoShowAnim()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A null group ends the callback, and later checks rely on comparing with the bound
        // groups.
        group?: return
        if (group == mBinding.actQaByHabitRgA) {
            // Any id other than the second or third button, including the first, takes the else
            // branch.
            mBinding.actQaByHabitDescTitleTvA.text = when(checkedId) {
                mBinding.actQaByHabitRbA2.id -> "\u5c11\u91cf\u8fd0\u52a8\uff0c\u5982\u5b66\u751f\u3001\u9500\u552e\u4eba\u5458"
                mBinding.actQaByHabitRbA3.id -> "\u6d3b\u52a8\u91cf\u5927\uff0c\u5982\u8fd0\u52a8\u7231\u597d\u8005\u3001\u4f53\u529b\u5de5\u4f5c\u8005"
                else -> "\u51e0\u4e4e\u4e0d\u8fd0\u52a8\uff0c\u5982\u529e\u516c\u5ba4\u804c\u5458"
            }
            // drawable resource ids
            mBinding.actQaByHabitIv1.setImageResource(
                when(checkedId) {
                    mBinding.actQaByHabitRbA2.id -> 2131231167
                    mBinding.actQaByHabitRbA3.id -> 2131231168
                    else -> 2131231166
                }
            )
        } else if (group == mBinding.actQaByHabitRgB) {
            mBinding.actQaByHabitDescTitleTvB.text = when(checkedId) {
                mBinding.actQaByHabitRbB2.id -> "\u6bcf\u9910\u5403\u5230\u6709\u4e00\u70b9\u9971\u8179\u611f"
                mBinding.actQaByHabitRbB3.id -> "\u6709\u610f\u63a7\u5236\uff0c\u6bcf\u9910\u5403\u5230\u65e0\u9965\u997f\u611f\u5373\u53ef"
                else -> "\u6bcf\u9910\u5403\u5230\u9971\u8179\u611f\u5f3a\u70c8"
            }
            // drawable resource ids
            mBinding.actQaByHabitIv2.setImageResource(
                when(checkedId) {
                    mBinding.actQaByHabitRbB2.id -> 2131231170
                    mBinding.actQaByHabitRbB3.id -> 2131231171
                    else -> 2131231169
                }
            )
        }
    }

    /**
     * The getter calls MySpUtils.getUserProfile on every access instead of keeping one result.
     */
    private val usrProfile: UserProfile get() { return MySpUtils.getUserProfile() }

    /**
     * Inflates with the fragment's layoutInflater and no parent, so the binding's root is not
     * attached here.
     */
    override fun inflateViewBinding(): FgQaByHabitBinding {
        return FgQaByHabitBinding.inflate(layoutInflater)
    }

}
