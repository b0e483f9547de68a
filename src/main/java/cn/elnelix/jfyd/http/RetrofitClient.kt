/*
 * Builds one shared Retrofit client whose OkHttp interceptor rewrites calls to the configured API
 * host. For those calls, handleChain adds an encrypted common-parameter header and server_version,
 * and replaces the body with encrypted text sent by POST. decryptResp then decrypts successful
 * responses before the Gson converter parses them. Calls to other hosts pass through unchanged.
 * Any exception in the chain becomes a synthetic HTTP 200 whose JSON carries ERR_RESPONSE_CODE, so
 * callers check the body code instead of catching; calls of three seconds or more are reported
 * through UU.
 */
package cn.elnelix.jfyd.http

import android.annotation.SuppressLint

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.api.ApiService
import cn.elnelix.jfyd.gson.GsonRequestConverterFactory
import cn.elnelix.jfyd.v1.model.BaseResponse
import cn.nb.base.bus.LogUtil
import cn.nb.base.utils.DateUtils
import cn.nb.base.utils.MyGsonUtils

import com.blankj.utilcode.util.DeviceUtils

import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import kotlin.math.roundToInt

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.platform.Platform

import okio.Buffer

import retrofit2.Retrofit

object RetrofitClient {
    private val TAG = RetrofitClient::class.java.simpleName

    //是否测试模式
    const val isTestMode = false

    /** 请求出错时的接口响应码 */
    const val ERR_RESPONSE_CODE = -99

    /**
     * Both flags must be true; because isTestMode is the constant false, this returns false as
     * written.
     */
    private fun useTestMode(): Boolean {
        return AppConstants.isDebugMode && isTestMode
    }

    /**
     * A server on this machine (e.g. "127.0.0.1:18080"), set as the system property jfyd.api.host
     * before the first request; when set it is the host, reached over plain HTTP.
     */
    private val LOCAL_HOST: String? = System.getProperty("jfyd.api.host")

    /**
     * Resolved once, when the object is first touched: the system property wins, then the test
     * address, else the production host.
     */
    private val HOST: String = LOCAL_HOST ?: when {
        useTestMode() -> {
            "203.0.113.10:10000"
        }
        else -> "api.example"
    }
    /**
     * Plain HTTP is used only for the test or local host; every other case uses HTTPS.
     */
    internal val BASE_URL = if(useTestMode() || LOCAL_HOST != null) "http://$HOST" else "https://$HOST"

