package com.obvitec.wefunbbs.utils.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for Retrofit's answers. Answers are read by GsonResponseBodyConverter, which hands
 * every parsed answer to the listener registered for its class (BaseRequest registers one for
 * BaseReponse). Requests are RequestBody and Part values, which Retrofit sends as they are.
 */
public class GsonConverterFactory extends Converter.Factory {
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

    public interface DataTypeListener<T> {
        void onResponse(T data);
    }
}
