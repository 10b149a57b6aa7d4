// Stand-in for the EasyHttp library (com.hjq.http): a POST whose form fields are the api's fields,
// sent with OkHttp; the listener hears of it on the main thread while its owner is alive.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        // Unlike the library, this stub reads no field annotations: every non-static field is sent
        // under its own name, none left out, renamed or moved into the headers, and HttpParams
        // drops null values.
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    params.put(field.getName(), field.get(mApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(mApi, params, headers);
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            // Values become text through String.valueOf and the body is always a form here, while
            // the library can also send a JSON body.
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request.Builder request = new Request.Builder()
                .url(config.getServer().getHost() + config.getServer().getPath() + mApi.getApi())
                .post(body.build());
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        if (mOwner != null && mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Call call = config.getClient().newCall(request.build());
        // The call under way (a retry is a clone); it is cancelled when the owner is destroyed.
        Call[] current = {call};
        LifecycleEventObserver canceller = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                current[0].cancel();
            }
        };
        if (mOwner != null) {
            mOwner.getLifecycle().addObserver(canceller);
        }
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", call.request().url() + " " + params.getParams());
        }
        Type type = resultType(listener.getClass());
        post(() -> listener.onStart(call));
        call.enqueue(new Callback() {

            private int mRetries = config.getRetryCount();

            @Override
            public void onFailure(Call failed, IOException e) {
                if (mRetries-- > 0 && !failed.isCanceled()) {
                    current[0] = failed.clone();
                    current[0].enqueue(this);
                    return;
                }
                MAIN.post(() -> removeObserver(canceller));
                Exception error = config.getHandler().requestFail(mOwner, mApi, e);
                post(() -> {
                    listener.onFail(error);
                    listener.onEnd(failed);
                });
            }

            @Override
            public void onResponse(Call done, Response response) {
                MAIN.post(() -> removeObserver(canceller));
                if (config.isLogEnabled()) {
                    Log.d("EasyHttp", done.request().url() + " -> " + response.code());
                }
                Object result;
                Exception error = null;
                try (Response closing = response) {
                    result = config.getHandler().requestSucceed(mOwner, mApi, closing, type);
                } catch (Exception e) {
                    result = null;
                    error = config.getHandler().requestFail(mOwner, mApi, e);
                }
                Object succeeded = result;
                Exception failed = error;
                post(() -> {
                    if (failed == null) {
                        listener.onSucceed(succeeded);
                    } else {
                        listener.onFail(failed);
                    }
                    listener.onEnd(done);
                });
            }
        });
    }

    private void removeObserver(LifecycleEventObserver observer) {
        if (mOwner != null) {
            mOwner.getLifecycle().removeObserver(observer);
        }
    }

    /** Runs the action on the main thread unless the owner is already destroyed. */
    private void post(Runnable action) {
        MAIN.post(() -> {
            if (mOwner == null || mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                action.run();
            }
        });
    }

    /** The T of the listener's OnHttpListener<T>, as its class declares it. */
    private static Type resultType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType
                    && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) superclass).getRawType())) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
