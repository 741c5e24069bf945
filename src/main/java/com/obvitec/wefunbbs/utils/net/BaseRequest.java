/*
 * Singleton that adds Retrofit on top of the client built in BaseApiRetrofit: a Gson converter, an
 * RxJava adapter, and a base URL from the wefunbbs.api.host property or AppApi.HOST. It also
 * registers a listener that clears the cached login fields whenever a parsed BaseReponse has code
 * 401.
 */
package com.obvitec.wefunbbs.utils.net;

import android.content.Context;

import com.obvitec.wefunbbs.utils.data.CacheManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class BaseRequest extends BaseApiRetrofit{

    public static volatile BaseRequest instance = null;


    public AppApi apiApi;
    Retrofit retrofit;
    GsonConverterFactory factory = GsonConverterFactory.create();

    public BaseRequest(Context context) {
        super(context);
        retrofit = new Retrofit.Builder()
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("wefunbbs.api.host", AppApi.HOST))
                .client(getClient())
                .build();
        apiApi = retrofit.create(AppApi.class);
        // The converter calls this listener on the thread that parsed the response. The clearing
        // is posted to the main thread through HandleUI, so it runs after conversion has returned.
        factory.registDataTypeListener(BaseReponse.class, (data) -> HandleUI.getInstance().post(() -> {
            if (data.getCode() == 401) {
                CacheManager.setToken(null);
                CacheManager.setUid(null);
                CacheManager.setUserSig(null);
                CacheManager.setUserHeader(null);
                CacheManager.setEid(null);
                CacheManager.setUName(null);
                CacheManager.setuUid(null);
                CacheManager.setPhone(null);
            }
        }));
    }

    /**
     * Double-checked locking on a volatile field; only the context from the first call is used,
     * and later context arguments are ignored.
     */
    public static BaseRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseRequest.class) {
                if (instance == null)
                    instance = new BaseRequest(context);
            }
        }
        return instance;
    }
    public AppApi getAppApi(){
        return apiApi;
    }
}
