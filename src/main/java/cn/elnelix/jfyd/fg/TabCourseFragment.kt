/*
 * Shows a course list filtered by a training place and a training pose, each chosen from its own
 * list, and reloads courses from HttpService whenever either choice changes. initViews fills both
 * filter lists with the createByALL entry at index 0, makes that entry the current choice,
 * registers this fragment as click listener on all three adapters and starts the first load.
 * onItemClick moves the checked flag and current choice, reloads and records an event with UU, or
 * opens the detail screen for a course. A nested scroll listener records each visible course only
 * once for as long as that listener exists.
 */
package cn.elnelix.jfyd.fg

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elnelix.jfyd.activity.CourseDetailActivity
import cn.elnelix.jfyd.ah.QueryCourseBinder
import cn.elnelix.jfyd.ah.QueryPlaceAdapter
import cn.elnelix.jfyd.ah.QueryPoseAdapter
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabCourseBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.PoseTextInfo
import cn.elnelix.jfyd.model.fc.QaPlaceInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.stat.UU
import cn.nb.base.bus.LogUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.LinkedHashMap

class TabCourseFragment : SuperFragment<FgTabCourseBinding>(), OnItemClickListener {
    companion object {
        /**
         * Shared event id for every UU.add call here and in the scroll listener.
         */
        private const val EVENT_ID = "auto_course_list"
    }

    override fun inflateViewBinding(): FgTabCourseBinding {
        return FgTabCourseBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until initViews sets it; startLoadData then sends 0 as the place id.
     */
    private var curQaPlaceInfo: QaPlaceInfo? = null
    private val mPlaceInfoAdapter: QueryPlaceAdapter by lazy { QueryPlaceAdapter() }

    private var curPoseTextInfo: PoseTextInfo? = null
    private val mPoseTextInfoAdapter: QueryPoseAdapter by lazy { QueryPoseAdapter() }

    /**
     * Each CourseInfo item is drawn by QueryCourseBinder; the scroll listener reads this same
     * adapter.
     */
    private val mCourseInfoAdapter = BaseBinderAdapter().apply {
        addItemBinder(CourseInfo::class.java, QueryCourseBinder())
    }

    /**
     * Sends the numValue of the current place and pose, or 0 for either when unset, and calls
     * startReq. The complete callback calls stopReq to match it. On success the list is replaced
     * by a copy of the result, and a null result keeps the old list. On error the retry view is
     * shown. The from argument is only logged.
     */
    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        val xwPlaceId = curQaPlaceInfo?.numValue ?: 0
        val xwPoseId = curPoseTextInfo?.numValue ?: 0
        startReq()
        launchStart(
            block = { HttpService.getCourseInfoLst(xwPlaceId, xwPoseId) },
            success = {
                hideRetryView()
                it?.apply { mCourseInfoAdapter.setNewInstance(it.toMutableList()) }
            },
            error = {
                LogUtil.e(TAG, "startLoadData_error(),errMsg=${it.message}")
                showRetryView()
            },
            pre = {},
            complete = { stopReq() })
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()
        // Hides the retry view before reloading; a new error shows it again.
        hideRetryView()
        startLoadData("重试")
    }

    override fun initViews() {
        UU.add(EVENT_ID, "auto_course_list_view")
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.fgPubTopStatusBarView)

        mBinding.fgTabCourseTopRv1.adapter = mPlaceInfoAdapter.apply {
            setOnItemClickListener(this@TabCourseFragment)
            val lst = Answer5Binder.buildDataList().toMutableList()
            val cur = QaPlaceInfo.createByALL()
            // Putting the entry at index 0 makes first() choose it, and the choice must exist
            // before startLoadData at the end of initViews.
            lst.add(0, cur)
            curQaPlaceInfo = lst.first()
            setNewInstance(lst)
        }

