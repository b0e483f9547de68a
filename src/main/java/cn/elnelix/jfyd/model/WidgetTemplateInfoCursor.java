/*
 * Writes WidgetTemplateInfo objects into the ObjectBox store with one native call per put. That
 * call carries the title and three numeric fields and returns the stored templateId, which is then
 * set on the entity. The store obtains these cursors through the nested factory that
 * WidgetTemplateInfoEntityInfo.getCursorFactory() returns.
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
 * @see WidgetTemplateInfoEntityInfo#getCursorFactory()
 */
public final class WidgetTemplateInfoCursor extends Cursor<WidgetTemplateInfo> {
    private static final WidgetTemplateInfoEntityInfo.WidgetTemplateInfoIdGetter Id_Getter = WidgetTemplateInfoEntityInfo.__ID_GETTER;

    /**
     * These ids are copied from WidgetTemplateInfoEntityInfo when the class loads and tag each
     * value in put.
     */
    private final static int __ID_title = WidgetTemplateInfoEntityInfo.title.id;
    private final static int __ID_awType = WidgetTemplateInfoEntityInfo.awType.id;
    private final static int __ID_textColor = WidgetTemplateInfoEntityInfo.textColor.id;
    private final static int __ID_bgColor = WidgetTemplateInfoEntityInfo.bgColor.id;

    public WidgetTemplateInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WidgetTemplateInfoEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WidgetTemplateInfo entity) {
        return Id_Getter.getId(entity);
    }

    @Override
    public long put(WidgetTemplateInfo entity) {
        String title = entity.getTitle();
        // A null title gets id 0, so its string slot is skipped and no title is stored.
        int __id2 = null != title ? __ID_title : 0;

        // One call does the whole put. The title takes the first string slot, and awType,
        // textColor and bgColor fill the three long slots. The remaining string, byte-array, int,
        // float and double slots carry id 0. A templateId of 0 gets a new id from the store.
        long templateId = collect313311(this.cursor, entity.getTemplateId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, title, 0, null, 0, null,
                0, null, __ID_awType, entity.getAwType(), __ID_textColor, entity.getTextColor(),
                __ID_bgColor, entity.getBgColor(), 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0.0);
        // Writes back the returned id so a later put of this object updates the same row.
        entity.setTemplateId(templateId);
        return templateId;
    }

    /**
     * The factory to create WidgetTemplateInfoCursor through its constructor.
     */
    @Internal
    static final class WidgetTemplateInfoCursorFactory implements CursorFactory<WidgetTemplateInfo> {
        @Override
        public Cursor<WidgetTemplateInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new WidgetTemplateInfoCursor(tx, cursorHandle, boxStore);
        }
    }
}
