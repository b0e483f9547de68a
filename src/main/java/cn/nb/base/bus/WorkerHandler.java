/*
 * A Handler bound to whatever Looper is passed in, adding nothing else.
 */
package cn.nb.base.bus;

import android.os.Handler;
import android.os.Looper;

public class WorkerHandler extends Handler {

    public WorkerHandler(Looper looper) {
        super(looper);
    }
}