        mBinding.fgTabCourseTopRv2.adapter = mPoseTextInfoAdapter.apply {
            setOnItemClickListener(this@TabCourseFragment)
            // The returned list is changed in place with add, so it must be mutable.
            val lst = PoseTextInfo.buildDataList()
            val cur = PoseTextInfo.createByALL()
            lst.add(0, cur)
            curPoseTextInfo = lst.first()
            setNewInstance(lst)
        }

        mBinding.fgTabCourseRv3.adapter = mCourseInfoAdapter.apply {
            setOnItemClickListener(this@TabCourseFragment)
        }.also {
            // The listener is given this same adapter, so it reads whatever list the last load
            // set.
            mBinding.fgTabCourseRv3.addOnScrollListener(TabCourseLstScrollerListener(it))
        }

        startLoadData("onCreate()")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no host activity, the click is ignored for all three lists.
        val act = activity ?: return
        when (adapter) {
            mPlaceInfoAdapter -> {
                mPlaceInfoAdapter.apply {
                    // Only the tapped index ends up checked. For example, tapping position 2 of 5
                    // clears 0, 1, 3 and 4. The whole range is refreshed because the old checked
                    // row could be anywhere.
                    for (idx in 0 until data.size) {
                        val info = mPlaceInfoAdapter.getItem(idx)
                        info.checked = (idx == position)
                        if (info.checked) {
                            curQaPlaceInfo = info
                        }
                    }
                    notifyItemRangeChanged(0, data.size)
                }
                startLoadData("切换训练部位")
                UU.add(EVENT_ID, "auto_course_list_body_click")
            }

            mPoseTextInfoAdapter -> {
                mPoseTextInfoAdapter.apply {
                    for (idx in 0 until data.size) {
                        val info = mPoseTextInfoAdapter.getItem(idx)
                        info.checked = (idx == position)
                        if (info.checked) {
                            curPoseTextInfo = info
                        }
                    }
                    notifyItemRangeChanged(0, data.size)
                }
                startLoadData("切换训练姿势")
                UU.add(EVENT_ID, "auto_course_list_post_click")
            }

            mCourseInfoAdapter -> {
                // Items that are not CourseInfo are ignored.
                val info = mCourseInfoAdapter.getItem(position) as? CourseInfo ?: return
                UU.add(EVENT_ID, "auto_course_list_cell_click", info.title)
                startActivity(CourseDetailActivity.createIntent(act, info))
            }
        }
    }

    private class TabCourseLstScrollerListener(val mAdapter: BaseBinderAdapter) : RecyclerView.OnScrollListener() {
        /**
         * Keys of courses already recorded. Because it outlives reloads, a course shown again
         * after a filter change is not recorded twice. A key looks like "7_Yoga".
         */
        val tjMap: MutableMap<String, String> = LinkedHashMap()
        private val TAG = "TAG_" + TabCourseFragment::class.java.simpleName

        // Reports each visible course once, keyed by id and title.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Requires the list to use a LinearLayoutManager, or this cast throws.
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            val headerCount = mAdapter.headerLayoutCount
            val dataCount = mAdapter.data.size
            val itemCount = mAdapter.itemCount
            // With no data, nothing is recorded, even if header rows are visible.
            if (dataCount <= 0){
                return
            }
            // For example, with one header and rows 0 to 3 visible, row 0 is skipped as the header
            // and rows 1 to 3 map to data indexes 0 to 2.
            for (idx in first until (last + 1)) {
                if (idx >= itemCount || idx < 0) {
                    continue
                }
                if ((headerCount > 0) && (idx <= headerCount - 1)) {
                    continue
                }
                val dataIdx = idx - headerCount
                if ((dataIdx < dataCount)) {
                    // A failing lookup is logged, and the loop goes on with the next row.
                    try {
                        val info = mAdapter.getItem(dataIdx) as? CourseInfo
                        if (info != null){
                            val tjKey = "${info.id}_${info.title}"
                            if (!tjMap.containsKey(tjKey)){
                                tjMap[tjKey] = tjKey
                                UU.add(EVENT_ID, "auto_course_list_cell_view", info.title)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e(TAG, "errMsg=",e)
                    }
                }
            }
        }
    }
}
