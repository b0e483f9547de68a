/*
 * Builds the ObjectBox model by hand and returns a BoxStoreBuilder with the five entity infos
 * registered. getModel declares the last entity and index ids, then addEntity turns each entity's
 * properties into typed, flagged model properties. Every uid comes from uid(), so the same ids
 * give the same uids on each run.
 */
package cn.elnelix.jfyd.v1.storage;

import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.model.ApiRecordEntityInfo;
import cn.elnelix.jfyd.model.CourseStatus;
import cn.elnelix.jfyd.model.CourseStatusEntityInfo;
import cn.elnelix.jfyd.model.LgTaskInfo;
import cn.elnelix.jfyd.model.LgTaskInfoEntityInfo;
import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetConfigInfoEntityInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfoEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the app's entities, built from the ids in model/*EntityInfo.java.
 * A uid is entity id * 1000 + property id (plus a fixed base), so it stays the same on every run.
 */
public final class ObjectBoxModel {

    private static final long UID_BASE = 7_390_000_000_000L;

    private ObjectBoxModel() {
    }

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(WidgetTemplateInfoEntityInfo.__INSTANCE);
        builder.entity(LgTaskInfoEntityInfo.__INSTANCE);
        builder.entity(WidgetConfigInfoEntityInfo.__INSTANCE);
        builder.entity(CourseStatusEntityInfo.__INSTANCE);
        builder.entity(ApiRecordEntityInfo.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(ApiRecordEntityInfo.__ENTITY_ID, uid(ApiRecordEntityInfo.__ENTITY_ID, 0));
        // Index id 1 gets uid WidgetConfigInfo's id * 1000 + 900, the same pair that addEntity
        // gives that entity's unique property.
        modelBuilder.lastIndexId(1, uid(WidgetConfigInfoEntityInfo.__ENTITY_ID, 900));
        addEntity(modelBuilder, WidgetTemplateInfoEntityInfo.__INSTANCE, null);
        addEntity(modelBuilder, LgTaskInfoEntityInfo.__INSTANCE, null);
        // Only WidgetConfigInfo passes a unique property, appWidgetId, so it gets the one index.
        addEntity(modelBuilder, WidgetConfigInfoEntityInfo.__INSTANCE, WidgetConfigInfoEntityInfo.appWidgetId);
        addEntity(modelBuilder, CourseStatusEntityInfo.__INSTANCE, null);
        addEntity(modelBuilder, ApiRecordEntityInfo.__INSTANCE, null);
        return modelBuilder.build();
    }

    /**
     * Adds one entity with its properties; the unique property (if any) gets index 1.
     */
    private static <T> void addEntity(ModelBuilder modelBuilder, EntityInfo<T> info, Property<T> unique) {
        int entityId = info.getEntityId();
        ModelBuilder.EntityBuilder entity = modelBuilder.entity(info.getDbName());
        // The entity's own uid uses property slot 0.
        entity.id(entityId, uid(entityId, 0));
        int lastId = 0;
        for (Property<T> p : info.getAllProperties()) {
            ModelBuilder.PropertyBuilder pb = entity.property(p.dbName, type(p.type)).id(p.id, uid(entityId, p.id));
            // The id property gets only ID; primitive-typed properties are NOT_NULL; boxed and
            // String properties carry no flag.
            int flags = p.isId ? PropertyFlags.ID : (p.type.isPrimitive() ? PropertyFlags.NOT_NULL : 0);
            if (p == unique) {
                flags |= PropertyFlags.UNIQUE | PropertyFlags.INDEXED;
                pb.indexId(1, uid(entityId, 900));
            }
            pb.flags(flags);
            // Tracks the highest property id seen, which is declared as the entity's last property
            // id.
            lastId = Math.max(lastId, p.id);
        }
        entity.lastPropertyId(lastId, uid(entityId, lastId));
        entity.entityDone();
    }

    private static int type(Class<?> cls) {
        if (cls == long.class) return PropertyType.Long;
        if (cls == int.class) return PropertyType.Int;
        if (cls == boolean.class) return PropertyType.Bool;
        // Any class other than long, int and boolean is declared as String.
        return PropertyType.String;
    }

    private static long uid(int entityId, int propertyId) {
        // 1000L keeps the sum in long arithmetic. For example, entity 3 and property 2 give
        // 7_390_000_003_002; property ids below 1000 keep each entity's uid range apart.
        return UID_BASE + entityId * 1000L + propertyId;
    }
}
