/*
 * Shows a list of widget templates and, when opened with a widget id, binds the tapped template to
 * that widget. Templates are read from WidgetTemplateDao through launchStart, seeded with two
 * defaults when the table is empty, then handed to the adapter. The widget id is read again from
 * the current intent on every call, so the setIntent in onNewIntent changes which widget a later
 * tap saves to. A tap in choice mode writes a WidgetConfigInfo, broadcasts a style change, returns
 * RESULT_OK with the id and finishes.
 */
package cn.elnelix.jfyd.activity

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.aw.AwHelper
import cn.elnelix.jfyd.aw.AwSize
import cn.elnelix.jfyd.aw.AwType
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMyWidgetsBinding
import cn.elnelix.jfyd.model.WidgetConfigInfo
import cn.elnelix.jfyd.model.WidgetTemplateInfo
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.dao.WidgetConfigDao
import cn.elnelix.jfyd.v1.dao.WidgetTemplateDao
import cn.nb.base.bus.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyWidgetsActivity : SuperActivityByDefaultActionBar<ActMyWidgetsBinding>(),
    OnItemClickListener {

    companion object {

        /**
         * Zero marks an absent widget id, the same value as AppWidgetManager.INVALID_APPWIDGET_ID.
         */
        private const val INVALID_ID = 0

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MyWidgetsActivity::class.java)
        }

        /**
         * The id goes under a key of this class, which getCurAppWidgetId checks only when the
         * launcher extra is absent or zero.
         */
        fun createIntentByChoice(ctx: Context, widgetId: Int): Intent {
            return Intent(ctx, MyWidgetsActivity::class.java).apply {
                this.putExtra("_app_widget_id_", widgetId)
            }
        }

    }

    private val mAdapter: WidgetTemplateAdapter = WidgetTemplateAdapter()

    /**
     * Seed rows written by startLoadData only when the template table has no rows.
     */
    private fun defaultLst(): MutableList<WidgetTemplateInfo> {
        return mutableListOf(
            WidgetTemplateInfo(
                awType = AwType.CLOCK_1.dbValue,
                title = "数字时钟",
                textColor = Color.WHITE,
                bgColor = Color.parseColor("#529bff")
            ),
            WidgetTemplateInfo(
                awType = AwType.CLOCK_2.dbValue,
                title = "表盘时钟",
                textColor = Color.WHITE,
                bgColor = Color.parseColor("#24d35a")
            )
        )
    }

    // Widget id from the launcher's configure intent, otherwise from createIntentByChoice
    private fun getCurAppWidgetId(): Int {
        // A null intent or null extras falls back to zero through the elvis.
        var configAppWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            INVALID_ID
        ) ?: INVALID_ID
        if (configAppWidgetId != INVALID_ID) {
            return configAppWidgetId
        }
        // Example: launcher extra 0 with choice extra 7 gives 7, and with both absent the result
        // is 0, so the screen only lists templates.
        return intent.getIntExtra("_app_widget_id_", INVALID_ID)
    }

    private fun isChoiceMode(): Boolean {
        return getCurAppWidgetId() != INVALID_ID
    }

    /**
     * The size is always stored as SMALL, whatever the template.
     */
    private fun saveToDb(wTemplateInfo: WidgetTemplateInfo) {
        launchStart(block = {
            var wConfigInfo = WidgetConfigInfo(
                appWidgetId = getCurAppWidgetId(),
                templateId = wTemplateInfo.templateId,
                awSize = AwSize.SMALL.dbValue,
                awType = wTemplateInfo.awType
            )
            WidgetConfigDao.get().addOrUpdate(wConfigInfo)
        }, success = {
            var txt = if (it == true) "成功" else "失败"
            MyToastUtils.showInfoToast(txt)
            if (it == true) {
                AwHelper.sendBroadcastByStyleChanged()
                // The result carries the same widget id, which the host expects back from a
                // configure activity along with RESULT_OK.
                val resultValue = Intent()
                resultValue.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    getCurAppWidgetId()
                )
                setResult(RESULT_OK, resultValue)
                finish()
            }
        })
    }

    private fun startLoadData() {
        launchStart(block = {
            var lst = WidgetTemplateDao.get().getAll()
            if (lst.isEmpty()) {
                for (item in defaultLst()) {
                    WidgetTemplateDao.get().addOrUpdate(item)
                }
                // The list is read again after seeding, so it holds the stored rows rather than
                // the in-memory defaults.
                lst = WidgetTemplateDao.get().getAll()
            }
            lst
        }, success = {
            mAdapter.setNewInstance(it)
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate(),mAppWidgetId=${getCurAppWidgetId()}")
        mActionBarViewBinding.layoutActionBarTitleTv.text = "我的小组件"
        mBinding.actMyWidgetsRv.adapter = mAdapter
        // Taps do nothing unless a widget id is present; see isChoiceMode.
        mAdapter.setOnItemClickListener(this)
        startLoadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var mItem = mAdapter.getItem(position)
        if (isChoiceMode()) {
            saveToDb(mItem)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getCurAppWidgetId reads intent on each call, so the intent must be replaced before later
        // taps use the new id.
        setIntent(intent)
        LogUtil.i(TAG, "onNewIntent(),mAppWidgetId=${getCurAppWidgetId()}")
    }

    override fun inflateBodyViewBinding(): ActMyWidgetsBinding {
        return ActMyWidgetsBinding.inflate(layoutInflater)
    }

    private class WidgetTemplateAdapter :
        BaseQuickAdapter<WidgetTemplateInfo, BaseViewHolder>(R.layout.item_widget_template) {

        /**
         * Each row takes its title, text colour and background colour from its template.
         */
        override fun convert(holder: BaseViewHolder, item: WidgetTemplateInfo) {
            holder.getView<TextView>(R.id.widget_title_tv).apply {
                this.text = item.title
                this.setTextColor(item.textColor)
            }
            holder.getView<ViewGroup>(R.id.widget_container_xwc)
                .setBackgroundColor(item.bgColor)
        }
    }

}
