package cn.nb.base.down;

/**
 * CANCELED and ERROR_STOPED both stop the read loop of a running download.
 */
public enum DownLoadStatus {
    PENDING,//等待中
    RUNNING,//运行中
    ERROR_STOPED,// 出错停止
    CANCELED,// 用户取消
    FINISHED,//完成
}
