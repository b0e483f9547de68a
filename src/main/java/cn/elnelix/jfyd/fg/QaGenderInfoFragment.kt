/*
 * Shows one selectable gender image and broadcasts a click on it. Image data comes from a
 * Gson-parsed JSON argument, and a click sends an EventBus event carrying the page's position.
 */
package cn.elnelix.jfyd.fg

import android.view.View

import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgQaGenderInfoBinding
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.evt.GenderChoiceChangedEvent
import cn.elnelix.jfyd.model.qa.QaGenderInfo
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.utils.MyGsonUtils

class QaGenderInfoFragment : SuperFragment<FgQaGenderInfoBinding>() ,View.OnClickListener{

    override fun inflateViewBinding(): FgQaGenderInfoBinding {
        return FgQaGenderInfoBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Returns null when the "_data_info_" argument is missing.
     */
    private fun getGenderInfo(): QaGenderInfo? {
        arguments?.getString("_data_info_")?.let {
            return MyGsonUtils.getGson().fromJson(it, QaGenderInfo::class.java)
        }
        return null
    }

    /**
     * Defaults to 0 when there are no arguments or the key is absent.
     */
    private fun getPosIndex(): Int {
        return arguments?.getInt("_pos_index_",0) ?: 0
    }

    override fun initViews() {
        // The click listener is only set when the info parses, so a missing argument leaves the
        // image inert.
        getGenderInfo()?.let {
            mBinding.fgQaGenderInfoIv.setImageResource(it.imgRes)
            mBinding.fgQaGenderInfoIv.setOnClickListener(this)
        }
    }

    /**
     * Sends the position so listeners can update which choice is selected.
     */
    override fun onClick(v: View?){
        BaseEvent(EventLocation.any, WhatHelper.WHAT_UP_REQ_QA_GENDER_CHANGED)
            .apply { data = GenderChoiceChangedEvent(getPosIndex()) }
            .let { EventBus.get().sendEvent(it) }
    }

}
