/*
 * Base for Runnable work that carries a Context, an arbitrary object and a Bundle. Subclasses
 * supply run(), and every setter returns the same task so calls can be chained.
 */
package cn.nb.base.bus;

import android.content.Context;
import android.os.Bundle;

public abstract class UITask implements Runnable {
    /**
     * 上下文
     */
    protected Context context;
    /**
     * 携带对象
     */
    protected Object data;
    /**
     * 携带bundle
     */
    protected Bundle extra;

    public UITask(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null until setContext is called, so run() implementations must not assume it
     * is set.
     */
    public UITask() {
    }

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public Bundle getExtra() {
        return extra;
    }

    public UITask setContext(Context context) {
        this.context = context;
        return this;
    }

    public UITask setData(Object data) {
        this.data = data;
        return this;
    }

    public UITask setExtra(Bundle extra) {
        this.extra = extra;
        return this;
    }
}
