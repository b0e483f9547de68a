package cn.nb.base.bus;

import androidx.annotation.NonNull;

/**
 * Called for events addressed to this listener's key or to any.
 */
public interface EventHandListener {
    /**
     * 执行任务
     *
     * @param event 事件
     */
    void executeEvent(@NonNull BaseEvent event);

}
