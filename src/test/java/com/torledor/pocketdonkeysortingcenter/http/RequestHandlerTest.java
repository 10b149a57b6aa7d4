/*
 * Sends real requests through the HTTP library to a fresh stub server per test and checks how the
 * answers reach the listener. A code-200 body arrives in onSucceed as HttpData. Any other code
 * arrives in onFail as a ResultException carrying the parsed HttpData. A stored login token goes
 * out with later requests. send() makes each call synchronous: it clears the shared result and
 * error fields, fires the request and spins the main looper until the listener's onEnd has run.
 */
package com.torledor.pocketdonkeysortingcenter.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.OnHttpListener;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.http.api.LoginApi;
import com.torledor.pocketdonkeysortingcenter.http.api.LoginPwdApi;
import com.torledor.pocketdonkeysortingcenter.http.api.SettingsApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.LoginStore;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {

    private StubServer server;
    /**
     * The library ties each request to a LifecycleOwner; this one is held in RESUMED so requests
     * count as live.
     */
    private final Owner owner = new Owner();
    /**
     * Written by whichever listener callback fires; send() resets both first so a value from an
     * earlier call can't leak into the next assertion.
     */
    private Object result;
    private Exception error;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void successReachesOnSucceedAsHttpData() {
        HttpData<LoginApi.Bean> data = send(new LoginPwdApi().setEnterpriseSn("PD0001").setPhone("13800000001").setPassword("123456"),
                new Listener<HttpData<LoginApi.Bean>>() {});
        assertEquals(200, data.getCode());
        assertNotNull(data.getData().getAuthentication());
    }

    @Test
    public void businessErrorReachesOnFailWithCodeAndMessage() {
        send(new LoginPwdApi().setEnterpriseSn("PD0001").setPhone("13800000001").setPassword("wrong"), new Listener<HttpData<LoginApi.Bean>>() {});
        assertTrue(error instanceof ResultException);
        HttpData<?> data = ((ResultException) error).getData();
        assertTrue(data.getCode() != 200);
        // The exception's message is the message field of the parsed body.
        assertEquals(data.getMessage(), error.getMessage());
    }

    @Test
    public void storedAuthenticationGoesOutInTheHeader() {
        // An empty token first, so the settings call is refused with 401 before any login.
        LoginStore.setAuthentication("");
        send(new SettingsApi(), new Listener<HttpData<SettingsApi.Bean>>() {});
        assertEquals(401, ((HttpData<?>) ((ResultException) error).getData()).getCode());

        HttpData<LoginApi.Bean> login = send(new LoginPwdApi().setEnterpriseSn("PD0001").setPhone("13800000001").setPassword("123456"),
                new Listener<HttpData<LoginApi.Bean>>() {});
        LoginStore.setAuthentication(login.getData().getAuthentication());
        HttpData<SettingsApi.Bean> settings = send(new SettingsApi(), new Listener<HttpData<SettingsApi.Bean>>() {});
        assertEquals(200, settings.getCode());
    }

    @SuppressWarnings("unchecked")
    private <T> T send(IRequestApi api, Listener<T> listener) {
        result = null;
        error = null;
        // POST is used for every api passed in, SettingsApi included.
        EasyHttp.post(owner).api(api).request(listener);
        // onEnd runs after either onSucceed or onFail, so waiting on ended covers both outcomes.
        TestServer.idleUntil(() -> listener.ended);
        // T is the listener's type argument; after a failure result stays null.
        return (T) result;
    }

    private class Listener<T> implements OnHttpListener<T> {
        boolean ended;

        @Override
        public void onSucceed(T data) {
            result = data;
        }

        @Override
        public void onFail(Exception e) {
            error = e;
        }

        @Override
        public void onEnd(Call call) {
            ended = true;
        }
    }

    private static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
