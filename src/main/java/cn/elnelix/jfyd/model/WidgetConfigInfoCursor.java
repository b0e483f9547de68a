/*
 * Writes WidgetConfigInfo objects into the ObjectBox store with a single native call per put. That
 * call carries four numeric fields plus the id and returns the stored cfgId, which is then set on
 * the entity. The store gets these cursors from the nested factory that
 * WidgetConfigInfoEntityInfo.getCursorFactory() returns.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR是对实体类的数据表的一行的增、删、改、查
 *
 * @see WidgetConfigInfoEntityInfo#getCursorFactory()
 */
public final class WidgetConfigInfoCursor extends Cursor<WidgetConfigInfo> {
    private static final WidgetConfigInfoEntityInfo.WidgetConfigInfoIdGetter Id_Getter = WidgetConfigInfoEntityInfo.__ID_GETTER;

    /**
     * These ids are the values declared in WidgetConfigInfoEntityInfo, not the ordinals. For
     * example, appWidgetId has id 2 and awSize has id 5.
     */
    private final static int __ID_appWidgetId = WidgetConfigInfoEntityInfo.appWidgetId.id;
    private final static int __ID_templateId = WidgetConfigInfoEntityInfo.templateId.id;
    private final static int __ID_awSize = WidgetConfigInfoEntityInfo.awSize.id;
    private final static int __ID_awType = WidgetConfigInfoEntityInfo.awType.id;

    public WidgetConfigInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WidgetConfigInfoEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WidgetConfigInfo entity) {
        return Id_Getter.getId(entity);
    }

    @Override
    public long put(WidgetConfigInfo entity) {
        // All four data fields fit the four long slots, so FIRST and COMPLETE are combined into
        // one call. The three int fields are widened to long. Values are matched by the id placed
        // before each one, so templateId coming ahead of appWidgetId does not matter. A cfgId of 0
        // gets a newly assigned id.
        long cfgId = collect004000(this.cursor, entity.getCfgId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_templateId, entity.getTemplateId(), __ID_appWidgetId, entity.getAppWidgetId(),
                __ID_awSize, entity.getAwSize(), __ID_awType, entity.getAwType());
        entity.setCfgId(cfgId);
        return cfgId;
    }

    /**
     * The factory to create WidgetConfigInfoCursor through its constructor.
     */
    @Internal
    static final class WidgetConfigInfoCursorFactory implements CursorFactory<WidgetConfigInfo> {
        @Override
        public Cursor<WidgetConfigInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new WidgetConfigInfoCursor(tx, cursorHandle, boxStore);
        }
    }
}
