package com.obvitec.wefunbbs.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.obvitec.wefunbbs.utils.data.CacheManager;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Converter;

/** An answer with code 401, read through BaseRequest's converter, clears the cached login. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    private static BaseReponse<?> read(BaseRequest request, String json) throws Exception {
        Converter<ResponseBody, Object> converter = request.retrofit.responseBodyConverter(
                new TypeToken<BaseReponse<List<String>>>() {}.getType(), new Annotation[0]);
        BaseReponse<?> reponse = (BaseReponse<?>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));
        shadowOf(Looper.getMainLooper()).idle();
        return reponse;
    }

    @Test
    public void code401ClearsTheCachedLogin() throws Exception {
        CacheManager.setToken("token-1");
        CacheManager.setUid("7");
        BaseRequest request = new BaseRequest(RuntimeEnvironment.getApplication());

        read(request, "{\"code\":200,\"message\":\"ok\",\"data\":[]}");
        assertEquals("token-1", CacheManager.getToken());

        BaseReponse<?> reponse = read(request, "{\"code\":401,\"message\":\"请先登录\",\"data\":null}");
        assertEquals(401, reponse.getCode());
        assertNull(CacheManager.getToken());
        assertNull(CacheManager.getUid());
    }
}
