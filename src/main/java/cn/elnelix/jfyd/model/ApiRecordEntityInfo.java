/*
 * Describes the ApiRecord entity to ObjectBox. It holds the entity's names, its entity id, the six
 * Property objects and which of them is the id, plus the cursor factory and id getter that the
 * store uses to write objects and read their ids. ApiRecordCursor copies the property ids from
 * here into its static fields when it loads, so both classes share these values.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ApiRecordEntityInfo implements EntityInfo<ApiRecord> {

    /**
     * This field must come before the Property fields, because their constructors receive
     * __INSTANCE during static initialization. If it were declared after them, they would see
     * null.
     */
    public static final ApiRecordEntityInfo __INSTANCE = new ApiRecordEntityInfo();
    public static final String __DB_NAME = "ApiRecord";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "ApiRecord";
    public static final Class<ApiRecord> __ENTITY_CLASS = ApiRecord.class;

    public static final CursorFactory<ApiRecord> __CURSOR_FACTORY = new ApiRecordCursor.ApiRecordCursorFactory();
    @Internal
    static final ApiRecordIdGetter __ID_GETTER = new ApiRecordIdGetter();

    /**
     * The arguments are the entity, ordinal, property id, type, field name, whether the property
     * is the id, and the database-side name. For example, status below is stored under
     * upload_status. rowId is the only property marked as the id.
     */
    public static final Property<ApiRecord> rowId = new Property<>(__INSTANCE, 0, 1, long.class, "rowId", true, "rowId");
    public static final Property<ApiRecord> oaId = new Property<>(__INSTANCE, 1, 2, String.class, "oaId", false, "oa_id");
    public static final Property<ApiRecord> androidId = new Property<>(__INSTANCE, 2, 3, String.class, "androidId", false, "android_id");
    public static final Property<ApiRecord> vestType = new Property<>(__INSTANCE, 3, 4, int.class, "vestType", false, "vest_type");
    public static final Property<ApiRecord> status = new Property<>(__INSTANCE, 4, 5, int.class, "status", false, "upload_status");
    public static final Property<ApiRecord> encryptHexStr = new Property<>(__INSTANCE, 5, 6, String.class, "encryptHexStr", false, "data_str");


    /**
     * The array is listed in ordinal order, 0 to 5, matching the second constructor argument of
     * each Property.
     */
    public final static Property<ApiRecord>[] __ALL_PROPERTIES = new Property[]{
        rowId,
        oaId,
        androidId,
        vestType,
        status,
        encryptHexStr
    };
    /**
     * The store takes the id from this property. ApiRecordIdGetter reads the same rowId value from
     * an object.
     */
    public final static Property<ApiRecord> __ID_PROPERTY = rowId;

    @Override
    public Property<ApiRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ApiRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ApiRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ApiRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ApiRecord> getEntityClass() {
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
    static final class ApiRecordIdGetter implements IdGetter<ApiRecord> {
        /**
         * Returns rowId, which ApiRecordCursor.put sets from the store's answer after each write.
         */
        @Override
        public long getId(ApiRecord object) {
            return object.getRowId();
        }
    }

}
