/*
 * Builds and caches one Retrofit per host type, all sharing a static OkHttpClient. getInstance
 * checks the SparseArray cache and, on a miss, runs the constructor, which first rebuilds the
 * shared client through initHttpClient and then builds a Retrofit with it. Because the client is
 * static, creating any instance replaces what getHttpClient returns on every instance, while each
 * Retrofit keeps the client it was built with. Type 1 takes its base URL from
 * AppConfig.currentApiHost, so AppConfig.initHosts needs to run before that type is first
 * requested.
 */
package app.net.api;

import android.util.SparseArray;

import app.user.UserSession;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.baselibrary.BaseApplication;
import com.dorrotor.hlbaselibrary.util.HttpsHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit api工厂类
 */
public class ApiServiceFactory {

    /**
     * 实例缓存，防止创建新的实例，重复创建浪费资源
     */
    public static SparseArray<ApiServiceFactory> instances = new SparseArray<>(1);

    /**
     * Retrofit实例
     */
    public Retrofit retrofit;

    /**
     * okhttp实例
     */
    public static OkHttpClient httpClient;

    public ApiServiceFactory(int type) {
        initHttpClient();
        String baseUrl = AppConfig.getHostByType(type);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // Retrofit tries converter factories in the order they are added, so
        // NullSafeConverterFactory gets the first chance before Gson.
        builder.addConverterFactory(new NullSafeConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.baseUrl(baseUrl);
        retrofit = builder.build();
    }

    /**
     * Returns the cached instance for the type, creating and caching it on first use; after
     * removeInstance, the next call builds a new one and with it a new shared client.
     */
    public static ApiServiceFactory getInstance(int type) {
        ApiServiceFactory instance = instances.get(type);
        if (instance == null) {
            instance = new ApiServiceFactory(type);
            instances.put(type, instance);
        }
        return instance;
    }

    /**
     * ====================================================================================================
     * 配置 Retrofit Api 服务
     * ====================================================================================================
     */
    public static void initHttpClient() {
        HttpsHelper.SSLParams sslParams = HttpsHelper.getSslSocketFactory(new okio.Buffer().inputStream());
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // Request and response bodies are logged in debug builds only; release builds log nothing.
        logInterceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // 添加缓存
        File httpCacheDirectory = new File(BaseApplication.getInstance().getCacheDir(), "cache");
        // Cache limit of 100 MiB, 100 × 1024 × 1024 = 104,857,600 bytes, which still fits in int
        // before widening to long.
        long maxSize = 100 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, maxSize);
        // 添加统一头部
        Interceptor headerInterceptor = chain -> {
            // UserSession is read inside the lambda on each request, so a login or logout changes
            // the Authorization header without rebuilding the client: the login info's commit
            // value when logged in, otherwise Basic plus the resource string.
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("DeviceType", "Android")
                    .addHeader("AdditionalInformation", UserSession.buildDeviceInfo());
            if (UserSession.isLoggedIn()) {
                builder.addHeader("Authorization", UserSession.getLoginInfo().getCommitValue());
            } else {
                builder.addHeader("Authorization", "Basic " + UserSession.getResourceString());
            }
            return chain.proceed(builder.build());
        };
        // Application interceptors run in the order they are added, so ErrorLogInterceptor wraps
        // the header, logging and NetworkInterceptor stages and sees the final response. OkHttp
        // consults TokenAuthenticator on 401 responses. Both the read and connect timeouts are 15
        // seconds.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(15_000L, TimeUnit.MILLISECONDS)
                .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new ErrorLogInterceptor())
                .authenticator(new TokenAuthenticator())
                .addInterceptor(headerInterceptor)
                .addInterceptor(logInterceptor)
                .addInterceptor(new NetworkInterceptor())
                .cache(cache)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
    }

    /**
     * Drops only the cached instance; the static client stays in use until another instance is
     * built.
     */
    public static void removeInstance(int type) {
        instances.remove(type);
    }

    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * A builder that starts from the client of this type's instance, so callers such as Glide get
     * the same headers, interceptors and SSL setup.
     */
    public static OkHttpClient.Builder newClientBuilder(int type) {
        // May build the instance for this type, and so rebuild the shared client, as a side
        // effect.
        return getInstance(type).getHttpClient().newBuilder();
    }
}
