/*
 * Rejection handler that runs a rejected task on the submitting thread unless the executor is
 * shutting down or has shut down.
 */
package cn.nb.base.down;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class MyCallerRunsPolicy implements RejectedExecutionHandler {
    private final Map<String, Integer> refMap = new ConcurrentHashMap<>();

    public MyCallerRunsPolicy() {
    }

    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        if (e != null && r != null) {
            if (!e.isShutdown() && !e.isTerminated() && !e.isTerminating()) {
                // Keyed by hash code. A second rejection of a runnable with the same hash only
                // clears the key and does not run it, and the key stays after a task runs once.
                String key = String.valueOf(r.hashCode());
                if (this.refMap.containsKey(key)) {
                    this.refMap.remove(key);
                } else {
                    this.refMap.put(key, 1);

                    try {
                        r.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        }
    }
}
