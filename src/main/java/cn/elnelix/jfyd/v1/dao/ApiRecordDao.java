/*
 * Gives one shared access point to stored ApiRecord entities through the ObjectBox box that
 * BoxStoreProvider opens. It saves, counts and fetches records by id. It also finds the first
 * record whose androidId matches the value from AppConstants.getAndroidID(), ignoring case, and
 * whose vestType is 1.
 */
package cn.elnelix.jfyd.v1.dao;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.model.ApiRecordEntityInfo;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

public class ApiRecordDao {

    private ApiRecordDao() {
        super();
    }

    public static ApiRecordDao get() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ApiRecordDao INSTANCE = new ApiRecordDao();
    }

    private Box<ApiRecord> getDao() {
        return BoxStoreProvider.get().getApiRecordBox();
    }

    public boolean addOrUpdate(ApiRecord taskInfo) {
        if (taskInfo == null) return false;
        long newId = getDao().put(taskInfo);
        // put returns the id the store assigned, so any positive value is treated as a successful
        // write.
        return newId > 0;
    }

    public long count() {
        return getDao().count();
    }

    public ApiRecord getFirst() {
        String androidId = AppConstants.INSTANCE.getAndroidID();
        Query<ApiRecord> version = getDao().query().equal(ApiRecordEntityInfo.androidId, androidId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and()
                .equal(ApiRecordEntityInfo.vestType, 1)
                .build();
        return version.findFirst();
    }

    public ApiRecord get(long rid) {
        // Ids of zero or below return null without touching the store.
        if (rid <= 0) return null;
        return getDao().get(rid);
    }
}
