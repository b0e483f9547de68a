/*
 * Wraps a trimmed destination key. The shared any instance addresses every listener; other
 * instances are built from an object through EventBus.buildKeyByObject.
 */
package cn.nb.base.bus;

import androidx.annotation.NonNull;

public class EventLocation {
    public static final EventLocation any = new EventLocation("-ALL-");
    private final String uri;

    private EventLocation(@NonNull String uri) {
        this.uri = uri.trim();
    }

    public static EventLocation createByObject(@NonNull Object t) {
        return new EventLocation(EventBus.buildKeyByObject(t));
    }
    public String getUri() {
        return this.uri;
    }
}
