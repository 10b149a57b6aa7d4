/*
 * Turns each HTTP reply into the type the listener expects and maps failures to readable messages.
 * requestSucceed rejects bad statuses before parsing, parses the body with the shared Gson, and
 * throws for an enveloped reply whose code is not success. requestFail replaces I/O errors with
 * the localized network error and passes every other exception through unchanged.
 */
package com.torledor.pocketdonkeysortingcenter.http.model;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.ResultException;
import com.torledor.pocketdonkeysortingcenter.R;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 *    desc   : 请求处理类: turns each reply into the listener's type; a code other than success fails
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
        // Any status outside 200–299 fails before the body is read; a 500, for example, becomes
        // the server error text followed by " 500".
        if (!response.isSuccessful()) {
            throw new IllegalStateException(mApplication.getString(R.string.http_server_error) + " " + response.code());
        }
        // A missing body is parsed as an empty string, for which Gson returns null, and that null
        // is returned as the result.
        String text = response.body() == null ? "" : response.body().string();
        Object result = GsonFactory.getSingletonGson().fromJson(text, type);
        // Only HttpData results are checked. The ResultException carries the parsed object, so a
        // handler can still read its code and data.
        if (result instanceof HttpData && !((HttpData<?>) result).isRequestSucceed()) {
            throw new ResultException(((HttpData<?>) result).getMessage(), result);
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e) {
        if (e instanceof IOException) {
            // The original exception is kept as the cause.
            return new IOException(mApplication.getString(R.string.http_network_error), e);
        }
        return e;
    }
}
