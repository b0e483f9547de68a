/*
 * Shows a health record's body circumference entries, optionally only those of one type, and saves
 * them back through HttpService. onCreate attaches the adapter and save button, starts loading,
 * and shows the VIP badge only for non-VIP users. startLoadData fills the adapter with entries
 * separated by DividerItem rows. The save handler reads the adapter data back and keeps only the
 * BodyCirInfo items. A successful save sends a refresh event and closes the screen.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActBodyCirRecordBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.BodyCirInfo
import cn.elnelix.jfyd.model.fc.BodyCirInfoBinder
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.EventBus
import cn.nb.base.bus.EventLocation
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.MyGsonUtils

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BodyCirRecordActivity : SuperActivityByDefaultActionBar<ActBodyCirRecordBinding>(), View.OnClickListener {

    companion object {
        /**
         * A type of 0 means no filtering. The record is stored as a Gson JSON string extra and
         * parsed again by mHealthRecordInfo.
         */
        fun createIntent(ctx: Context,type:Int=0, info: HealthRecordInfo): Intent {
            val intent = Intent(ctx, BodyCirRecordActivity::class.java)
            intent.putExtra("_filter_type_", type)
            intent.putExtra("_health_record_info_", MyGsonUtils.getGson().toJson(info))
            return intent
        }
    }

    /**
     * Time in milliseconds of the last accepted save click, used for the one-second debounce.
     */
    private var tmpLastClickTime:Long=0
    /**
     * Read lazily from the launching intent; a missing extra gives 0, which shows every entry.
     */
    private val mFilterType:Int by lazy {
        intent?.getIntExtra("_filter_type_", 0) ?: 0
    }
    private val mHealthRecordInfo: HealthRecordInfo by lazy {
        // If reading the JSON extra throws, the record stored in MySpUtils.getHealthInfo() is used
        // instead.
        try {
            val jsonBytes = intent.getStringExtra("_health_record_info_")
            MyGsonUtils.getGson().fromJson(jsonBytes, HealthRecordInfo::class.java)
        } catch (e: Exception) {
            MySpUtils.getHealthInfo()
        }
    }

    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, EmptyHolder())
        addItemBinder(BodyCirInfo::class.java, BodyCirInfoBinder())
    }

    private fun handClickByBtnOk() {
        val execTime=System.currentTimeMillis()
        // Ignored clicks do not update the stamp. For example, after a click at 5000, a click at
        // 5600 is dropped (600 < 1000), and one at 6100 is accepted (1100).
        if(execTime-tmpLastClickTime<1000){
            return
        }
        tmpLastClickTime=execTime
        val newLst = ArrayList<BodyCirInfo>()
        // The adapter interleaves entries with DividerItem rows, so only BodyCirInfo items are
        // collected.
        for (dItem in mAdapter.data) {
            if (dItem is BodyCirInfo) {
                newLst.add(dItem)
            }
        }
        // There is nothing to save if the loaded or filtered list was empty.
        if (newLst.isEmpty()) {
            return
        }

        // A missing user counts as non-VIP.
        val isVip=MySpUtils.getUser()?.isVip==true
        if (!isVip) {
            //跳转到开会员界面
            startActivity(VipOpenActivity.createIntent(this, OrderSource.BODY_SCORE))
            return
        }
        // The saved record is built only from the entries currently in the adapter.
        val innerInfo = HealthRecordInfo.createByBodyCirLst(newLst)
        launchStart({
            HttpService.saveHealthRecordInfo(innerInfo)
        }, { result ->
            if (result == true) {
                MyToastUtils.showSucToast("保存成功~")
                //发事件刷新健康记录信息
                EventBus.get().sendEvent(BaseEvent(EventLocation.any,WhatHelper.WHAT_REFRESH_HEALTH_RECORD_INFO))
                finish()
            } else {
                MyToastUtils.showFailToast("保存失败~")
            }
        }, {
            MyToastUtils.showFailToast("保存出错~")
            LogUtil.e(TAG,"handClickByBtnOk_error(),errMsg="+it.message)
        })
    }

    private fun startLoadData(){
        launchStart({
            if(mFilterType==0){
                BodyCirInfo.buildDataLst(mHealthRecordInfo)
            }else{
                // Keeps only entries whose type equals the requested filter type.
                BodyCirInfo.buildDataLst(mHealthRecordInfo).filter { it.type ==mFilterType }
            }
        },{ list->
            val newLst=ArrayList<Any>()
            list?.forEachIndexed { index, bodyCirInfo ->
                newLst.add(bodyCirInfo)
                // A divider follows every entry except the last, so entries A, B, C become A,
                // divider, B, divider, C. A null list clears the adapter.
                if(index != list.size-1){
                    newLst.add(DividerItem())
                }
            }
            // Replaces the adapter's whole data set, dividers included.
            mAdapter.setNewInstance(newLst)
        }) {
            mBinding.actBodyCirRecordRv.changeInterceptMode()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the save button is handled; clicks on other views do nothing.
            mBinding.actBodyCirRecordBtnOk -> handClickByBtnOk()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("记录体围")
        mBinding.actBodyCirRecordBtnOk.setOnClickListener(this)
        mBinding.actBodyCirRecordRv.adapter = mAdapter
        startLoadData()

        // The badge is hidden for VIP users and visible otherwise.
        if(UserInfo.isVip()){
            mBinding.actBodyCirRecordVipFlagIv.visibility= View.GONE
        }else{
            mBinding.actBodyCirRecordVipFlagIv.visibility= View.VISIBLE
        }
    }

    override fun inflateBodyViewBinding() = ActBodyCirRecordBinding.inflate(layoutInflater)

    /**
     * Binds DividerItem rows to the item_empty_list layout; there is no data to bind.
     */
    private class EmptyHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId() = R.layout.item_empty_list
        override fun convert(holder: BaseViewHolder, data: DividerItem) {
            // 分隔项无需绑定数据
        }
    }
}
