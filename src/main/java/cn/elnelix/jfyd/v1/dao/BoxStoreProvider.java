/*
 * Opens the app's single ObjectBox BoxStore, built from ObjectBoxModel with the Android context
 * held by AppConstants, and hands out typed boxes for five entity classes. The store is created
 * lazily when the holder class first loads on get(). The box getters are instance methods, so
 * reaching any of them always goes through get() first.
 */
package cn.elnelix.jfyd.v1.dao;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.model.ApiRecord;
import cn.elnelix.jfyd.model.CourseStatus;
import cn.elnelix.jfyd.model.LgTaskInfo;
import cn.elnelix.jfyd.model.WidgetConfigInfo;
import cn.elnelix.jfyd.model.WidgetTemplateInfo;
import cn.elnelix.jfyd.v1.storage.ObjectBoxModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class BoxStoreProvider {

    /**
     * Marked volatile so the double-checked null test sees a fully built store from any thread.
     */
    private static volatile BoxStore boxStore;

    private BoxStoreProvider() {
        super();
        if (boxStore == null) {
            synchronized (BoxStoreProvider.class) {
                if (boxStore == null) {
                    boxStore = ObjectBoxModel.builder()
                            .androidContext(AppConstants.INSTANCE.getContext())
                            .build();
                }
            }
        }
    }

    public static BoxStoreProvider get() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final BoxStoreProvider INSTANCE = new BoxStoreProvider();
    }


    public Box<ApiRecord> getApiRecordBox() {
        return boxStore.boxFor(ApiRecord.class);
    }


    public Box<CourseStatus> getCourseStatusBox() {
        return boxStore.boxFor(CourseStatus.class);
    }


    public Box<LgTaskInfo> getTaskInfoBox() {
        return boxStore.boxFor(LgTaskInfo.class);
    }

    public Box<WidgetConfigInfo> getWidgetConfigBox() {
        return boxStore.boxFor(WidgetConfigInfo.class);
    }

    public Box<WidgetTemplateInfo> getWidgetTemplateBox() {
        return boxStore.boxFor(WidgetTemplateInfo.class);
    }

}
