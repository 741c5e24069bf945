package com.obvitec.wefunbbs.utils.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters for Retrofit. Answers are read by GsonResponseBodyConverter, which hands every
 * parsed answer to the listener registered for its class (BaseRequest registers one for
 * BaseReponse). Request objects are written as UTF-8 JSON.
 */
public class GsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;
    private final Map<Class<?>, DataTypeListener<?>> typeListenerMap = new HashMap<>();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public <T> void registDataTypeListener(Class<T> clazz, DataTypeListener<T> listener) {
        typeListenerMap.put(clazz, listener);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter, typeListenerMap);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }

    public interface DataTypeListener<T> {
        void onResponse(T data);
    }
}
