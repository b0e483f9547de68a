/*
 * HTTP verbs; buildRequest passes each one's name to OkHttp as the request method.
 */
package cn.nb.base.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH
}
