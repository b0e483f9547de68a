/*
 * Handles MiPush broadcasts: command results, incoming and clicked notifications, pass-through
 * messages and the registration result. Each handler copies values from the message into this
 * receiver's fields. onReceiveRegisterResult is the only handler that forwards anything: it passes
 * a successful register ID to PushHelperImplByXiaoMi.setToken for storage and upload. The fields
 * hold only what this receiver object has seen.
 */
package cn.melvirex.xm;

import android.content.Context;
import android.text.TextUtils;

import cn.nb.base.bus.LogUtil;
import cn.nb.base.utils.MyGsonUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

    private final String TAG = XiaoMiMessageReceiver.class.getSimpleName();

    private String mRegId;
    private String mMessage;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    private String mUserAccount;//这个没有使用

    private String mReason;
    private String mCommand;


    private long mResultCode = -1;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.d(TAG, "onCommandResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list gives null instead of an index error; for example, a
        // one-element list yields cmdArg1 as that element and cmdArg2 as null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch stores its arguments only when the result code is 0; a failed command leaves
        // the fields as they were.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            // Setting and unsetting an alias both record the alias argument, so mAlias holds the
            // last one acted on.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The accept-time command carries two arguments, stored as the start and end time.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onNotificationMessageArrived()");
        mMessage = message.getContent();
        // Only the first non-empty value of topic, alias and user account is recorded; a message
        // with both a topic and an alias updates mTopic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onNotificationMessageClicked()");
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // Extras are serialized to JSON only for the log line; an empty or null map leaves mapStr
        // null.
        Map<String, String> extra = message.getExtra();
        String mapStr = null;
        if (extra != null && extra.size() > 0) {
            mapStr = MyGsonUtils.getGson().toJson(extra);
        }
        LogUtil.d(TAG, "onNotificationMessageClicked(),mMessage=" + mMessage + ",mapStr=" + mapStr);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.d(TAG, "onReceivePassThroughMessage()");
        mMessage = message.getContent();
        // Same topic, alias and user-account precedence as the other message handlers.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.d(TAG, "onReceiveRegisterResult()");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {//当返回的错误码正常的情况下，cmdArg1就是：REGID
                mRegId = cmdArg1;
                // Hands the ID to the shared helper, which stores and uploads it; a failed
                // registration forwards nothing.
                PushHelperImplByXiaoMi.get().setToken(mRegId, "onReceiveRegisterResult()");
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // Keeps the superclass handling, then logs.
        super.onRequirePermissions(context, permissions);
        LogUtil.d(TAG, "onRequirePermissions()");
    }
}
