/*
 * Bundles a title, completed-course count, duration text and learned-pose count.
 */
package cn.elnelix.jfyd.model.par

data class DgParForCoursePlayComplete(
        var title: String,//标题
        var completeCount: Int,//完成课程数
        var durationText: String,//累计运动时长
        var poseCount: Int//学习体势数
) {
}