    /**
     * Each call creates a new proxy, but all of them share the lazily built retrofit and its
     * single OkHttpClient.
     */
    fun createApiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Built on first use, after HOST and BASE_URL are already fixed.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonRequestConverterFactory.create(MyGsonUtils.getGson()))     //Gson解析器,仅作为解析工具使用
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * Used only as the fallback content type for a FormBody that declares none.
     */
    private val MEDIA_TYPE_BY_FORM: MediaType? = "application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull()

    @SuppressLint("MissingPermission")
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)

        // https信任处理
        val sslSocketFactory = createSSLSocketFactory()
        if (sslSocketFactory != null) {
            // When createSSLSocketFactory returns null, the builder keeps OkHttp's default socket
            // factory.
            builder.sslSocketFactory(sslSocketFactory, Platform.get().platformTrustManager()!!)
        }

        return builder
            // 设置超时
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            // 应用拦截器
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    return this@RetrofitClient.handleChain(chain)
                }
            })
            .build()
    }

    /**
     * Uses the same redirect, TLS and timeout setup as getOkHttpClient but has no interceptor, so
     * these calls skip encryption and the error-response wrapping.
     */
    fun getOkHttpClientByGlide(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)

        // https信任处理
        val sslSocketFactory = createSSLSocketFactory()
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, Platform.get().platformTrustManager()!!)
        }

        return builder
            // 设置超时
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Never lets an exception escape: it returns either the real (possibly decrypted) response or
     * a synthetic error response from buildEmptyResponse.
     */
    internal fun handleChain(chain: Interceptor.Chain): Response {
        var req = chain.request()
        val url = req.url
        val urlPath = url.encodedPath
        val reqHost = url.host.lowercase(DateUtils.getDefaultLocale())
        var errMsg = "接口请求出错~"

        var response: Response? = null
        val startTime = System.currentTimeMillis()
        try {
            // 是自己的域名
            response = if (HOST.equals(reqHost, true) || HOST.contains(reqHost)) {
                // 接口加密处理
                val oldBody = req.body
                val newReqBuilder = req.newBuilder()
                //设置请求头
                val headers = commonHeaders()
                // The common headers are added to the existing ones rather than replacing them, so
                // a header already present under the same name is kept alongside.
                val headerBuilder = req.headers.newBuilder()
                for (item in headers.entries) {
                    headerBuilder.add(item.key, item.value)
                }
                newReqBuilder.headers(headerBuilder.build())

                //server_version
                newReqBuilder.header("server_version", AppConstants.versionServer)

                // 将Post表单参数赋值给PostBody
                val isForm = oldBody is FormBody
                var contentType = oldBody?.contentType()
                // Only a missing content type is filled in: a form gets MEDIA_TYPE_BY_FORM,
                // anything else gets HttpService.MEDIA_TYPE.
                if(contentType == null){
                    contentType = when {
                        isForm -> MEDIA_TYPE_BY_FORM
                        else -> HttpService.MEDIA_TYPE
                    }
                }

                // Later duplicate field names overwrite earlier ones in the ordered map. An empty
                // form leaves the original body and method untouched.
                if (oldBody is FormBody) {
                    val params = linkedMapOf<String, String?>()
                    val len = oldBody.size
                    for (i in 0 until len) {
                        params[oldBody.name(i)] = oldBody.value(i)
                    }
                    if (params.isNotEmpty()) {
                        val jsonStr = MyEncryptUtils.toStr(params)
                        if (AppConstants.isDebugMode) {
                            LogUtil.i(TAG, "handleChain_a(),apiPath=$urlPath,contentType=$contentType,加密前数据=$jsonStr")
                        }
                        val encryptStr = MyEncryptUtils.encrypt(jsonStr)
                        val newBody = encryptStr.toRequestBody(contentType)    //申请新的Body
                        newReqBuilder.post(newBody)
                    }
                }else{
                    // With a null body, as on a GET, the buffer stays empty and an empty string is
                    // encrypted; post() then turns every such request into a POST.
                    val buffer = Buffer()
                    oldBody?.writeTo(buffer)
                    val charset = oldBody?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    val jsonStr = buffer.readString(charset)

                    if (AppConstants.isDebugMode) {
                        LogUtil.i(TAG, "handleChain_b(),apiPath=$urlPath,contentType=$contentType,加密前数据=$jsonStr")
                    }
                    val encryptStr = MyEncryptUtils.encrypt(jsonStr)
                    val newBody = encryptStr.toRequestBody(contentType)    //申请新的Body
                    newReqBuilder.post(newBody)
                }

                req = newReqBuilder.build()
                // Only responses from the own host go through decryption; other hosts return from
                // proceed unchanged.
                val rawResp = chain.proceed(req)
                decryptResp(rawResp)
            } else {
                chain.proceed(req)
            }
        } catch (e: Exception) {
            // When the exception has no message, this becomes the text "null".
            errMsg = e.message.toString()
            LogUtil.e(TAG, "handleChain(),apiPath=[$urlPath],errMsg=[${e.message}]")
        }
        // Response stays null only when the try threw. req may already be the rewritten request if
        // the exception came after it was built.
        if (response == null) {
            return buildEmptyResponse(req, errMsg)
        }
        val spendMs = System.currentTimeMillis() - startTime
        // Example: 3499 ms counts as slow and is shown as 3 seconds (3.499 rounds down), while
        // 3500 ms is shown as 4.
        val isTimeout = spendMs >= 3000
        val spendMsg = "耗时=${(spendMs / 1000f).roundToInt()}秒,url=$url"
        if (isTimeout) {
            UU.add("auto_error", "auto_error_req_timeout", spendMsg)
        }
        if (AppConstants.isDebugMode) {
            if (isTimeout) {
                LogUtil.e(TAG, "handleChain(),$spendMsg")
            } else {
                LogUtil.i(TAG, "handleChain(),$spendMsg")
            }
        }
        return response
    }

    /** 解密响应参数  */
    private fun decryptResp(response: Response): Response {
        val respCode = response.code
        val urlPath = response.request.url.encodedPath
        // Only 2xx bodies are decrypted; any other response is logged and returned raw.
        if (response.isSuccessful) {
            val oldBody = response.body ?: return response
            val vv = getStringFromBody(oldBody)
            val json = MyEncryptUtils.decrypt(vv)
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "decryptResp(),apiPath=$urlPath,respCode=$respCode,解密后的数据=$json")
            }
            // The decrypted text is always labelled HttpService.MEDIA_TYPE, whatever type the
            // server sent.
            val newBody = json.toResponseBody(HttpService.MEDIA_TYPE)
            return response.newBuilder()//创建新的ResponseBody
                .body(newBody)
                .build()
        }
        LogUtil.e(TAG, "decryptResp(),apiPath=$urlPath,respCode=$respCode")
        return response
    }

    /** 读取响应体内容,不消耗原始数据 */
    private fun getStringFromBody(body: ResponseBody): String {
        val source = body.source()
        // Pulls the whole body into the source buffer; reading a clone leaves the original buffer
        // unread for anyone else.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset = StandardCharsets.UTF_8
        val contentType = body.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
        }
        return buffer.clone().readString(charset)
    }

    /** 请求出错时构建一个空的Response对象  */
    private fun buildEmptyResponse(req: Request, errMsg: String): Response {
        // The HTTP status stays 200 so Retrofit passes the body to the converter, and callers
        // detect the failure by code == ERR_RESPONSE_CODE.
        val vv = BaseResponse<Unit>()
        vv.time = System.currentTimeMillis()
        vv.data = null
        vv.code = ERR_RESPONSE_CODE  //用作出错时的标记
        vv.msg = errMsg
        val json = MyGsonUtils.getGson().toJson(vv)
        val dataBody = json.toResponseBody(HttpService.MEDIA_TYPE)
        return Response.Builder()
            .request(req)
            .headers(req.headers)
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .body(dataBody)
            .message(errMsg)
            .build()
    }

    /** 通用请求头  */
    private fun commonHeaders(): Map<String, String> {
        // Fields keep insertion order, are serialized by toStr and encrypted into the single
        // commonParam header value. The timestamp is taken fresh on each request.
        val commonParams = linkedMapOf<String, Any>()
        commonParams["device_id"] = AppConstants.androidID
        commonParams["device_type"] = "Android"
        val channelName = MySpUtils.getChannelName()
        // channel_id, oaid and um_id are sent only when present or valid; the other fields are
        // always included.
        if(channelName != null) commonParams["channel_id"] = channelName
        commonParams["app_version"] = AppConstants.versionServer
        commonParams["user_id"] = AppConstants.userID
        val oaid = AppConstants.OAID
        if (AppConstants.isValidOAID(oaid)) commonParams["oaid"] = oaid
        val umid = AppConstants.UMID
        if (umid != null) commonParams["um_id"] = umid
        commonParams["vest_type"] = AppConstants.vestType
        commonParams["timestamp"] = System.currentTimeMillis()

        //vendor
        val vendor = DeviceUtils.getManufacturer()
        commonParams["vendor"] = vendor

        val params = linkedMapOf<String, String>()
        val rawText = MyEncryptUtils.toStr(commonParams)
        val enText = MyEncryptUtils.encrypt(rawText)
        params["commonParam"] = enText
        // Asks the server to close the connection after each request instead of reusing it.
        params["Connection"] = "close"//请求完成关闭
        return params
    }

    /**
     * Builds a TLS context with the platform's default trust manager; if any step throws, it
     * returns null and the client falls back to OkHttp's default.
     */
    private fun createSSLSocketFactory(): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val x509TrustManager = Platform.get().platformTrustManager()
            sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            return sslContext.socketFactory
        } catch (ignored: Exception) {
        }
        return null
    }
}
