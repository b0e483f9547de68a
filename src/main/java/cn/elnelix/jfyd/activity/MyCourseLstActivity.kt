/*
 * Shows the user's course list, filtered by two single-choice rows: training places and training
 * poses. onCreate attaches three RecyclerViews to their adapters, with this activity as the shared
 * click listener, puts the createByALL item at the head of each filter row as the first selection,
 * and loads the list. Choosing a filter item marks it checked, stores it in curQaPlaceInfo or
 * curPoseTextInfo, and reloads. startLoadData sends both selections' numValue to HttpService;
 * success fills the list, the count text and the empty view, while failure shows the retry view,
 * whose click loads again. Tapping a course opens CourseDetailActivity.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elnelix.jfyd.ah.QueryCourseBinder
import cn.elnelix.jfyd.ah.QueryPlaceAdapter
import cn.elnelix.jfyd.ah.QueryPoseAdapter
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMyCourseLstBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.PoseTextInfo
import cn.elnelix.jfyd.model.fc.QaPlaceInfo
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.nb.base.bus.LogUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class MyCourseLstActivity : SuperActivityByDefaultActionBar<ActMyCourseLstBinding>(), OnItemClickListener {
    /**
     * These hold the current filter selections, which startLoadData reads on every load; a null
     * selection is sent as 0.
     */
    private var curQaPlaceInfo: QaPlaceInfo? = null
    private var curPoseTextInfo: PoseTextInfo? = null

    private val mPlaceInfoAdapter: QueryPlaceAdapter by lazy { QueryPlaceAdapter() }
    private val mPoseTextInfoAdapter: QueryPoseAdapter by lazy { QueryPoseAdapter() }
    /**
     * This adapter is built eagerly, unlike the lazy filter adapters, and renders only CourseInfo
     * items through QueryCourseBinder.
     */
    private val mCourseInfoAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(CourseInfo::class.java, QueryCourseBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        abSetTitleTextStr("我的课程")

        run {
            val recyclerView = mBinding.actMyCourseLstRv1
            val adapter: QueryPlaceAdapter = mPlaceInfoAdapter
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)

            //choose one first
            val dataList = Answer5Binder.buildDataList().toMutableList()
            // The createByALL item goes in at index 0, so it becomes both the first row and the
            // initial selection.
            dataList.add(0, QaPlaceInfo.createByALL())
            curQaPlaceInfo = dataList.first()
            adapter.setNewInstance(dataList)
        }

        run {
            val recyclerView = mBinding.actMyCourseLstRv2
            val adapter: QueryPoseAdapter = mPoseTextInfoAdapter
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)

            val dataList = PoseTextInfo.buildDataList()
            dataList.add(0, PoseTextInfo.createByALL())
            curPoseTextInfo = dataList.first()
            adapter.setNewInstance(dataList)
        }

        run {
            val recyclerView = mBinding.actMyCourseLstRv3
            val adapter: BaseBinderAdapter = mCourseInfoAdapter
            recyclerView.adapter = adapter

            adapter.setOnItemClickListener(this)
        }

        // The first load uses the two createByALL selections set above.
        startLoadData("onCreate()")
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()

        startLoadData("重试")
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")

        // Both numbers go straight to the request, so the server filters by place and pose
        // together.
        val placePos = curQaPlaceInfo?.numValue ?: 0
        val posePos = curPoseTextInfo?.numValue ?: 0

        launchStart(
            block = { HttpService.getMyCourseInfoLst(placePos, posePos) },
            success = { resp ->
                hideRetryView()

                val respLst = resp ?: listOf()
                val nextList = mutableListOf<Any>()
                for (one in respLst) nextList.add(one)

                mCourseInfoAdapter.setNewInstance(nextList)
                mBinding.actMyCourseLstNumTv.text = "共练习过${nextList.size}节"

                if (nextList.size == 0) showEmptyView() else hideEmptyView()
            },
            error = { e ->
                LogUtil.e(TAG, "startLoadData_error(),errMsg=" + e.message)

                hideEmptyView()
                showRetryView()
            }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // All three adapters share this listener, so it tells them apart by comparing the adapter
        // instance.
        if (adapter == mPlaceInfoAdapter) {
            run {
                val mAdapter = mPlaceInfoAdapter
                val loginDataLst = mAdapter.data
                val lastCount = loginDataLst.size

                // This keeps one choice: each item is checked only if its index equals position.
                // For example, tapping position 2 of 5 clears items 0, 1, 3 and 4 and stores item
                // 2.
                for (i in 0 until lastCount) {
                    val one = mAdapter.getItem(i)
                    one.checked = i == position
                    if (one.checked) curQaPlaceInfo = one
                }

                // The whole range is refreshed so the previously checked item also redraws as
                // unchecked.
                mAdapter.notifyItemRangeChanged(0, lastCount)
            }

            startLoadData("切换训练部位")
            return
        }

        if (adapter == mPoseTextInfoAdapter) {
            run {
                val mAdapter = mPoseTextInfoAdapter
                val loginDataLst = mAdapter.data
                val lastCount = loginDataLst.size

                for (i in 0 until lastCount) {
                    val one = mAdapter.getItem(i)
                    one.checked = i == position
                    if (one.checked) curPoseTextInfo = one
                }

                mAdapter.notifyItemRangeChanged(0, lastCount)
            }

            startLoadData("切换训练姿势")
            return
        }

        if (adapter == mCourseInfoAdapter) {
            val mAdapter = mCourseInfoAdapter
            // If the item at that position is not a CourseInfo, the click does nothing.
            val nextInfo = mAdapter.getItem(position) as? CourseInfo ?: return
            startActivity(CourseDetailActivity.createIntent(this, nextInfo))
            return
        }
    }

    /**
     * The base class uses this binding to provide mBinding.
     */
    override fun inflateBodyViewBinding(): ActMyCourseLstBinding {
        return ActMyCourseLstBinding.inflate(layoutInflater)

    }

    companion object {
        /**
         * The intent carries no extras, so the screen always opens with both filters on their
         * first item.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MyCourseLstActivity::class.java)
        }
    }
}
