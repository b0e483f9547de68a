/*
 * Describes the CourseStatus entity to ObjectBox. It holds the entity's names and entity id, the
 * six Property objects with rid as the id, and the factory and id getter the store uses to build
 * cursors and read ids. CourseStatusCursor copies the property ids defined here, so any id changed
 * below also changes what put tags its values with.
 */
package cn.elnelix.jfyd.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CourseStatusEntityInfo implements EntityInfo<CourseStatus> {

    /**
     * Declared ahead of the Property fields because each of them passes __INSTANCE to its
     * constructor during static initialization. Any earlier field would see null here.
     */
    public static final CourseStatusEntityInfo __INSTANCE = new CourseStatusEntityInfo();
    public static final String __DB_NAME = "CourseStatus";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "CourseStatus";
    public static final Class<CourseStatus> __ENTITY_CLASS = CourseStatus.class;

    public static final CursorFactory<CourseStatus> __CURSOR_FACTORY = new CourseStatusCursor.CourseStatusCursorFactory();
    @Internal
    static final CourseStatusIdGetter __ID_GETTER = new CourseStatusIdGetter();

    /**
     * The arguments are the entity, ordinal, property id, value type, field name, id flag and
     * database-side name. Only rid is flagged as the id.
     */
    public static final Property<CourseStatus> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");
    public static final Property<CourseStatus> usrId = new Property<>(__INSTANCE, 1, 2, String.class, "usrId", false, "usr_id");
    public static final Property<CourseStatus> planId = new Property<>(__INSTANCE, 2, 3, String.class, "planId", false, "plan_id");
    public static final Property<CourseStatus> courseId = new Property<>(__INSTANCE, 3, 4, String.class, "courseId", false, "course_id");
    public static final Property<CourseStatus> dateYmd = new Property<>(__INSTANCE, 4, 5, String.class, "dateYmd", false, "date_ymd");
    /**
     * Declared as boolean, while CourseStatusCursor.put stores it as a long, 1 for true and 0 for
     * false, under the name complete_status.
     */
    public static final Property<CourseStatus> isCompleted = new Property<>(__INSTANCE, 5, 6, boolean.class, "isCompleted", false, "complete_status");


    /**
     * The array is in ordinal order, 0 through 5, and is returned as is by getAllProperties.
     */
    public final static Property<CourseStatus>[] __ALL_PROPERTIES = new Property[]{
        rid,
        usrId,
        planId,
        courseId,
        dateYmd,
        isCompleted
    };
    public final static Property<CourseStatus> __ID_PROPERTY = rid;

    @Override
    public Property<CourseStatus>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CourseStatus> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CourseStatus> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CourseStatus> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CourseStatus> getEntityClass() {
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
    static final class CourseStatusIdGetter implements IdGetter<CourseStatus> {
        /**
         * Reads rid, the value CourseStatusCursor.put assigns from the store's reply after each
         * write.
         */
        @Override
        public long getId(CourseStatus object) {
            return object.getRid();
        }
    }

}
