package cn.elnelix.jfyd.v1.response;

/**
 * The server's common reply: a code, a message, the data and the server time.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
    public long time;

    /**
     * Code 1 means success, as in ApiRespResultForXiaomi; any other code is a failure.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
