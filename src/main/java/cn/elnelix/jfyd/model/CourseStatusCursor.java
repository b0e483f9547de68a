/*
 * Writes CourseStatus objects into the ObjectBox store, splitting each put into two native calls.
 * The first call carries the four strings and the second carries the completion flag and the id.
 * The rid that the store returns is then copied back into the entity. The store creates these
 * cursors through the nested factory, which CourseStatusEntityInfo.getCursorFactory() hands out.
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
 * @see CourseStatusEntityInfo#getCursorFactory()
 */
public final class CourseStatusCursor extends Cursor<CourseStatus> {
    private static final CourseStatusEntityInfo.CourseStatusIdGetter Id_Getter = CourseStatusEntityInfo.__ID_GETTER;

    /**
     * Property ids are taken from CourseStatusEntityInfo when the class loads and are used to tag
     * every value passed to the native calls in put.
     */
    private final static int __ID_usrId = CourseStatusEntityInfo.usrId.id;
    private final static int __ID_planId = CourseStatusEntityInfo.planId.id;
    private final static int __ID_courseId = CourseStatusEntityInfo.courseId.id;
    private final static int __ID_dateYmd = CourseStatusEntityInfo.dateYmd.id;
    private final static int __ID_isCompleted = CourseStatusEntityInfo.isCompleted.id;

    public CourseStatusCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseStatusEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CourseStatus entity) {
        return Id_Getter.getId(entity);
    }

    @Override
    public long put(CourseStatus entity) {
        String usrId = entity.getUsrId();
        // Each null string is given id 0, so its slot is skipped and the property is stored as
        // absent.
        int __id1 = null != usrId ? __ID_usrId : 0;
        String planId = entity.getPlanId();
        int __id2 = null != planId ? __ID_planId : 0;
        String courseId = entity.getCourseId();
        int __id3 = null != courseId ? __ID_courseId : 0;
        String dateYmd = entity.getDateYmd();
        int __id4 = null != dateYmd ? __ID_dateYmd : 0;

        // PUT_FLAG_FIRST opens the put. The key argument is 0 because only the completing call
        // below carries the entity's real rid.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, usrId, __id2, planId, __id3, courseId,
                __id4, dateYmd);

        // PUT_FLAG_COMPLETE finishes the object begun above and returns its id. isCompleted goes
        // into a long slot as a number, so true is written as 1 and false as 0. The other three
        // long slots stay unused. A rid of 0 gets a newly assigned id.
        long rid = collect004000(this.cursor, entity.getRid(), PUT_FLAG_COMPLETE,
                __ID_isCompleted, entity.isCompleted() ? 1 : 0, 0, 0, 0, 0,
                0, 0);
        entity.setRid(rid);
        return rid;
    }

    /**
     * The factory to create CourseStatusCursor through its constructor.
     */
    @Internal
    static final class CourseStatusCursorFactory implements CursorFactory<CourseStatus> {
        @Override
        public Cursor<CourseStatus> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new CourseStatusCursor(tx, cursorHandle, boxStore);
        }
    }
}
