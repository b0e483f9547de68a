/*
 * Carries one bus message: a required destination, an int code defaulting to 0, optional Bundle
 * and object payloads, an optional sender and a requested thread mode defaulting to UI. Each
 * setter returns the same instance, so calls can be chained after construction.
 */
package cn.nb.base.bus;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class BaseEvent {
    private Bundle bundle = null;
    private Object data = null;

    private EventLocation from = null;
    private ThreadMode threadMode = ThreadMode.UI;
    @NonNull
    private final EventLocation to;
    private int what = 0;

    public BaseEvent(@NonNull EventLocation to) {
        this.to = to;
    }

    public BaseEvent(@NonNull EventLocation to, int what) {
        this.to = to;
        this.what = what;
    }

    /**
     * Use this constructor for a broadcast that carries only a code.
     */
    public BaseEvent(int what) {
        this.to = EventLocation.any;
        this.what = what;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Object getData() {
        return data;
    }

    public EventLocation getFrom() {
        return from;
    }

    public ThreadMode getThreadMode() {
        return threadMode;
    }

    @NonNull
    public EventLocation getTo() {
        return this.to;
    }

    public int getWhat() {
        return what;
    }

    public BaseEvent setBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public BaseEvent setData(Object data) {
        this.data = data;
        return this;
    }

    public BaseEvent setFrom(@NonNull EventLocation from) {
        this.from = from;
        return this;
    }

    public BaseEvent setThreadMode(@NonNull ThreadMode threadMode) {
        this.threadMode = threadMode;
        return this;
    }

    public BaseEvent setWhat(int what) {
        this.what = what;
        return this;
    }
}
