/*
 * A centered dialog that shows a recharge offer's current price and its struck-through original
 * price, and lets the user pay by one of two methods or cancel. Build it through create, which
 * stores the fragment manager and the offer. initViews wires the clicks, renders the prices and
 * logs a view event. A pay click turns the checked radio button and the offer into an OrderParam
 * and hands it to the host PlanDisplayActivity. A cancel click logs an event, dismisses the dialog
 * and notifies the state listener.
 */
package cn.elnelix.jfyd.fg

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.PlanDisplayActivity
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPayBinding
import cn.elnelix.jfyd.kt.dpInt
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.OrderParam
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.yq.pay.order.Pay_Method
import com.blankj.utilcode.util.SpanUtils

class DialogPayFragment : SuperDialog<DialogByPayBinding>(), View.OnClickListener {

    private var mCurRechargeInfo: RechargeInfo? = null

    companion object {

         /**
          * Use this instead of the constructor. Without the recharge info set here, both handBtnOk
          * and updateUiForT9 return without doing anything.
          */
         fun create(fm: FragmentManager, rechargeInfo: RechargeInfo): DialogPayFragment {
            val fg = DialogPayFragment()
            fg.fm = fm
            fg.mCurRechargeInfo = rechargeInfo
            return fg
        }
    }

    private fun handBtnOk() {
        // Nothing happens if the host is not a PlanDisplayActivity or no offer was set, and the
        // dialog stays open in either case.
        val base = activity as? PlanDisplayActivity ?: return
        val rechargeInfo = mCurRechargeInfo ?: return
        // Any checked id other than the wx button, including no selection, selects ZFB.
        val payMethod = if (mBinding.actPlanDisplayT7RadioGroup.checkedRadioButtonId == R.id.act_plan_display_t7_rb_wx) Pay_Method.WX else Pay_Method.ZFB
        val orderParam = OrderParam.createParam(rechargeInfo, payMethod, "VIP${rechargeInfo.title}", OrderSource.FIRST.code)
        if (payMethod == Pay_Method.ZFB)
            base.startPayByZfb(orderParam)
        else
            base.startPayByWx(orderParam)
    }

    private fun updateUiForT9() {
        val rechargeInfo = mCurRechargeInfo ?: return
        // Each setFontSize sizes the segment appended just before it, so the currency sign is
        // drawn smaller than the price.
        SpanUtils.with(mBinding.actPlanDisplayT9TargetPriceTv)
            .append("￥")
            .setFontSize(15f.dpInt)
            .append(rechargeInfo.curPriceText())
            .setFontSize(25f.dpInt)
            .create()
        // setStrikethrough covers only the last appended segment, the price, and leaves the label
        // unstruck.
        SpanUtils.with(mBinding.actPlanDisplayT9OriginPriceTv)
            .append("原价")
            .append("￥${rechargeInfo.originPriceText()}")
            .setStrikethrough()
            .create()
    }

    override fun initViews() {
        mBinding.actPlanDisplayT9PayLayout.setOnClickListener(this)
        mBinding.dgPayBtnCancelTv.setOnClickListener(this)
        updateUiForT9()
        UU.add("auto_plan","auto_plan_retain_view")
    }

    override fun onClick(v: View?) {
        if (v==null) return
        when(v) {
            mBinding.actPlanDisplayT9PayLayout -> {
                handBtnOk()
            }
            mBinding.dgPayBtnCancelTv -> {
                UU.add("auto_plan","auto_plan_retain_later")
                // The dialog is dismissed before the listener gets CANCEL.
                dismiss()
                mDialogStateChangeListener?.onBtnClick(ButtonType.CANCEL, mCallbackResult)
            }
        }
    }

    override fun inflateViewBinding() = DialogByPayBinding.inflate(layoutInflater)

    override fun getGravity() = Gravity.CENTER

}
