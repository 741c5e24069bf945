/*
 * Retrofit converter: it reads the whole body into a string and parses it with the type adapter.
 * If parsing fails, it parses the body again as a plain BaseReponse and returns that. On success
 * it passes the result to the listener registered for that exact class, then checks that nothing
 * follows the JSON. The response body is closed in every case.
 */
package com.obvitec.wefunbbs.utils.net;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private Map<Class<?>, GsonConverterFactory.DataTypeListener<?>> typeListenerMap;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Map<Class<?>, GsonConverterFactory.DataTypeListener<?>> typeListenerMap) {
        this.gson = gson;
        this.adapter = adapter;
        this.typeListenerMap = typeListenerMap;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        String body = value.string();
        JsonReader jsonReader = gson.newJsonReader(new StringReader(body));

        try {
            T t = null;
            boolean err = false;
            Exception error = null;
            try {
                t = adapter.read(jsonReader);
            } catch (Exception exception) {
                err = true;
                error = exception;
            }
            if (err) {
                // Example: {"code":500,"data":"x"} where data should be a list makes the adapter
                // fail. The plain parse reads code 500, data is replaced by an empty list, and the
                // object is returned unchecked as T. An empty body parses to null and raises an
                // IOException that wraps the first error.
                BaseReponse baseReponse = gson.fromJson(body, BaseReponse.class);
                if (baseReponse == null) {
                    throw new IOException(error);
                }
                if (baseReponse.getCode() != 200) {
                    baseReponse.setData(new ArrayList<>());
                }
                return (T) baseReponse;
            }

            Class<?> clazz = t.getClass();
            // The lookup uses the exact runtime class, so a subclass does not match. Responses
            // taken by the fallback path above never reach the listener.
            GsonConverterFactory.DataTypeListener listener = typeListenerMap.get(clazz);
            if (listener != null)
                listener.onResponse(t);

            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }

            return t;
        } finally {
            value.close();
        }
    }
}
