/*
 * Mutable snapshot of one progress step. sendProgress fills current, total and the whole percent
 * in scale, and leaves taskId and logMsg at their defaults.
 */
package cn.nb.base.down;

public class DownLoadProgress {
    private String taskId;
    private int total, current;
	private int scale;
    private String logMsg = "";
    public int getCurrent() {
        return current;
    }

    public String getLogMsg() {
        return logMsg;
    }

    /**
     * Capped for readers: a stored scale of 105 reads as 100.
     */
    public int getScale() {
        return Math.min(scale, 100);
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
