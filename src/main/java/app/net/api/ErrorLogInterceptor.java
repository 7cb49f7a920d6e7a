/*
 * Passes each request on unchanged. When the response status is outside 200–299, it appends a
 * timestamp, the request summary and the response summary to NetworkErrorLogger, then returns the
 * response as received.
 */
package app.net.api;

import app.debug.NetworkErrorLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络错误信息拦截器
 */
public class ErrorLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // IOExceptions from proceed propagate unlogged; only HTTP error responses reach the
        // logger.
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            NetworkErrorLogger.getInstance().append(new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒").format(System.currentTimeMillis()) + "\n" +
                    request.toString() + "\n" +
                    response.toString() + "\n");
        }
        return response;
    }
}
