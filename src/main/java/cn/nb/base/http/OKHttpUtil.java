package cn.nb.base.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OKHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Request buildRequest(@NonNull String url, @NonNull HttpMethod method, @Nullable RequestBody body,
                                       @Nullable Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url).method(method.name(), body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * With no callback the request runs on this thread and the okhttp3.Response is returned (the
     * caller closes it); with one it is queued and the okhttp3.Call is returned.
     */
    public static Object execute(@NonNull Request request, @Nullable Callback callback) throws IOException {
        Call call = CLIENT.newCall(request);
        if (callback == null) {
            return call.execute();
        }
        call.enqueue(callback);
        return call;
    }
}
