package cn.nb.base.down;

/**
 * FileName: FileHeaderInfo
 */
public class FileHeaderInfo {
    /**
     * 文件名
     */
    private String fn;
    /**
     * 文件大小
     */
    private long size;

    public String getFn() {
        return fn;
    }

    /**
     * 0 when the header carries no size. The download then falls back to Content-Length.
     */
    public long getSize() {
        return size;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
