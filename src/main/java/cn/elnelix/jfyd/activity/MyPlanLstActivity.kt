/*
 * Shows the user's plans in a RecyclerView, with the delete, new-plan and back actions each logged
 * through UU under one event prefix. onCreate wires the adapter and action bar, then calls
 * startLoadData, which fetches plans over HttpService and puts a DividerItem between each pair of
 * plans. SamplePlanInfoBinder fills each plan card and builds its weight chart through
 * initChartView and the two setDataAttrs helpers. handClickByBtnRemove deletes one plan on the
 * server and then removes the card and one neighbouring divider, so the list keeps the
 * plan/divider/plan pattern. flagByRemove lets only one delete request run at a time.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMyPlanLstBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.SamplePlanInfo
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/**
 * 我的计划列表
 */
class MyPlanLstActivity : SuperActivityByDefaultActionBar<ActMyPlanLstBinding>(),
    View.OnClickListener, OnItemChildClickListener {
    /**
     * EVENT_ID is the prefix of every UU event name sent from this screen, for example
     * "auto_my_plan_new_click".
     */
    companion object {
        private const val EVENT_ID = "auto_my_plan"

        /**
         * The intent carries no extras, because the screen loads its own data from the server in
         * onCreate.
         */
        fun createIntent(ctx: Context): Intent = Intent(ctx, MyPlanLstActivity::class.java)
    }

    //<editor-fold desc="=========View事件监听===========">
    override fun handOnBackClick() {
        super.handOnBackClick()
        UU.add(EVENT_ID, "${EVENT_ID}_back_click")
    }

    override fun onClick(v: View?) {
        // Only the action bar's right text view is handled here, because it is the only view that
        // onCreate gives this listener; clicks from other views do nothing.
        if (v == mActionBarViewBinding.layoutActionBarRightTv) {
            UU.add(EVENT_ID, "${EVENT_ID}_new_click")
            //新建计划
            startActivity(QaByPubActivity.createIntent(this, 3))
        }
    }

    /**
     * 点击Item
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // onCreate registers only the delete button as a child click view, so the else branch is
        // never expected to run.
        when (view.id) {
            R.id.cl_jf_cv_delete_btn -> {
                //删除计划
                handClickByBtnRemove(position)
            }

            else -> {}
        }
    }
    //</editor-fold desc="=========View事件监听===========">

    private val flagByRemove = AtomicInteger(0)

    /**
     * 列表适配器
     */
    private val mAdapter: BaseBinderAdapter

    //<editor-fold desc="=========处理方法区===========">
    /**
     * 删除
     */
    private fun handClickByBtnRemove(pos: Int) {
        // flagByRemove stays at 1 from just before the request until the complete callback, so
        // taps during a running delete are ignored.
        if (flagByRemove.get() == 1) {
            return
        }
        // A tap that maps to a divider or to any non-plan item returns here, before the flag is
        // set, so nothing is left locked.
        val info: SamplePlanInfo = mAdapter.getItem(pos) as? SamplePlanInfo ?: return
        flagByRemove.set(1)

        // complete resets the flag and stops the loading state on both success and error, so the
        // next delete can run.
        launchStart(block = {
            HttpService.deletePlan(info.id)
        }, success = {
            if (it == true) {
                // Removes the plan and then one neighbouring divider. Example: [P0, D, P1, D, P2];
                // deleting P2 at 4 also removes the D at 3, giving [P0, D, P1]; deleting P0 at 0
                // leaves a D at 0, which is removed too. A lone plan has no divider, so only the
                // plan is removed.
                mAdapter.removeAt(pos)
                if (pos > 0 && mAdapter.getItem(pos - 1) is DividerItem) {
                    mAdapter.removeAt(pos - 1)
                } else if (pos < mAdapter.data.size && mAdapter.getItem(pos) is DividerItem) {
                    mAdapter.removeAt(pos)
                }
                MyToastUtils.showSucToast("删除成功~")
            } else {
                MyToastUtils.showSucToast("删除失败~")
            }
        }, error = {
            MyToastUtils.showSucToast("删除出错~")
            LogUtil.e(TAG, "handClickByBtnRemove_error(),errMsg=${it.message}")
        }, pre = {
            startReq()
        }, complete = {
            flagByRemove.set(0)
            stopReq()
        })
    }

    /**
     * 折线图初始化
     */
    private fun initChartView(chart: LineChart, data: SamplePlanInfo) {
        // All offsets are zero, so the plot fills the whole view with no margin for labels, which
        // are turned off below anyway.
        chart.setMinOffset(0f)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        // 背景颜色
        chart.setBackgroundColor(Color.WHITE)
        // 不显示图表的描述
        chart.description.isEnabled = false
        // 不响应触摸
        chart.setTouchEnabled(false)
        // 不显示表格颜色
        chart.setDrawGridBackground(false)
        // 不显示边框
        chart.setDrawBorders(false)
        //不充许拖拽
        chart.setDragEnabled(false)

        //<editor-fold desc="=========是否在手机上以触摸的方式缩放图表了===========">
        // 是否充许图表缩放,x,y轴都适用
        chart.setScaleEnabled(false)
        // 充许X轴缩放
        chart.setScaleXEnabled(false)
        // 充许y轴缩放
        chart.setScaleYEnabled(false)
        // 若没有设置禁止缩放，两指（不是双击）是可以任意放缩的
        chart.setPinchZoom(false)
        //</editor-fold desc="=========是否在手机上以触摸的方式缩放图表了===========">

        //<editor-fold desc="=========x轴===========">
        val xAxis: XAxis = chart.xAxis
        // 设置X轴显示位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // 值为false不绘制轴线本身（x轴），绘制：刻度线和网格线
        xAxis.setDrawAxisLine(true)
        // 设置轴线宽度
        xAxis.axisLineWidth = 0.5F
        xAxis.axisLineColor = Color.parseColor("#B0B2C5")
        // 是否拥有X轴，显示上面的横线
        xAxis.isEnabled = true
        xAxis.setDrawLabels(false) // 是否绘制标签
        xAxis.setDrawGridLines(false) // 是否绘制网格线
        //</editor-fold desc="=========x轴===========">

        //<editor-fold desc="=========y轴===========">
        val maximum = data.initialWeight.toFloat()
        // The left axis runs from targetWeight at the bottom to initialWeight at the top, so a
        // line that moves down shows progress toward the target.
        val minimum = data.targetWeight.toFloat()

        //不绘制右边的Y轴
        val yAxisR = chart.axisRight
        yAxisR.isEnabled = false

        /*y轴坐标点（x轴为水平方向轴，y轴为垂直方向轴，一个轴有最大值）*/
        val yAxisLeft = chart.axisLeft

        yAxisLeft.axisMaximum = maximum
        yAxisLeft.axisMinimum = minimum

        // 值为false不绘制轴本身（y轴），绘制：刻度线和网格线
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawLabels(false) // 是否绘制标签
        yAxisLeft.setDrawGridLines(false) // 是否绘制网格线
        //</editor-fold desc="=========y轴===========">

        //<editor-fold desc="=========关联到网格上===========">
        val values = ArrayList<Entry>()
        val values1 = ArrayList<Entry>()

        // 设置图标上数据
        val dayDiffer = DateUtils.getDayDiffer(data.startDate, data.endDate)
        // Weight records are keyed by calendar day as yyyyMMdd. If several records fall on the
        // same day, the last one in the list wins.
        val tmpLst = mutableMapOf<String, WeightChangeRecordInfo>()
        // A null record list is treated as empty. The chart then gets no weight points, but it
        // still gets the day range.
        val weightRecordList =
            if (data.weightRecordList == null) mutableListOf() else data.weightRecordList!!
        for (i in weightRecordList.indices) {
            val wcrInfo = weightRecordList[i]
            val key = DateUtils.formatDate(wcrInfo.date, "yyyyMMdd")
            tmpLst[key] = wcrInfo
        }

        // The calendar starts at startDate and moves one day each pass. Example: dayDiffer = 3
        // gives x = 1, 2, 3 for the start day and the next two days.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = data.startDate
        // If the date span is less than one day, both entry lists stay empty and the chart has no
        // points.
        if (dayDiffer >= 1) {
            for (i in 1..dayDiffer) {
                val key = DateUtils.formatDate(calendar.timeInMillis, "yyyyMMdd")
                if (tmpLst.containsKey(key)) {
                    val wcrInfo = tmpLst[key]
                    if (wcrInfo != null) {
                        val weight = wcrInfo.weight
                        // Days without a record add no entry, so the curve joins only the days
                        // that have a recorded weight.
                        values.add(Entry(i.toFloat(), weight))
                    }
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // Every day gets a zero point in values1. set2 is drawn invisibly, so the x range
                // still covers the whole plan even when few weights are recorded.
                values1.add(Entry(i.toFloat(), 0f))
            }
        }

        val tmpColor = Color.parseColor("#E6A6E3")
        // 创建set1数据集，并设置和绑定了数据集集合set1（set1:即需要显示在图表上的一组数据）
        val set1 = LineDataSet(values, "本周趋势")
        setDataAttrsA(set1, tmpColor)

        // setDataAttrsB does not read the colour argument, so the 0 passed here has no effect.
        val set2 = LineDataSet(values1, "2")
        setDataAttrsB(set2, 0)
        //</editor-fold desc="=========关联到网格上===========">

        /*
         * 图例样例
         */
        val legend: Legend = chart.legend // 改变“本周趋势”的样式
        legend.isEnabled = false
        /*
         * 将多组数据添加到折线上
         */
        val chartData = LineData(set2, set1)
        // set2 is listed before set1 in the LineData, so the invisible span line comes first and
        // the visible weight curve comes after it.
        chart.data = chartData
    }


    /**
     * 给LineDataSet配置属性
     * @param tmpColor 颜色
     */
    private fun setDataAttrsA(ds: LineDataSet, tmpColor: Int) {
        // The circle settings are kept, but setDrawCircles(false) below means no point markers are
        // drawn.
        ds.setCircleColor(tmpColor)
        ds.setDrawCircleHole(true)
        ds.setCircleHoleColor(tmpColor)
        ds.circleRadius = 2.0f
        ds.setDrawCircles(false)
        ds.lineWidth = 1f // 设置线宽
        ds.color = tmpColor // 设置折线颜色
        // 设置模式为贝塞尔曲线
        ds.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

        /*
         * 折线上小圆点的样式及数据值的设置
         */
        ds.setDrawFilled(true)
        // The fill drawable is loaded from the application context and only shows because
        // setDrawFilled(true) is set just above.
        ds.fillDrawable = ContextCompat.getDrawable(
            AppConstants.context,
            R.drawable.icon_my_plan_dt_jf_shape_chart_fill_1
        )
        // 不显示点的值
        ds.setDrawValues(false)
        // 点处的字体颜色
        ds.valueTextColor = Color.TRANSPARENT
        ds.valueTextSize = 10F // 点处字体大小
    }

    /**
     * 给LineDataSet配置属性
     */
    private fun setDataAttrsB(ds: LineDataSet, tmpColor: Int) {
        // Hides the data set completely: no circles, no fill, no values, a transparent colour and
        // zero line width. It adds only x-range data to the chart.
        ds.setDrawCircles(false)
        ds.setDrawFilled(false)
        //是否显示值
        ds.setDrawValues(false)
        // 不显示曲线
        ds.color = Color.TRANSPARENT
        ds.lineWidth = 0f // 线宽
    }

    /**
     * A null result leaves the adapter as it is. Otherwise dividers go only between plans: 3 plans
     * give [P, D, P, D, P], 5 items in all.
     */
    private fun startLoadData() {
        launchStart(block = {
            HttpService.getSamplePlanInfoLst()
        }, success = { result ->
            LogUtil.i(TAG, "startLoadData_success(),result.size()=${result?.size}")
            result?.let {
                // 计划之间插入分割线
                val list = mutableListOf<Any>()
                for (i in result.indices) {
                    list.add(result[i])
                    if (i != result.size - 1) {
                        list.add(DividerItem())
                    }
                }
                // setNewInstance replaces all items, so each load shows only the latest server
                // list.
                mAdapter.setNewInstance(list)
            }
        }, error = { exception ->
            LogUtil.e(TAG, "startLoadData_error(),errMsg=${exception.message}")
        }, pre = {
            startReq()
        }, complete = {
            stopReq()
        })
    }
    //</editor-fold desc="=========处理方法区===========">

    //<editor-fold desc="=========实现方法区===========">
    override fun onCreate(savedInstanceState: Bundle?) {
        // The child click ids and listener are set before the adapter is attached, and data
        // loading starts only after the adapter and action bar are ready.
        super.onCreate(savedInstanceState)

        UU.add(EVENT_ID, "${EVENT_ID}_view")

        //标题
        abSetTitleTextStr("我的计划")

        //初始化具体内容
        mAdapter.addChildClickViewIds(R.id.cl_jf_cv_delete_btn)
        mAdapter.setOnItemChildClickListener(this)
        mBinding.actMyPlanLstRv.adapter = mAdapter

        //右侧操作按钮
        val layoutActionBarRightTv =
            mActionBarViewBinding.layoutActionBarRightTv
        layoutActionBarRightTv.text = "新建计划"
        layoutActionBarRightTv.visibility = View.VISIBLE
        layoutActionBarRightTv.setOnClickListener(this)

        //加载数据
        startLoadData()
    }

    /**
     * The base activity calls this to inflate the body layout, which includes the RecyclerView
     * used in onCreate.
     */
    override fun inflateBodyViewBinding(): ActMyPlanLstBinding =
        ActMyPlanLstBinding.inflate(layoutInflater)
    //</editor-fold desc="=========实现方法区===========">

    init {
        // The init block runs while the object is built, before onCreate, so mAdapter and its
        // binders exist when onCreate attaches it. Items are matched to binders by their class.
        mAdapter = BaseBinderAdapter()
        mAdapter.addItemBinder(SamplePlanInfo::class.java, SamplePlanInfoBinder())
        mAdapter.addItemBinder(DividerItem::class.java, MySamplePlanDividerBinder())
    }

    //<editor-fold desc="=========Adapter内部类区===========">
    /**
     * 预制计划选项绑定
     */
    private inner class SamplePlanInfoBinder : QuickItemBinder<SamplePlanInfo>() {
        /**
         * Runs on every bind, including recycled views, so each text and image is set in both
         * branches to overwrite the values left from an earlier plan.
         */
        override fun convert(holder: BaseViewHolder, data: SamplePlanInfo) {
            holder.setText(R.id.cl_jf_me_plan_cv_cw_tv, "第${data.currentWeek}/${data.totalWeek}周")
            holder.setText(
                R.id.cl_jf_me_v1_create_time_tv,
                DateUtils.formatDate(data.startDate, "yyyy.MM.dd") + "创建"
            )
            holder.setText(
                R.id.cl_jf_me_v1_end_time_tv,
                DateUtils.formatDate(data.endDate, "yyyy.MM.dd")
            )
            holder.setText(R.id.cl_jf_me_plan_cv_td_tv, "${data.completeDay}/${data.totalDay}天")
            holder.setText(
                R.id.cl_jf_me_plan_cv_i_weight_tv,
                "${NumberUtils.formatDoubleV2(data.initialWeight)}斤"
            )
            holder.setText(
                R.id.cl_jf_me_plan_cv_t_weight_tv,
                "${NumberUtils.formatDoubleV2(data.targetWeight)}斤"
            )
            // A negative loseWeight is shown as 0 instead of a weight gain.
            holder.setText(
                R.id.cl_jf_me_plan_cv_lose_weight_tv,
                "${NumberUtils.formatDoubleV2(if (data.loseWeight < 0) 0.0 else data.loseWeight)}斤"
            )
            holder.setText(R.id.cl_jf_me_plan_cv_ori_bmi_tv, NumberUtils.formatDoubleV2(data.bmi))
            holder.setText(
                R.id.cl_jf_me_plan_cv_cur_bmi_tv,
                NumberUtils.formatDoubleV2(data.currentBmi)
            )

            holder.setText(R.id.cl_jf_me_plan_cv_exercise_place_tv,
                UserProfile.toTipsByPlaceList(data.exercisePlaceList)
            )
            holder.setText(
                R.id.cl_jf_cv_origin_score_tv,
                "${NumberUtils.formatFloatV2(data.initialScore)}分"
            )
            holder.setText(
                R.id.cl_jf_cv_target_score_tv,
                "${NumberUtils.formatFloatV2(data.currentScore)}分"
            )

            // The delete button is shown only on completed plans, so a running plan cannot be
            // deleted from this list.
            val completed = data.isCompleted()
            holder.setVisible(R.id.cl_jf_cv_delete_btn, completed)
            if (completed) {
                holder.setText(R.id.cl_jf_me_plan_cv_completed_tv, "已结束")
                holder.setImageResource(R.id.cl_jf_me_v1_bg_iv, R.drawable.z_colorful_bg_1)
            } else {
                holder.setText(R.id.cl_jf_me_plan_cv_completed_tv, "进行中")
                holder.setImageResource(R.id.cl_jf_me_v1_bg_iv, R.drawable.z_colorful_bg_2)
            }

            holder.setText(
                R.id.cl_jf_me_plan_v3_target_i_weight_tv,
                NumberUtils.formatDoubleV2(data.initialWeight)
            )
            holder.setText(
                R.id.cl_jf_me_plan_v3_target_t_weight_tv,
                NumberUtils.formatDoubleV2(data.targetWeight)
            )

            holder.setText(
                R.id.cl_jf_me_v2_start_time_tv,
                DateUtils.formatDate(data.startDate, "yyyy.MM.dd")
            )
            holder.setText(
                R.id.cl_jf_me_v2_end_time_tv,
                DateUtils.formatDate(data.endDate, "yyyy.MM.dd")
            )

            // The chart data is rebuilt on every bind, so a recycled chart never keeps another
            // plan's curve.
            val chart = holder.getView<LineChart>(R.id.cl_jf_me_v2_line_chart)
            initChartView(chart, data)
        }

        override fun getLayoutId(): Int = R.layout.item_jf_sub_my_plan

    }

    /**
     * 分割线1绑定
     */
    private class MySamplePlanDividerBinder : QuickItemBinder<DividerItem>() {
        /**
         * Divider items carry no data, so the layout is shown as it is and nothing is bound.
         */
        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }

        override fun getLayoutId(): Int = R.layout.item_jf_sub_divider_1
    }
    //</editor-fold desc="=========Adapter内部类区===========">

}
