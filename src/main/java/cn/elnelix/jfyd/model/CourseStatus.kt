/*
 * Stores in ObjectBox whether a user completed a course of a plan on a given day, keyed by a date
 * string built by buildDateYmdStr.
 */
package cn.elnelix.jfyd.model

import cn.nb.base.utils.DateUtils

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

import java.io.Serializable

@Entity
data class CourseStatus(
    @Id
    var rid: Long = 0,
    @NameInDb("usr_id")
    var usrId: String = "",
    @NameInDb("plan_id")
    var planId: String = "",
    @NameInDb("course_id")
    var courseId: String = "",
    @NameInDb("date_ymd")
    var dateYmd: String = "",
    @NameInDb("complete_status")
    var isCompleted: Boolean = false,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /**
         * Gives eight digits, year then month then day, the form dateYmd expects.
         */
        fun buildDateYmdStr(timeMillis: Long) = DateUtils.formatDate(timeMillis, "yyyyMMdd")
    }
}
