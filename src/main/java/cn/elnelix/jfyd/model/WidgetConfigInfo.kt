package cn.elnelix.jfyd.model

import cn.elnelix.jfyd.aw.AwSize
import cn.elnelix.jfyd.aw.AwType

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

/**
 * 实际记录的小组件信息数据
 *
 * @property cfgId Long 小组件实例ID
 * @property appWidgetId Int 小组件ID
 * @property templateId Long 模板ID
 * @property awSize Int 小组件大小，见[AwSize]
 * @property awType Int 小组件类型，见[AwType]
 */
@Entity
data class WidgetConfigInfo(
    @Id var cfgId: Long = 0,

    @NameInDb(NM_DB_CFG_APP_WIDGET_ID)
    @Unique
    var appWidgetId: Int = 0,

    @NameInDb(NM_DB_CFG_TEMPLATE_ID)
    var templateId: Long,

    @NameInDb(NM_DB_CFG_AWS_SIZE)
    var awSize: Int = AwSize.SMALL.dbValue,

    @NameInDb(NM_DB_AW_TYPE)
    var awType: Int = AwType.NONE.dbValue
)

// 属性在数据库中的字段名

private const val NM_DB_CFG_APP_WIDGET_ID = "cfg_app_widget_id"
/**
 * These strings are the stored column names. Changing one renames the database property, not the
 * Kotlin field. The names are private to this file, so they never clash with the same-named
 * constants in WidgetTemplateInfo.kt.
 */
private const val NM_DB_CFG_TEMPLATE_ID = "cfg_template_id"
private const val NM_DB_CFG_AWS_SIZE = "cfg_aw_size"
private const val NM_DB_AW_TYPE = "cfg_aw_type"
