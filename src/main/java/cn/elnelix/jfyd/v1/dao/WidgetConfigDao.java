/*
 * Keeps per-widget configuration records in ObjectBox, looked up by their appWidgetId field rather
 * than the entity id. The box is captured once in the constructor, so the first get() opens the
 * shared store. Removal finds the record by appWidgetId, then deletes it by its cfgId.
 */
package cn.elnelix.jfyd.v1.dao;

import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetConfigInfoEntityInfo;

import io.objectbox.Box;

import java.util.List;

public class WidgetConfigDao {

    private final Box<WidgetConfigInfo> box;

    private WidgetConfigDao() {
        super();
        box = BoxStoreProvider.get().getWidgetConfigBox();
    }

    public static WidgetConfigDao get() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final WidgetConfigDao INSTANCE = new WidgetConfigDao();
    }

    public boolean addOrUpdate(WidgetConfigInfo widgetConfigInfo) {
        // Records with appWidgetId 0 or below are rejected before put, and && stops evaluation, so
        // nothing is written for them.
        return widgetConfigInfo != null
                && widgetConfigInfo.getAppWidgetId() > 0 //AppWidgetManager.INVALID_APPWIDGET_ID
                && box.put(widgetConfigInfo) > 0;
    }

    public long count() {
        return box.count();
    }

    public List<WidgetConfigInfo> getAll() {
        return box.getAll();
    }

    public WidgetConfigInfo getConfigInfoByAppWidgetId(int appWidgetId) {
        // Returns the first match, or null when no record has this widget id.
        return box.query()
                .equal(WidgetConfigInfoEntityInfo.appWidgetId, appWidgetId)
                .build().findFirst();
    }

    public boolean removeByAppWidgetId(int appWidgetId) {
        WidgetConfigInfo configInfo = getConfigInfoByAppWidgetId(appWidgetId);
        if (configInfo != null) {
            return box.remove(configInfo.getCfgId());
        }
        return false;
    }
}
