/*
 * Holds a user's onboarding answers as a Serializable data class and turns its integer codes into
 * Chinese labels, drawable ids and comma-joined summaries. The companion helpers are pure lookups,
 * except placeIcon, which reads the profile stored through MySpUtils rather than any instance
 * passed in. Instance methods feed their own sets or gender into those helpers. Weights are kept
 * in jin, and height is kept in centimetres.
 */
package cn.elnelix.jfyd.model.pub

import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.model.fc.Answer5Binder
import cn.elnelix.jfyd.model.fc.QaPlaceInfo
import cn.elnelix.jfyd.utils.MySpUtils
import java.io.Serializable

data class UserProfile(
    var gender: Int = 0,//性别（0-未知,1-男，2-女）
    var age: Int = 0,//年龄
    var height: Int = 0,//身高（cm）
    var initialWeight: Double = 0.0,//初始体重(斤)
    var targetWeight: Double = 0.0,//目标体重(斤)
    var exercisePlaceList: MutableSet<Int> = mutableSetOf(),//运动大部位
    var sportLevel: Int = 0,//运动频率（0-未知，1-久坐不动，2-偶尔动动，3-闲不下来）
    var eatFullLevel: Int = 0,//饮食满足度（0-未知，1-吃到十分饱，2-吃到比较饱，3-只吃到不饿）
    var exerciseSceneList: MutableSet<Int> = mutableSetOf(),//运动场景（见sceneText）
    var exerciseDaysList: MutableSet<Int> = mutableSetOf(),//训练日（0-周日，1-周一…6-周六）
) : Serializable {

    companion object {
        /**
         * A fixed version id lets Java serialization read saved profiles after compatible class
         * changes.
         */
        private const val serialVersionUID = 1L
        /**
         * The result differs from the no-arg constructor only in the place set {3} (腰腹) and in
         * levels of 1. Its place set is not empty, so isInvalid returns false for it, while the
         * scene and day sets stay empty.
         */
        fun createDefault(): UserProfile {
            return UserProfile().apply {
                gender = 0
                age = 0
                height = 0
                initialWeight = 0.0
                targetWeight = 0.0
                exercisePlaceList = mutableSetOf(3)
                sportLevel = 1
                eatFullLevel = 1
            }
        }

        fun habitByEatText(fg: Int): String {
            // Codes outside 1..3 keep the raw value in the label, so 0 gives "未知_0";
            // habitBySportText follows the same rule.
            return when (fg) {
                1 -> "吃到十分饱"
                2 -> "吃到比较饱"
                3 -> "只吃到不饿"
                else -> "未知_$fg"
            }
        }

        fun habitBySportText(fg: Int): String {
            return when (fg) {
                1 -> "久坐不动"
                2 -> "偶尔动动"
                3 -> "闲不下来"
                else -> "未知_$fg"
            }
        }

        fun placeIcon(place: Int): Int {
            // For places 6 and 2, the icon depends on the gender of the profile saved in
            // MySpUtils, not on any instance. Other places use the imgByChecked of the first
            // Answer5Binder entry whose numValue matches, falling back to the unselected
            // whole-body icon when none matches.
            if (place == 6) {
                if (MySpUtils.getUserProfile().isMan()) {
                    return R.drawable.f_img_basic_record_chest1_selected
                } else {
                    return R.drawable.f_img_basic_record_chest2_selected
                }
            } else if (place == 2) {
                if (MySpUtils.getUserProfile().isMan()) {
                    return R.drawable.f_img_basic_record_beautyleg1_selected
                } else {
                    return R.drawable.f_img_basic_record_beautyleg2_selected
                }
            } else {
                val tar: QaPlaceInfo? = Answer5Binder.buildDataList().firstOrNull { it.numValue == place }
                return tar?.imgByChecked ?: R.drawable.f_img_basic_record_whole_body_unselected
            }
        }

        fun toJavaDayOfWeek(netDayOfWeek: Int): Int {
            // Shifts the 0 (Sunday) to 6 (Saturday) scheme into Calendar's 1..7 and clamps
            // out-of-range input, so 0→1, 6→7, -3→1 and 9→7.
            val v = netDayOfWeek + 1
            return if (v < 1) {
                1
            } else if (v > 7) {
                7
            } else {
                v
            }
        }

        fun toJavaDayOfWeekLst(netDaysLst: Set<Int>?): Set<Int> {
            val set = netDaysLst ?: setOf()
            // A null input gives an empty set. The LinkedHashSet keeps input order, and clamped
            // duplicates collapse, so {6, 8} becomes {7}.
            return set.mapTo(LinkedHashSet()) { toJavaDayOfWeek(it) }
        }

        fun toTipsByPlaceList(sets: Set<Int>): String {
            // Five or more places are summarised as "全身" whichever they are. Fewer places are
            // listed in set order, and an empty set gives "".
            if (sets.size >= 5) {
                return "全身"
            } else {
                return sets.map { placeText(it) }
                    .joinToString(",") { it }
            }
        }

        fun toTipsByPoseList(sets: Set<Int>): String {
            return sets.map { poseText(it) }
                .joinToString(",") { it }
        }

        fun toTipsBySceneList(sets: Set<Int>): String {
            return sets.map { sceneText(it) }
                .joinToString(",") { it }
        }

        fun genderText(gender: Int): String {
            return when (gender) {
                0 -> "未知"
                1 -> "男"
                2 -> "女"
                else -> "未知"
            }
        }

        fun placeText(place: Int): String {
            return when (place) {
                0 -> "全身"
                1 -> "美腿"
                2 -> "小腿"
                3 -> "腰腹"
                4 -> "肩颈臂"
                5 -> "臀部"
                6 -> "胸部"
                else -> "其它"
            }
        }

        fun poseText(pose: Int): String {
            return when (pose) {
                0 -> "全部"
                1 -> "站立"
                2 -> "坐"
                3 -> "躺卧"
                4 -> "玩手机"
                else -> "未知"
            }
        }

        fun sceneIcon(scene: Int): Int {
            // Scene 1 and every unknown code share the wake-up image.
            return when (scene) {
                2 -> R.drawable.f_img_scene_morning
                3 -> R.drawable.f_img_scene_noon
                4 -> R.drawable.f_img_scene_afternoon
                5 -> R.drawable.f_img_scene_evening
                else -> R.drawable.f_img_scene_wakeup
            }
        }

        /**
         * Days count from 0 (Sunday) to 6 (Saturday), as toJavaDayOfWeek expects.
         */
        fun dayText(day: Int): String {
            return when (day) {
                0 -> "周日"
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                else -> "未知"
            }
        }

        fun sceneText(scene: Int): String {
            return when (scene) {
                1 -> "起床"
                2 -> "上午"
                3 -> "午休"
                4 -> "下午"
                5 -> "睡前"
                else -> "未知"
            }
        }
    }

    fun isInvalid(): Boolean {
        // Only an empty place set counts as invalid; zero age, height or weights do not.
        return exercisePlaceList.isEmpty()
    }

    fun isMan(): Boolean {
        return gender == 1
    }

    fun isWoman(): Boolean {
        return gender == 2
    }

    fun placeListTips(): String {
        return UserProfile.toTipsByPlaceList(exercisePlaceList)
    }

    fun sceneListTips(): String {
        return UserProfile.toTipsBySceneList(exerciseSceneList)
    }

    fun daysListTips(): String {
        // Unlike the place summary, this has no whole-week shortcut, so all seven days are listed.
        return exerciseDaysList.joinToString(",") { dayText(it) }
    }

    fun toStr(): String {
        // The summary leaves out age, the activity and eating levels, scenes and days.
        return "性别=" + genderText(gender) +
                ",身高=${height}cm" +
                ",体重=${initialWeight}斤" +
                ",目标体重=${targetWeight}斤" +
                ",训练部位=${placeListTips()}"
    }

    fun defaultHeight(): Int {
        // Any gender other than 1, including 0 (unknown), gets the female defaults.
        return if (isMan()) 170 else 165
    }

    fun defaultWeight(): Double {
        // These jin values are twice the kilogram values below, for example 150 jin equals 75 kg.
        return if (isMan()) 150.0 else 120.0
    }

    fun defaultWeightByKg(): Double {
        return if (isMan()) 75.0 else 60.0
    }

}
