package com.obvitec.wefunbbs.utils.net;

import android.text.TextUtils;

import com.obvitec.wefunbbs.utils.data.CacheManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Leaves the request with one "token" header carrying the cached token, or none when no user is
 * logged in (the header interceptor of BaseApiRetrofit adds an empty one then).
 */
public class TokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = CacheManager.getToken();
        Request.Builder builder = chain.request().newBuilder();
        if (TextUtils.isEmpty(token)) {
            builder.removeHeader("token");
        } else {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
