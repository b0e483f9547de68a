/*
 * Serves as the base for push channels. Each subclass supplies its channel type, token lookup,
 * token deletion and notification switch. The shared final method uploads a token: it skips empty
 * tokens and tokens equal to the last uploaded one, and otherwise hands the work to a
 * WorkerByTokenUpload tagged with the channel type.
 */
package cn.elnelix.jfyd.push;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.elnelix.jfyd.core.AppConstants;
import cn.elnelix.jfyd.utils.MySpUtils;
import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.StringUtils;

/**
 * 把Push通道的Token上传给服务器
 */
public abstract class PushTokenUploader {

    protected final String TAG = this.getClass().getSimpleName();

    public abstract String getPushType();

    public abstract void init(Context context);

    public void onActivityCreated(Context activity){}

    public abstract String getToken(Context ctx, Bundle bundle);

    public final void uploadTokenToServer(String token, Bundle bundle) {

        LogUtil.d(TAG, "uploadTokenToServer(),begin,token=" + token);

        if (StringUtils.isEmpty(token)) {
            LogUtil.e(TAG, "uploadTokenToServer(),token is null");
            return;
        }
        LogUtil.d(TAG, "pushType=" + getPushType() + ",机型=" + Build.MANUFACTURER);
        //如果已经上传过相同的token，不再上传
        String lastToken = MySpUtils.INSTANCE.getLastUploadToken();
        // The comparison ignores case, so a token that differs from the stored one only in letter
        // case counts as already uploaded.
        if (StringUtils.isNotEmpty(lastToken) &&
                lastToken.equalsIgnoreCase(token)) {
            LogUtil.d(TAG, "uploadTokenToServer(),token没有发生变化，不用再次上传");
            return;
        }

        WorkerByTokenUpload worker = new WorkerByTokenUpload(token, getPushType());

        // Runs with the application context from AppConstants, not with a caller's context.
        worker.startWork(AppConstants.INSTANCE.getContext());
    }

    public abstract void deleteToken(Context context, Bundle bundle);

    public abstract void setNotificationOnOff(Context context, boolean on, Bundle bundle);

}
