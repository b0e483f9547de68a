/*
 * Stores and reads WidgetTemplateInfo entities through an ObjectBox box captured once when the
 * singleton is first built. Templates are fetched by their templateId field through a query, built
 * anew on each call.
 */
package cn.elnelix.jfyd.v1.dao;

import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfoEntityInfo;

import io.objectbox.Box;

import java.util.List;

public class WidgetTemplateDao {

    private final Box<WidgetTemplateInfo> box;

    private WidgetTemplateDao() {
        super();
        box = BoxStoreProvider.get().getWidgetTemplateBox();
    }

    public static WidgetTemplateDao get() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final WidgetTemplateDao INSTANCE = new WidgetTemplateDao();
    }

    public boolean addOrUpdate(WidgetTemplateInfo widgetTemplateInfo) {
        if (widgetTemplateInfo == null) return false;
        // Null input returns false before the store is touched, and a positive id from put counts
        // as success.
        long newId = box.put(widgetTemplateInfo);
        return newId > 0;
    }

    public long count() {
        return box.count();
    }

    public List<WidgetTemplateInfo> getAll() {
        return box.getAll();
    }

    public WidgetTemplateInfo getTemplateInfoById(long templateId) {
        // findFirst yields null if no template carries this templateId.
        return box.query()
                .equal(WidgetTemplateInfoEntityInfo.templateId, templateId)
                .build().findFirst();
    }

    public boolean removeByTemplateId(int templateId) {
        return box.remove(templateId);
    }
}
