/*
 * Defines an ObjectBox entity for a widget template: its widget type, title, text colour and
 * background colour. Each field is stored under an explicit column name from the private constants
 * at the end of the file. The id defaults to 0, which ObjectBox treats as a new object and assigns
 * on put. copyBak keeps the id, so putting the copy writes to the same row.
 */
package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.aw.AwType

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * 小组件模板信息
 *
 * @property title String 小组件标题
 * @property textColor Int 文字颜色
 * @property bgColor Int 背景颜色
 * @property templateId Long
 */
@Entity
data class WidgetTemplateInfo(

    @NameInDb(NM_DB_AW_TYPE)
    var awType: Int = AwType.NONE.dbValue,

    @NameInDb(NM_DB_WT_TITLE)
    var title: String = "",

    @NameInDb(NM_DB_WT_TEXT_COLOR)
    var textColor: Int = 0,

    @NameInDb(NM_DB_WT_BG_COLOR)
    var bgColor: Int = 0xFFFFFFFF.toInt(),

    @Id
    var templateId: Long = 0

) {
    companion object {
        fun createEmpty(): WidgetTemplateInfo {
            // All defaults apply: awType NONE, empty title, textColor 0, bgColor 0xFFFFFFFF as Int
            // (-1), id 0.
            return WidgetTemplateInfo()
        }
    }

    // 拷贝一份当前对象
    fun copyBak(): WidgetTemplateInfo {
        return WidgetTemplateInfo(
            awType = awType,
            title = title,
            textColor = textColor,
            bgColor = bgColor,
            templateId = templateId
        )
    }
}

// 属性在数据库中的字段名

private const val NM_DB_AW_TYPE = "aw_type"
/**
 * Private to this file, so these do not clash with same-named constants elsewhere.
 */
private const val NM_DB_WT_TITLE = "wt_title"
private const val NM_DB_WT_TEXT_COLOR = "wt_text_color"
private const val NM_DB_WT_BG_COLOR = "wt_bg_color"
