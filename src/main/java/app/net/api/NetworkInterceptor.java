package app.net.api;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a call at once with IOException("网络不可用") when the device has no connection, instead of
 * waiting for the connect timeout. The error reaches the subscriber like any other network error.
 */
public class NetworkInterceptor implements Interceptor {

    /**
     * Thrown before proceed, so no request is sent and no connection is opened.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isConnected()) {
            throw new IOException("网络不可用");
        }
        return chain.proceed(chain.request());
    }

    /**
     * If the state cannot be read (e.g. the network-state permission is missing), the call is let
     * through and the network itself decides.
     */
    private static boolean isConnected() {
        try {
            return NetworkUtils.isConnected();
        } catch (RuntimeException e) {
            // Any failure to read the state counts as connected.
            return true;
        }
    }
}
