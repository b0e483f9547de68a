/*
 * Writes LgTaskInfo objects into the ObjectBox store. Each put uses two native calls because the
 * entity has five long fields and the first call offers only three long slots. The first call
 * carries the strings, three longs and the two ints; the second carries the remaining two longs
 * and the id, and the store's returned taskId is copied into the entity. The store creates these
 * cursors through the nested factory exposed by LgTaskInfoEntityInfo.getCursorFactory().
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
 * @see LgTaskInfoEntityInfo#getCursorFactory()
 */
public final class LgTaskInfoCursor extends Cursor<LgTaskInfo> {
    private static final LgTaskInfoEntityInfo.LgTaskInfoIdGetter Id_Getter = LgTaskInfoEntityInfo.__ID_GETTER;

    /**
     * These are the property ids from LgTaskInfoEntityInfo, copied when the class loads and used
     * to tag each value in put. maxRouCount and repeatIntervalTime are written only by the second
     * call.
     */
    private final static int __ID_taskName = LgTaskInfoEntityInfo.taskName.id;
    private final static int __ID_createTime = LgTaskInfoEntityInfo.createTime.id;
    private final static int __ID_lastRunTime = LgTaskInfoEntityInfo.lastRunTime.id;
    private final static int __ID_alreadyRunCount = LgTaskInfoEntityInfo.alreadyRunCount.id;
    private final static int __ID_maxRouCount = LgTaskInfoEntityInfo.maxRouCount.id;
    private final static int __ID_taskStatus = LgTaskInfoEntityInfo.taskStatus.id;
    private final static int __ID_taskType = LgTaskInfoEntityInfo.taskType.id;
    private final static int __ID_clsName = LgTaskInfoEntityInfo.clsName.id;
    private final static int __ID_clsBase64EncodeStr = LgTaskInfoEntityInfo.clsBase64EncodeStr.id;
    private final static int __ID_repeatIntervalTime = LgTaskInfoEntityInfo.repeatIntervalTime.id;

    public LgTaskInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LgTaskInfoEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LgTaskInfo entity) {
        return Id_Getter.getId(entity);
    }

    @Override
    public long put(LgTaskInfo entity) {
        String taskName = entity.getTaskName();
        // A null string gets id 0, which leaves its slot unwritten rather than storing null.
        int __id1 = null != taskName ? __ID_taskName : 0;
        String clsName = entity.getClsName();
        int __id5 = null != clsName ? __ID_clsName : 0;
        String clsBase64EncodeStr = entity.getClsBase64EncodeStr();
        int __id6 = null != clsBase64EncodeStr ? __ID_clsBase64EncodeStr : 0;

        // Starts the put with key 0. The three long slots take createTime, lastRunTime and
        // alreadyRunCount. taskStatus and taskType go into two of the three int slots, and the
        // byte-array, float and double slots stay empty.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, taskName, __id5, clsName, __id6, clsBase64EncodeStr,
                0, null, __ID_createTime, entity.getCreateTime(), __ID_lastRunTime, entity.getLastRunTime(),
                __ID_alreadyRunCount, entity.getAlreadyRunCount(),
                __ID_taskStatus, entity.getTaskStatus(), __ID_taskType, entity.getTaskType(), 0, 0,
                0, 0.0f, 0, 0.0);

        // Carries the two longs that did not fit above, using two of the four long slots.
        // PUT_FLAG_COMPLETE ends the put and returns the stored id. A taskId of 0 makes the store
        // assign a new one.
        long taskId = collect004000(this.cursor, entity.getTaskId(), PUT_FLAG_COMPLETE,
                __ID_maxRouCount, entity.getMaxRouCount(), __ID_repeatIntervalTime, entity.getRepeatIntervalTime(),
                0, 0, 0, 0);
        // Keeps the entity in step with its stored row, so a later put with the same object
        // updates that row instead of adding another.
        entity.setTaskId(taskId);
        return taskId;
    }

    /**
     * The factory to create LgTaskInfoCursor through its constructor.
     */
    @Internal
    static final class LgTaskInfoCursorFactory implements CursorFactory<LgTaskInfo> {
        @Override
        public Cursor<LgTaskInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new LgTaskInfoCursor(tx, cursorHandle, boxStore);
        }
    }
}
