/*
 * Holds the file name and size that parseHeader reads from Content-Disposition. size stays 0 when
 * no size key is present.
 */
package cn.nb.base.down;

/**
 * FileName: FileHeaderInfo
 */
public class FileHeaderInfo {
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 文件大小
     */
    private long size;

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
