/*
 * Describes the WidgetTemplateInfo entity to ObjectBox: its database name, entity id, cursor
 * factory, id getter and five typed properties, which queries use to name columns. Each interface
 * getter returns a static field, so every caller gets the same shared objects. The id getter reads
 * templateId, the one property flagged as the id.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WidgetTemplateInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WidgetTemplateInfoEntityInfo implements EntityInfo<WidgetTemplateInfo> {

    public static final String __DB_NAME = "WidgetTemplateInfo";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "WidgetTemplateInfo";

    public static final Class<WidgetTemplateInfo> __ENTITY_CLASS = WidgetTemplateInfo.class;

    public static final CursorFactory<WidgetTemplateInfo> __CURSOR_FACTORY = new WidgetTemplateInfoCursor.WidgetTemplateInfoCursorFactory();

    @Internal
    static final WidgetTemplateInfoIdGetter __ID_GETTER = new WidgetTemplateInfoIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in text order, and each
     * Property receives __INSTANCE, which would still be null if this line came after them.
     */
    public final static WidgetTemplateInfoEntityInfo __INSTANCE = new WidgetTemplateInfoEntityInfo();

    /**
     * The Property arguments are entity info, ordinal, property id, Java type, field name, id flag
     * and database column name. The ordinal matches the property's index in __ALL_PROPERTIES, so
     * awType is 0 and templateId is 4.
     */
    public static final Property<WidgetTemplateInfo> awType = new Property<WidgetTemplateInfo>(__INSTANCE, 0, 7, int.class, "awType", false, "aw_type");

    public static final Property<WidgetTemplateInfo> title = new Property<WidgetTemplateInfo>(__INSTANCE, 1, 2, String.class, "title", false, "wt_title");

    public static final Property<WidgetTemplateInfo> textColor = new Property<WidgetTemplateInfo>(__INSTANCE, 2, 3, int.class, "textColor", false, "wt_text_color");

    public static final Property<WidgetTemplateInfo> bgColor = new Property<WidgetTemplateInfo>(__INSTANCE, 3, 4, int.class, "bgColor", false, "wt_bg_color");

    /**
     * The only property whose id flag is true, which is why __ID_PROPERTY and the id getter both
     * use it.
     */
    public static final Property<WidgetTemplateInfo> templateId = new Property<WidgetTemplateInfo>(__INSTANCE, 4, 8, long.class, "templateId", true, "templateId");

    @SuppressWarnings("unchecked")
    public final static Property<WidgetTemplateInfo>[] __ALL_PROPERTIES = new Property[]{
            awType,
            title,
            textColor,
            bgColor,
            templateId
    };

    public final static Property<WidgetTemplateInfo> __ID_PROPERTY = templateId;

    @Override
    public Property<WidgetTemplateInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WidgetTemplateInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WidgetTemplateInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WidgetTemplateInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WidgetTemplateInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class WidgetTemplateInfoIdGetter implements IdGetter<WidgetTemplateInfo> {

        @Override
        public long getId(WidgetTemplateInfo object) {
            return object.getTemplateId();
        }
    }

}
