/*
 * Shows one VIP option's image, title and description, taken from a JSON string passed in the
 * fragment arguments.
 */
package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgVipOptionBinding
import cn.elnelix.jfyd.model.pub.VipOption
import cn.nb.base.utils.MyGsonUtils

/**
 * 会员选项界面
 *
 */


class VipOptionFragment : SuperFragment<FgVipOptionBinding>() {


    override fun initViews() {
        val vipOptionInfo = getVipOptionInfo()
        // When no data is passed, the views keep their layout defaults.
        vipOptionInfo?.let {
            mBinding.fgVipOptionIv.setImageResource(it.bigImgRes)
            mBinding.fgVipOptionTitleTv.text = it.longTitle
            mBinding.fgVipOptionDescTv.text = it.desc
        }
    }

    /**
     * 获取信息
     */
    private fun getVipOptionInfo(): VipOption? {
        arguments?.apply {
            val data = this.getString("_data_info_")
            data?.let {
                return MyGsonUtils.getGson().fromJson(it,VipOption::class.java)
            }
        }
        // Reached when there are no arguments or no string under that key.
        return null
    }


    override fun inflateViewBinding(): FgVipOptionBinding {
       // Binding inflated without a parent container.
       return FgVipOptionBinding.inflate(layoutInflater)
    }
}
