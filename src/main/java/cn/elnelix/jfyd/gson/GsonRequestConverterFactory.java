/*
 * A Retrofit converter factory that asks one shared Gson for a type adapter for each declared
 * type. It wraps that adapter in either a request body converter or a GsonResponseBodyConverter.
 */
package cn.elnelix.jfyd.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 基于Gson的Retrofit转换器工厂
 */
public final class GsonRequestConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonRequestConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * 使用给定的{@link Gson}创建实例
     */
    public static GsonRequestConverterFactory create(Gson gson) {
        // Rejects null up front, so the failure appears when the factory is set up rather than at
        // the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonRequestConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every type is accepted and null is never returned, so this factory claims all request
        // bodies and factories registered after it are not consulted for them.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
