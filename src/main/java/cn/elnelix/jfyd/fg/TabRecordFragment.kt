/*
 * Shows the user's body record screen: three weight figures, height, score, a gender image and six
 * body measurements with colored tips, plus a line chart of weights across the current week.
 * initViews and the refresh events each start two independent loads; the health info load fills
 * mHealthRecordInfo and redraws the figures through updateViews, and the weight list load stores
 * myWeightChangeInfoLst and rebuilds the chart. Measurement clicks need mHealthRecordInfo, so when
 * it is still null they trigger a health info load that opens the record page once the data
 * arrives.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.activity.BodyCirRecordActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabRecordBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.fc.HealthRecordInfo
import cn.elnelix.jfyd.model.jf.WeekInfoResult
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.nb.base.bus.BaseEvent
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.NumberUtils
import com.blankj.utilcode.util.SpanUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class TabRecordFragment : SuperFragment<FgTabRecordBinding>(), View.OnClickListener {

    /**
     * Lazy, so it reads mBinding on first use; initChartView is the only reader and runs from a
     * load callback after initViews has started the loads.
     */
    private val chart: LineChart by lazy { mBinding.fgTabRecordChartVv }

    /**
     * Latest health data, from the network or from the local cache; stays null until the first
     * load delivers, and both updateViews and gotoRecordPage check for that.
     */
    private var mHealthRecordInfo: HealthRecordInfo? = null
    /**
     * Kept between loads so the chart can be rebuilt from the last list even when a newer request
     * does not replace it.
     */
    private var myWeightChangeInfoLst: List<WeightChangeRecordInfo>? = null

    /**
     * Both event codes trigger the same pair of reloads; any other code only reaches the base
     * handler.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        val what = evt.what
        if (what == WhatHelper.WHAT_REFRESH_HEALTH_RECORD_INFO) {
            startLoadWeightChangeInfo("executeEvent_1()")
            startLoadHealthInfo("executeEvent_1()")
        } else if (evt.what == WhatHelper.WHAT_USER_RELEASE_SUC) {
            startLoadWeightChangeInfo("executeEvent_2()")
            startLoadHealthInfo("executeEvent_2()")
        }
    }

    /**
     * With no health data yet, the type is passed on as clickType so startLoadHealthInfo opens the
     * page after loading, instead of the click being dropped.
     */
    private fun gotoRecordPage(type: Int) {
        val healthRecordInfo = mHealthRecordInfo
        if (healthRecordInfo == null) {
            LogUtil.e(TAG, "gotoRecordPage()")
            startLoadHealthInfo("gotoRecordPage()", type)
            return
        }
        activity?.let { activity ->
            val intent = BodyCirRecordActivity.createIntent(activity, type, healthRecordInfo)
            startActivity(intent)
        }
    }

    /**
     * Skips all updates on null, so the views keep whatever they last showed.
     */
    private fun updateViews() {
        val info = mHealthRecordInfo
        if (info == null) {
            LogUtil.e(TAG, "updateViews(), info is null")
            return
        }
        LogUtil.i(TAG, "updateViews()")
        // 体重
        mBinding.fgTabRecordWeightInitTv.text = NumberUtils.formatDoubleV1(info.initialWeight / 2.0)
        mBinding.fgTabRecordWeightCurrentTv.text = NumberUtils.formatDoubleV1(info.currentWeight / 2.0)
        mBinding.fgTabRecordWeightTargetTv.text = NumberUtils.formatDoubleV1(info.targetWeight / 2.0)
        // 身高
        mBinding.fgTabRecordHeightTv.text = "身高：" + info.height
        // 积分
        mBinding.fgTabRecordScoreTv.text = NumberUtils.formatDoubleV2(info.currentScore)
        // 性别
        mBinding.fgTabRecordGenderIv.setImageResource(if (info.isMan()) R.drawable.pic_nv11 else R.drawable.pic_nv12)
        // 数据
        val tvLst: List<TextView> = listOf(
            mBinding.fgTabRecordXiongWeiNumTv, mBinding.fgTabRecordFuBuNumTv, mBinding.fgTabRecordDaTuiNumTv,
            mBinding.fgTabRecordBiWeiNumTv, mBinding.fgTabRecordTunWeiNumTv, mBinding.fgTabRecordXiaoTuiWeiNumTv
        )
        // Index i of this list feeds the text view at index i of tvLst, so the two lists must keep
        // the same order and length.
        val dataLst: List<Double> = listOf(
            info.chestCir, info.waistLine, info.thighCir,
            info.armCir, info.hipLine, info.calfCir
        )
        tvLst.forEachIndexed { index, appCompatTextView ->
            val double = dataLst[index]
            // Zero or negative means no measurement; INVISIBLE rather than GONE keeps the cell's
            // space so the grid does not shift.
            if (double <= 0) {
                appCompatTextView.text = ""
                appCompatTextView.visibility = View.INVISIBLE
            } else {
                appCompatTextView.visibility = View.VISIBLE
                val spanUtils = SpanUtils.with(appCompatTextView)
                    .append(NumberUtils.formatDoubleV2(double)).setFontSize(15, true).setForegroundColor(
                        Color.BLACK)
                    .append("\ncm").setFontSize(10, true).setForegroundColor(Color.parseColor("#646774"))
                // Builds the styled text, number over a smaller "cm" line, and sets it on the text
                // view.
                spanUtils.create()
            }
        }

        // 推荐等级
        mBinding.fgTabRecordXiongWeiTipsTv.text = info.chestCirTips
        mBinding.fgTabRecordFuBuTipsTv.text = info.waistLineTips
        mBinding.fgTabRecordDaTuiTipsTv.text = info.thighCirTips
        mBinding.fgTabRecordBiWeiTipsTv.text = info.armCirTips
        mBinding.fgTabRecordTunWeiTipsTv.text = info.hipLineTips
        mBinding.fgTabRecordXiaoTuiWeiTipsTv.text = info.calfCirTips

        val txt4YouXiu = "优秀"
        val tvTipsLst = listOf<TextView>(
            mBinding.fgTabRecordXiongWeiTipsTv, mBinding.fgTabRecordFuBuTipsTv, mBinding.fgTabRecordDaTuiTipsTv,
            mBinding.fgTabRecordBiWeiTipsTv, mBinding.fgTabRecordTunWeiTipsTv, mBinding.fgTabRecordXiaoTuiWeiTipsTv
        )
        val colorYouXiu = Color.parseColor("#FFC847")
        val colorBuXuYao = Color.parseColor("#F37084")
        // Only tips whose text exactly equals txt4YouXiu get the first color; every other tip,
        // including an empty one, gets the second.
        tvTipsLst.forEach { tv -> tv.setTextColor(if (tv.text.toString() == txt4YouXiu) colorYouXiu else colorBuXuYao) }
    }


    /**
     * A null list is treated as empty, which leaves the chart cleared and showing its no-data
     * text.
     */
    private fun initChartView(weightChangeInfoLst: List<WeightChangeRecordInfo>?) {
        // 获取数据
        val dataLst = weightChangeInfoLst ?: ArrayList()
        LogUtil.i(TAG, "initChartView(),dataLst.size()=${dataLst.size}")

        // 数据保存到map中
        var minWeightVal = 0f
        // Keyed by day; when two records share a date the later one replaces the earlier, and only
        // one point per day is plotted.
        val dataMap: MutableMap<String, WeightChangeRecordInfo> = LinkedHashMap()
        for (item in dataLst) {
            val dateKey = DateUtils.formatDate(item.date, "yyyyMMdd")
            dataMap[dateKey] = item
            // Zero means "no minimum yet", so the first record seeds the minimum and later records
            // lower it.
            if (minWeightVal == 0f) {
                minWeightVal = item.weight
            } else if (item.weight < minWeightVal) {
                minWeightVal = item.weight
            }
        }

        // The y floor is half the smallest weight minus 30, but never below 30: a minimum of 150
        // gives 75 - 30 = 45, a minimum of 100 gives 20, raised to 30, and an empty list gives
        // -30, also raised to 30.
        var yMinVal = minWeightVal / 2 - 30
        if (yMinVal < 30f) {
            yMinVal = 30f
        }

        // 样式
        val chart = chart

        // 偏移
        chart.setMinOffset(0f)
        // The negative left offset pulls the plot toward the left edge.
        chart.setExtraOffsets(-10f, 10f, 10f, 10f)

        chart.setNoDataText("本周还未记录过体重哦~")
        chart.setNoDataTextColor(Color.parseColor("#C8CACD"))

        // 背景
        chart.setBackgroundColor(Color.WHITE)
        // 描述显示
        chart.description.isEnabled = false
        // With touch off, the drag and scale settings below only keep the chart fixed if touch is
        // enabled again.
        chart.setTouchEnabled(false)
        // 没有网格
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        //  没有缩放
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(false)
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(false)

        // x轴样式
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineWidth = 0.5f
        xAxis.axisLineColor = Color.parseColor("#B0B2C5")
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.textSize = 8f
        xAxis.textColor = Color.parseColor("#C8CACD")
        xAxis.yOffset = 7f
        xAxis.xOffset = -5f
        xAxis.setDrawGridLines(true) // 显示点之间的线
        xAxis.gridLineWidth = 0.5f
        xAxis.gridColor = Color.parseColor("#F1F2F5")
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return toWeekText(value)
            }
        }

        // y轴样式
        val yAxis = chart.axisLeft
        yAxis.isEnabled = true
        yAxis.setDrawLabels(true)
        yAxis.zeroLineColor = Color.BLACK
        yAxis.zeroLineWidth = 0f
        yAxis.setDrawZeroLine(false)
        yAxis.setDrawGridLines(true)
        yAxis.gridLineWidth = 0.5f
        yAxis.gridColor = Color.parseColor("#F1F2F5")
        yAxis.textColor =  Color.parseColor("#C8CACD")
        // Forces exactly five evenly spaced labels from axisMinimum up to the axis top.
        yAxis.setLabelCount(5, true)
        yAxis.textSize = 8f
        yAxis.axisMinimum = yMinVal
        yAxis.xOffset = 15f

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // Each week slot i is plotted at x = i + 1, which is the range toWeekText labels.
        val weekInfoLst = WeekInfoResult.weekLst
        val chartEntryLstA: MutableList<Entry> = ArrayList()
        val chartEntryLstB: MutableList<Entry> = ArrayList()
        val size = weekInfoLst.size
        for (i in 0 until size) {
            val weekInfo = weekInfoLst[i]
            val dateKey = DateUtils.formatDate(weekInfo.timeMillis, "yyyyMMdd")
            // A slot gets a point in set A only when a record exists for that exact day, so days
            // with no record leave gaps.
            if (dataMap.containsKey(dateKey)) {
                val value = dataMap[dateKey]
                if (value != null) {
                    // The halved weight goes through formatDoubleV2's text and is parsed back to
                    // Float, so the point matches the formatted value.
                    val weightVal = NumberUtils.formatDoubleV2(value.weight / 2.0).toFloat()
                    chartEntryLstA.add(Entry((i + 1).toFloat(), weightVal))
                }
            }
            // Set B has an entry at every slot, so the x range covers the whole week even when
            // only a few days have weights; setDataAttrsB makes it invisible.
            chartEntryLstB.add(Entry((i + 1).toFloat(), 0f))
        }

        val lineDataSetB = LineDataSet(chartEntryLstB, "B")
        setDataAttrsB(lineDataSetB)
        val lineDataSetA = LineDataSet(chartEntryLstA, "A")
        setDataAttrsA(lineDataSetA)

        // 图例
        val legend = chart.legend
        legend.isEnabled = false
        legend.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        legend.textSize = 10f
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 10f
        legend.formToTextSpace = 3f
        legend.setDrawInside(false)

        // With no weight points the chart data is cleared, so the no-data text can show instead
        // of an empty week.
        if (chartEntryLstA.isNotEmpty()) {
            // B comes first so the visible line A is drawn over it.
            val dataSets = arrayOf<ILineDataSet>(lineDataSetB, lineDataSetA)
            val data = LineData(*dataSets)
            chart.data = data
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // Without weight points, set B alone would draw an empty week, so the chart is cleared
            // and shows its no-data text instead.
            chart.clear()
        }
    }

    private fun setDataAttrsA(ds: LineDataSet) {
        val color = Color.parseColor("#BCD66A")
        ds.setCircleColor(color)
        ds.setDrawCircleHole(true)
        ds.circleHoleColor = color
        ds.lineWidth = 1f
        ds.color = color
        ds.circleRadius = 2f
        ds.setDrawFilled(true)
        // The fill under line A comes from a drawable resource rather than a flat color.
        ds.fillDrawable = ContextCompat.getDrawable(AppConstants.context, R.drawable.gradient_line_chart_fill)
        ds.setDrawValues(true)
        ds.valueTextColor = Color.BLACK
        ds.valueTextSize = 9f
    }

    /**
     * No circles, fill or values and a transparent line: the set only stretches the x range.
     */
    private fun setDataAttrsB(ds: LineDataSet) {
        ds.setDrawCircles(false)
        ds.setDrawFilled(false)
        ds.setDrawValues(false)
        ds.color = Color.TRANSPARENT
    }

    /**
     * clickType defaults to -1, meaning "do not navigate"; a value of 0 or more opens the record
     * page for that type after the data loads.
     */
    private fun startLoadHealthInfo(from: String, clickType: Int = -1) {
        LogUtil.i(TAG, "startLoadHealthInfo(),from=$from")
        startReq()
        launchStart({
            // 网络失败时使用本地缓存
            try {
                // Any exception from the request falls back to the cached health info, so an
                // offline user still sees the last saved record.
                HttpService.getHealthRecordInfo()
            } catch (e: Exception) {
                MySpUtils.getHealthInfo()
            }
        }, { info ->
            mHealthRecordInfo = info
            // Navigation happens after the views update and only if the result, network or cached,
            // is not null.
            updateViews()
            val healthRecordInfo = mHealthRecordInfo
            if (healthRecordInfo != null && clickType >= 0) {
                activity?.let { activity ->
                    val intent = BodyCirRecordActivity.createIntent(activity, clickType, healthRecordInfo)
                    startActivity(intent)
                }
            }
        }, {
            LogUtil.e(TAG, "startLoadHealthInfo_error(),errMsg=${it.message}")
        }, {
        }, {
            // stopReq here pairs with the startReq at the top of this method.
            stopReq()
        })
    }


    private fun startLoadWeightChangeInfo(from: String) {
        LogUtil.i(TAG, "startLoadWeightChangeInfo(),from=$from")
        startReq()
        launchStart({
            HttpService.getWeightChangeRecordInfoLst()
        }, {
            // Stored before the empty check, so an empty result also replaces the previous list.
            myWeightChangeInfoLst = it
            if (it.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }, {
            LogUtil.e(TAG, "startLoadWeightChangeInfo_error(),errMsg=${it.message}")
        }, {
        }, {
            stopReq()
            // The chart is rebuilt in the same callback as stopReq rather than in the success
            // callback, from myWeightChangeInfoLst, which keeps its previous value if this request
            // did not update it.
            initChartView(myWeightChangeInfoLst)
        })
    }

    private fun showRecordWeightDialog(type: Int) {
        // The dialog is attached to childFragmentManager, so it belongs to this fragment.
        val mDialog = DialogWeightRecordFragment.create(childFragmentManager, type)
        mDialog.startShow()
    }

    override fun inflateViewBinding(): FgTabRecordBinding {
        return FgTabRecordBinding.inflate(layoutInflater)
    }

    /**
     * Every listener is registered before the loads start, so clicks work while data is still
     * loading.
     */
    override fun initViews() {
        UU.add(EVENT_ID, "auto_data_view")
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.fgPubTopStatusBarView)

        mBinding.fgTabRecordWeightInitLayout.setOnClickListener(this)
        mBinding.fgTabRecordWeightCurrentLayout.setOnClickListener(this)
        mBinding.fgTabRecordWeightTargetLayout.setOnClickListener(this)
        mBinding.fgTabRecordXiongWeiHotTv.setOnClickListener(this)
        mBinding.fgTabRecordFuBuHotTv.setOnClickListener(this)
        mBinding.fgTabRecordDaTuiHotTv.setOnClickListener(this)
        mBinding.fgTabRecordBiWeiHotTv.setOnClickListener(this)
        mBinding.fgTabRecordTunWeiHotTv.setOnClickListener(this)
        mBinding.fgTabRecordTiWeiLayout.setOnClickListener(this)
        mBinding.fgTabRecordXiaoTuiWeiHotTv.setOnClickListener(this)

        // The two loads run independently; neither waits for the other.
        startLoadWeightChangeInfo("initViews()")
        startLoadHealthInfo("initViews()")
    }

    override fun showEmptyView() {
        mBinding.fgTabRecordNoDataTipsIv.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        mBinding.fgTabRecordNoDataTipsIv.visibility = View.INVISIBLE
    }

    /**
     * Tiles 1 to 3 open the weight dialog with their type, and only the current weight tile logs
     * an event; the other views open the record page with their own type numbers.
     */
    override fun onClick(v: View?) {
        if(v == mBinding.fgTabRecordWeightInitLayout){
            showRecordWeightDialog(1)
        }else if(v == mBinding.fgTabRecordWeightCurrentLayout){
            UU.add(EVENT_ID, "auto_data_weight_click")
            showRecordWeightDialog(2)
        }else if(v == mBinding.fgTabRecordWeightTargetLayout){
            showRecordWeightDialog(3)
        }else if(v == mBinding.fgTabRecordXiongWeiHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "胸围")
            gotoRecordPage(6)
        }else if(v == mBinding.fgTabRecordFuBuHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "腰围")
            gotoRecordPage(3)
        }else if(v == mBinding.fgTabRecordDaTuiHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "大腿围")
            gotoRecordPage(1)
        }else if(v == mBinding.fgTabRecordBiWeiHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "臂围")
            gotoRecordPage(4)
        }else if(v == mBinding.fgTabRecordTunWeiHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "臀围")
            gotoRecordPage(5)
        }else if(v == mBinding.fgTabRecordTiWeiLayout){
            UU.add(EVENT_ID, "auto_data_body_record_click")
            gotoRecordPage(0)
        }else if(v == mBinding.fgTabRecordXiaoTuiWeiHotTv){
            UU.add(EVENT_ID, "auto_data_body_click", "小腿围")
            gotoRecordPage(2)
        }
    }

    /**
     * Exact float match on the slot positions 1 to 7 set in initChartView; any other value,
     * including slots past the seventh, gets an empty label.
     */
    private fun toWeekText(x: Float): String {
        return when (x) {
            1f -> "周一"
            2f -> "周二"
            3f -> "周三"
            4f -> "周四"
            5f -> "周五"
            6f -> "周六"
            7f -> "周日"
            else -> ""
        }
    }

    companion object {
        /**
         * Shared event ID for every UU.add call in this fragment.
         */
        private const val EVENT_ID = "auto_data"
    }

}
