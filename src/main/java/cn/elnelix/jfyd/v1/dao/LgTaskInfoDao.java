/*
 * Wraps the ObjectBox box for LgTaskInfo behind a lazily created singleton, with basic save, read
 * and delete operations plus a lookup by clsName. Each call fetches the box afresh from
 * BoxStoreProvider, so the shared store opens on first use.
 */
package cn.elnelix.jfyd.v1.dao;

import cn.elnelix.jfyd.model.LgTaskInfo;
import cn.elnelix.jfyd.model.LgTaskInfoEntityInfo;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class LgTaskInfoDao {

    private LgTaskInfoDao() {
        super();
    }

    public static LgTaskInfoDao get() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final LgTaskInfoDao INSTANCE = new LgTaskInfoDao();
    }

    private Box<LgTaskInfo> getDao() {
        return BoxStoreProvider.get().getTaskInfoBox();
    }

    public boolean addOrUpdate(LgTaskInfo taskInfo) {
        if (taskInfo == null) return false;
        // put returns the stored id, and a positive value counts as success.
        long newId = getDao().put(taskInfo);
        return newId > 0;
    }

    public long count() {
        return getDao().count();
    }

    public List<LgTaskInfo> getAll() {
        return getDao().getAll();
    }

    /**
     * Builds a fresh query on each call, and matching ignores letter case, so "Foo" and "foo"
     * return the same rows.
     */
    public List<LgTaskInfo> queryLstByClsName(String clsName) {
        Query<LgTaskInfo> query = getDao().query()
                .equal(LgTaskInfoEntityInfo.clsName, clsName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build();
        return query.find();
    }

    public boolean remove(LgTaskInfo taskInfo) {
        return getDao().remove(taskInfo);
    }

    public LgTaskInfo get(long rid) {
        // Non-positive ids return null without querying the store.
        if (rid <= 0) return null;
        return getDao().get(rid);
    }

    public boolean remove(long rid) {
        return getDao().remove(rid);
    }

}
