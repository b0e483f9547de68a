/*
 * Describes the LgTaskInfo entity to ObjectBox. It holds the entity's names, entity id and eleven
 * Property objects, with taskId as the id, plus the cursor factory and id getter the store calls.
 * LgTaskInfoCursor reads each Property's id from here when it loads. Its put therefore tags values
 * with exactly the ids declared below.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LgTaskInfoEntityInfo implements EntityInfo<LgTaskInfo> {

    /**
     * Must be initialized before the Property fields, since each Property constructor receives
     * __INSTANCE. Static fields initialize in declaration order, so a later declaration would hand
     * them null.
     */
    public static final LgTaskInfoEntityInfo __INSTANCE = new LgTaskInfoEntityInfo();
    public static final String __DB_NAME = "LgTaskInfo";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "LgTaskInfo";
    public static final Class<LgTaskInfo> __ENTITY_CLASS = LgTaskInfo.class;

    public static final CursorFactory<LgTaskInfo> __CURSOR_FACTORY = new LgTaskInfoCursor.LgTaskInfoCursorFactory();
    @Internal
    static final LgTaskInfoIdGetter __ID_GETTER = new LgTaskInfoIdGetter();

    /**
     * The arguments are, in order: the entity, ordinal, property id, type, field name, whether it
     * is the id, and the database-side name. Here the ordinal and id differ by one, for example
     * ordinal 0 with id 1.
     */
    public static final Property<LgTaskInfo> taskId = new Property<>(__INSTANCE, 0, 1, long.class, "taskId", true, "taskId");
    public static final Property<LgTaskInfo> taskName = new Property<>(__INSTANCE, 1, 2, String.class, "taskName", false, "task_name");
    public static final Property<LgTaskInfo> createTime = new Property<>(__INSTANCE, 2, 3, long.class, "createTime", false, "create_time");
    public static final Property<LgTaskInfo> lastRunTime = new Property<>(__INSTANCE, 3, 4, long.class, "lastRunTime", false, "last_run_time");
    /**
     * alreadyRunCount is a long, as are createTime, lastRunTime, maxRouCount and
     * repeatIntervalTime. These five longs are what forces the cursor to split put into two calls.
     */
    public static final Property<LgTaskInfo> alreadyRunCount = new Property<>(__INSTANCE, 4, 5, long.class, "alreadyRunCount", false, "already_run_count");
    public static final Property<LgTaskInfo> maxRouCount = new Property<>(__INSTANCE, 5, 6, long.class, "maxRouCount", false, "max_run_count");
    /**
     * taskStatus and taskType are ints, and the cursor places them in int slots rather than long
     * slots.
     */
    public static final Property<LgTaskInfo> taskStatus = new Property<>(__INSTANCE, 6, 7, int.class, "taskStatus", false, "task_status");
    public static final Property<LgTaskInfo> taskType = new Property<>(__INSTANCE, 7, 8, int.class, "taskType", false, "task_type");
    public static final Property<LgTaskInfo> clsName = new Property<>(__INSTANCE, 8, 9, String.class, "clsName", false, "cls_name");
    /**
     * The stored name, cls_b64_str, differs from the field name. The Property keeps both names.
     */
    public static final Property<LgTaskInfo> clsBase64EncodeStr = new Property<>(__INSTANCE, 9, 10, String.class, "clsBase64EncodeStr", false, "cls_b64_str");
    public static final Property<LgTaskInfo> repeatIntervalTime = new Property<>(__INSTANCE, 10, 11, long.class, "repeatIntervalTime", false, "repeat_interval_time");


    /**
     * The array lists every property in ordinal order, 0 to 10, and getAllProperties returns it
     * without copying.
     */
    public final static Property<LgTaskInfo>[] __ALL_PROPERTIES = new Property[]{
        taskId,
        taskName,
        createTime,
        lastRunTime,
        alreadyRunCount,
        maxRouCount,
        taskStatus,
        taskType,
        clsName,
        clsBase64EncodeStr,
        repeatIntervalTime
    };
    /**
     * taskId is the id property. LgTaskInfoIdGetter reads the same field from an object.
     */
    public final static Property<LgTaskInfo> __ID_PROPERTY = taskId;

    @Override
    public Property<LgTaskInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LgTaskInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LgTaskInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LgTaskInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LgTaskInfo> getEntityClass() {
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
    static final class LgTaskInfoIdGetter implements IdGetter<LgTaskInfo> {
        /**
         * Reads taskId, which LgTaskInfoCursor.put sets from the value the store returns.
         */
        @Override
        public long getId(LgTaskInfo object) {
            return object.getTaskId();
        }
    }

}
