/*
 * Builds the OkHttpClient shared by all API calls. It has a 10 MB response cache in the app cache
 * directory under "response" and four application interceptors, which run in the order added:
 * header injection, cache-header rewriting, logging, then TokenHeaderInterceptor. The dispatcher's
 * per-host request limit is tripled. BaseRequest extends this class and hands the client to
 * Retrofit.
 */
package com.obvitec.wefunbbs.utils.net;

import android.content.Context;
import android.util.Log;

import com.obvitec.wefunbbs.utils.data.CacheManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class BaseApiRetrofit {
    private final OkHttpClient mClient;
    private Context mContext;

    public OkHttpClient getClient() {
        return mClient;
    }


    public BaseApiRetrofit(Context context) {
        this.mContext = context;
        //响应缓存
        File cacheDirectory = new File(context.getCacheDir(), "response");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10M
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // The interceptor fields are instance initializers, which run before this constructor
        // body, so they are already set here. Logging comes after header injection, so the logged
        // headers include Client-IP and Content-Type.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(REWRITE_HEADER_CONTROL_INTERCEPTOR)
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new TokenHeaderInterceptor())
                .cache(cache)
                .build();
        Dispatcher dispatcher = mClient.dispatcher();//提高访问数
        // OkHttp's default per-host limit is 5, so this gives 15; the overall dispatcher limit
        // still applies.
        dispatcher.setMaxRequestsPerHost(dispatcher.getMaxRequestsPerHost() * 3);
    }

    /**
     * addHeader rejects a null value, so a missing token or IP is sent as an empty string.
     * addHeader also appends, so a header with the same name that is already on the request stays
     * alongside it.
     */
    Interceptor REWRITE_HEADER_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Add header
            String token=CacheManager.getToken()==null?"":CacheManager.getToken();
            String ip=CacheManager.getIp()==null?"":CacheManager.getIp();
            Request request = chain.request().newBuilder()
                    .addHeader("Client-IP", ip)
                    .addHeader("token", token)
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .build();

            return chain.proceed(request);
        }
    };

    /**
     * 设置缓存拦截器
     */
    Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // max-age 0 with max-stale of 365 days lets an offline request accept any cached
            // response up to a year old.
            cacheBuilder.maxAge(0, TimeUnit.SECONDS);
            cacheBuilder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = cacheBuilder.build();


            Request request = chain.request();
            // Only offline requests get the cache-only control; online requests go out unchanged.
            if (!NetworkUtils.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Network state is checked again after the call, so the response headers follow the
            // state at that moment, not the state when the request started.
            if (NetworkUtils.isNetworkAvailable()) {
                int maxAge = 0;
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ," + "max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                return originalResponse.newBuilder()
                        .removeHeader("Prama")
                        .header("Cache-Control", "poublic, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    class LoggingInterceptor implements Interceptor {
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            // 日志中不输出token
            Headers loggedHeaders = request.headers().newBuilder().removeAll("token").build();
            if (request.body() !=null) {
                Buffer buffer = new Buffer();
                // The body is copied into a buffer only to measure it; the log shows its character
                // count, never its content.
                request.body().writeTo(buffer);
                String charset = "UTF-8";
                String bodyString = buffer.readString(Charset.forName(charset));
                Log.d("TAGWeFunBBS", String.format("发送请求 %s on %s%n%s%s%n", request.url(), chain.connection(),
                        loggedHeaders, "Params length：" + bodyString.length()));
            } else {
                Log.d("TAGWeFunBBS", String.format("发送请求 %s on %s%n%s", request.url(), chain.connection(),
                        loggedHeaders));
            }
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();

            // peekBody copies up to 1,048,576 bytes without consuming the stream, so Retrofit can
            // still read the full body. The logged length is therefore capped at 1 MB.
            ResponseBody body = response.peekBody(1024 * 1024);//body只能消费一次

            // Elapsed nanoseconds / 1e6 gives milliseconds, so 12,345,678 ns logs as 12.3ms.
            Log.d("TAGWeFunBBS", String.format("接收响应: [%s] %n返回长度:%s %.1fms%n%s",
                    response.request().url(),
                    body.contentLength(),
                    (t2 - t1) / 1e6d,
                    response.headers()));

            return response;
        }
    }
}
