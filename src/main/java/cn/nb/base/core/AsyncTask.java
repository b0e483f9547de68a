package cn.nb.base.core;

import android.os.Handler;
import android.os.Looper;

public class AsyncTask {
    private static class Holder {
        private static final Handler handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posts to the main thread, so a posted task may touch views; remove a task with
     * removeCallbacks before its view goes away.
     */
    public static Handler getTaskHandler() {
        return Holder.handler;
    }
}
