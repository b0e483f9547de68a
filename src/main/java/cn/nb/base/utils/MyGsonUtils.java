package cn.nb.base.utils;

import com.google.gson.Gson;

/**
 * One shared Gson (it is thread-safe), so callers need not build their own.
 */
public class MyGsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
