/*
 * Describes the WidgetConfigInfo entity to ObjectBox. It holds the entity's names, entity id, five
 * Property objects with cfgId as the id, and the cursor factory and id getter.
 * WidgetConfigInfoCursor copies the property ids from here, and here the ids do not follow the
 * ordinals. The cursor's tags therefore depend on the values written below, not on field order.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WidgetConfigInfoEntityInfo implements EntityInfo<WidgetConfigInfo> {

    /**
     * Comes before the Property fields because their constructors read __INSTANCE during static
     * initialization. If declared later, it would still be null at that point.
     */
    public static final WidgetConfigInfoEntityInfo __INSTANCE = new WidgetConfigInfoEntityInfo();
    public static final String __DB_NAME = "WidgetConfigInfo";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "WidgetConfigInfo";
    public static final Class<WidgetConfigInfo> __ENTITY_CLASS = WidgetConfigInfo.class;

    public static final CursorFactory<WidgetConfigInfo> __CURSOR_FACTORY = new WidgetConfigInfoCursor.WidgetConfigInfoCursorFactory();
    @Internal
    static final WidgetConfigInfoIdGetter __ID_GETTER = new WidgetConfigInfoIdGetter();

    /**
     * The arguments are the entity, ordinal, property id, type, field name, id flag and
     * database-side name. cfgId has ordinal 0 but property id 4, while the others carry ids 2, 3,
     * 5 and 6. Code that needs the property id must read .id rather than assume the ordinal.
     */
    public static final Property<WidgetConfigInfo> cfgId = new Property<>(__INSTANCE, 0, 4, long.class, "cfgId", true, "cfgId");
    public static final Property<WidgetConfigInfo> appWidgetId = new Property<>(__INSTANCE, 1, 2, int.class, "appWidgetId", false, "cfg_app_widget_id");
    public static final Property<WidgetConfigInfo> templateId = new Property<>(__INSTANCE, 2, 3, long.class, "templateId", false, "cfg_template_id");
    public static final Property<WidgetConfigInfo> awSize = new Property<>(__INSTANCE, 3, 5, int.class, "awSize", false, "cfg_aw_size");
    public static final Property<WidgetConfigInfo> awType = new Property<>(__INSTANCE, 4, 6, int.class, "awType", false, "cfg_aw_type");


    /**
     * The array is in ordinal order, 0 to 4, not in property-id order.
     */
    public final static Property<WidgetConfigInfo>[] __ALL_PROPERTIES = new Property[]{
        cfgId,
        appWidgetId,
        templateId,
        awSize,
        awType
    };
    /**
     * cfgId is the id property that ObjectBox uses as the object key. WidgetConfigInfoIdGetter
     * reads the same field.
     */
    public final static Property<WidgetConfigInfo> __ID_PROPERTY = cfgId;

    @Override
    public Property<WidgetConfigInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WidgetConfigInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WidgetConfigInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WidgetConfigInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WidgetConfigInfo> getEntityClass() {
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

    /**
     * Reads the ID of an entity.
     */
    @Internal
    static final class WidgetConfigInfoIdGetter implements IdGetter<WidgetConfigInfo> {
        /**
         * Reads cfgId, which WidgetConfigInfoCursor.put sets after the store replies.
         */
        @Override
        public long getId(WidgetConfigInfo object) {
            return object.getCfgId();
        }
    }

}
