/*
 * Checks how BaseObserver routes an Rx stream to one of its three callbacks. Each observer()
 * instance writes the name of the callback it got into the shared calls list and stores that
 * callback's argument in received. The tests then assert both which callback ran and that the very
 * same object reached it. Robolectric supplies the application context, and its shadowed
 * ConnectivityManager sets the network state that onFailure reports.
 */
package com.obvitec.wefunbbs.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * BaseObserver sends code 200 to onSuccess, other codes to onCodeError and errors to onFailure with
 * the network state.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Shared by every observer that observer() builds, so the tests clear it between subscriptions
     * to see one run's entries only.
     */
    private final List<String> calls = new ArrayList<>();
    private Object received;

    private BaseObserver<String> observer() {
        return new BaseObserver<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(BaseReponse<String> reponse) {
                calls.add("success");
                received = reponse;
            }

            @Override
            public void onCodeError(BaseReponse reponse) {
                calls.add("codeError");
                received = reponse;
            }

            @Override
            public void onFailure(Throwable e, boolean networkAvailable) {
                // The flag goes into the entry, so "[failure true]" and "[failure false]" tell the
                // two network states apart.
                calls.add("failure " + networkAvailable);
                received = e;
            }
        };
    }

    private static BaseReponse<String> reponse(int code) {
        // Parsed from JSON with Gson rather than built by hand; code 500, for example, gives
        // {"code":500,"message":"m","data":"d"}.
        return new Gson().fromJson("{\"code\":" + code + ",\"message\":\"m\",\"data\":\"d\"}", BaseReponse.class);
    }

    @Test
    public void code200GoesToOnSuccessAndOtherCodesToOnCodeError() {
        BaseReponse<String> ok = reponse(200);
        // Observable.just emits and completes on the subscribing thread, so calls is already
        // filled when subscribe returns.
        Observable.just(ok).subscribe(observer());
        assertEquals("[success]", calls.toString());
        assertSame(ok, received);

        calls.clear();
        BaseReponse<String> refused = reponse(500);
        Observable.just(refused).subscribe(observer());
        assertEquals("[codeError]", calls.toString());
        assertSame(refused, received);
    }

    @Test
    public void anErrorGoesToOnFailureWithTheNetworkState() {
        IOException error = new IOException("timeout");
        Observable.<BaseReponse<String>>error(error).subscribe(observer());
        // The test expects true under Robolectric's default connectivity state.
        assertEquals("[failure true]", calls.toString());
        assertSame(error, received);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, the same error is expected to report false.
        shadowOf(manager).setActiveNetworkInfo(null);
        calls.clear();
        Observable.<BaseReponse<String>>error(error).subscribe(observer());
        assertEquals("[failure false]", calls.toString());
    }
}
