package cn.elnelix.jfyd.v1.model;

/**
 * The same reply under the name RetrofitClient uses.
 */
public class BaseResponse<T> extends cn.elnelix.jfyd.v1.response.BaseResponse<T> {
}
