/*
 * Feeds JSON bodies straight into BaseRequest's Retrofit response converter, with no HTTP call. It
 * then checks the parsed BaseReponse and the login stored in CacheManager. read() is shared by
 * both tests, and the main looper is idled before any assertion runs.
 */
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

/**
 * Answers read through BaseRequest's converter: code 401 clears the cached login, and an error keeps
 * the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    private static BaseReponse<?> read(BaseRequest request, String json) throws Exception {
        // The converter is asked for BaseReponse<List<String>>, so a data field that is not a list
        // does not fit the target type.
        Converter<ResponseBody, Object> converter = request.retrofit.responseBodyConverter(
                new TypeToken<BaseReponse<List<String>>>() {}.getType(), new Annotation[0]);
        BaseReponse<?> reponse = (BaseReponse<?>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));
        // Runs whatever the conversion posted to the main looper, so its effects on CacheManager
        // are visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return reponse;
    }

    @Test
    public void code401ClearsTheCachedLogin() throws Exception {
        CacheManager.setToken("token-1");
        CacheManager.setUid("7");
        BaseRequest request = new BaseRequest(RuntimeEnvironment.getApplication());

        // A 200 answer is the baseline and must leave the token alone, which shows that only 401
        // clears it.
        read(request, "{\"code\":200,\"message\":\"ok\",\"data\":[]}");
        assertEquals("token-1", CacheManager.getToken());

        BaseReponse<?> reponse = read(request, "{\"code\":401,\"message\":\"请先登录\",\"data\":null}");
        assertEquals(401, reponse.getCode());
        assertNull(CacheManager.getToken());
        assertNull(CacheManager.getUid());
    }

    @Test
    public void anErrorWhoseDataDoesNotFitStillGivesTheServersCodeAndMessage() throws Exception {
        // Here data is an empty string where a list is expected, yet the test expects code 500 and
        // the message to come through.
        BaseReponse<?> reponse = read(new BaseRequest(RuntimeEnvironment.getApplication()),
                "{\"code\":500,\"message\":\"系统繁忙\",\"data\":\"\"}");
        assertEquals(500, reponse.getCode());
        assertEquals("系统繁忙", reponse.getMessage());
    }
}
