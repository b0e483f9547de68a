/*
 * Describes a purchasable plan with current and original prices, display texts and an id, readable
 * by Gson and by Java serialization. The price text helpers pass the floats to
 * NumberUtils.formatFloatV2, and the companion builds a fixed list of three plans.
 */
package cn.elnelix.jfyd.model.jf

import cn.nb.base.utils.NumberUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson accepts the price under either currentPrice or curPrice; checked is transient on the JVM,
 * so both Java serialization and default Gson skip it and it comes back false.
 */
data class RechargeInfo(
    @SerializedName(
        value = "currentPrice",
        alternate = ["curPrice"],
    )
    var curPrice: Float = 0f,
    var title: String? = null,
    var remark: String? = null,
    var originPrice: Float = 0f,
    var discountText: String? = null,
    @Transient
    var checked: Boolean = false,
    var configType: Int = 1,
    var id: String = "",
    var promotionImg: String? = null,
) : Serializable {
    fun curPriceText() = NumberUtils.formatFloatV2(curPrice)

    fun originPriceText() = NumberUtils.formatFloatV2(originPrice)

    companion object {
        private const val serialVersionUID: Long = 1L

        // Only the first plan starts checked, so one entry is preselected; all three keep
        // configType 1.
        fun createDefaultLst(): List<RechargeInfo> =
            mutableListOf<RechargeInfo>().also { lst ->
                lst.add(
                    RechargeInfo(
                        curPrice = 30f,
                        title = "永久会员",
                        remark = "一次付费，永久享受",
                        originPrice = 218f,
                        discountText = "限时特惠",
                        checked = true,
                        id = "a1b544c19355f464f2efc334cea557cd",
                    ),
                )
                lst.add(
                    RechargeInfo(
                        curPrice = 18f,
                        title = "包月会员",
                        originPrice = 98f,
                        id = "350b08f68c02a4fc48818044a4ae779a",
                    ),
                )
                lst.add(
                    RechargeInfo(
                        curPrice = 120f,
                        title = "包年会员",
                        originPrice = 198f,
                        id = "fc7f56905061551abd9faebab4de324c",
                    ),
                )
            }
    }
}
