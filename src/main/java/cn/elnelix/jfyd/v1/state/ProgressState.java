/*
 * Holds an int progress value paired with a long timestamp, both freely changed through setters
 * with no range checks on either value.
 */
package cn.elnelix.jfyd.v1.state;

public class ProgressState {
    private long timestamp;
    private int progress;


    public ProgressState(long ts, int progress) {
        timestamp = ts;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
