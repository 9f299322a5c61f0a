/*
 * Builds the app's HTTP stack and holds two static interceptor steps. provideGson feeds the
 * converter factory. That factory, the Rx call adapter factory and the OkHttpClient go into one
 * singleton Retrofit rooted at the production API URL. The client runs the header interceptor once
 * per call and the connection interceptor on each network request. proceedIfOnline stops requests
 * when the device is offline. addDefaultHeaders blocks to gather app, device and user values and
 * adds them as headers.
 */
package ir.braralin.core.data.network.base.di;

import android.content.Context;
import android.os.Build;

import ir.braralin.core.data.network.base.RetrofitException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import app.payment.BaseInterceptor;
import retrofit2.CallAdapter;
import okhttp3.CertificatePinner;
import retrofit2.Converter;
import app.payment.DeviceInfo4;
import com.google.gson.FieldNamingPolicy;
import retrofit2.converter.gson.GsonConverterFactory;
import common.HeaderList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import common.NetRequest;
import okhttp3.Response;
import app.payment.NetworkUtils;
import okhttp3.Request;
import app.payment.ProfileApi;
import retrofit2.Retrofit;
import app.payment.RxCallAdapterFactory;
import app.payment.ServiceInterceptor;
import javax.inject.Singleton;
import app.payment.TimeoutHelper;
import app.payment.UserApi2;
import app.payment.VersionInfo;

public class NetworkBaseModule {

    @Singleton
    public Retrofit provideRetrofit(@Named("ProductionApiUrl") String baseUrl, OkHttpClient client, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(converterFactory);
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder.build();
    }

    @Singleton
    public OkHttpClient provideOkHttpClient(@Named("ConnectionInterceptor") Interceptor connectionInterceptor, @Named("HeaderInterceptor") Interceptor headerInterceptor, CertificatePinner certificatePinner) {
        OkHttpClient.Builder builder;
        OkHttpClient.Builder builder1;
        builder = builder1 = new OkHttpClient.Builder();
        // builder and builder1 are the same object. Each dependency is null-checked before it is
        // added, so a missing one fails when the client is built rather than on each request.
        if (headerInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Added as an application interceptor, which runs once per call, before OkHttp's retries
        // and redirects.
        builder1.addInterceptor(headerInterceptor);
        if (connectionInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Added as a network interceptor, which runs for each request that reaches the network,
        // including redirects, and not for responses served from cache.
        builder.addNetworkInterceptor(connectionInterceptor);
        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        // Connections to the pinned host are refused unless the server's certificate chain
        // contains one of the pinned keys.
        builder.certificatePinner(certificatePinner);
        // The connect, read and write timeouts all use the same value from TimeoutHelper, in
        // seconds.
        builder.connectTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);
        builder.readTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);
        builder.writeTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);
        return builder.build();
    }

    @Named("ConnectionInterceptor")
    public Interceptor provideConnectionInterceptor(Context context) {
        return new BaseInterceptor(context);
    }

    @Named("HeaderInterceptor")
    public Interceptor provideHeaderInterceptor(UserApi2 userApi, ProfileApi profileApi) {
        return new ServiceInterceptor(profileApi, userApi);
    }

    public CertificatePinner provideCertificatePinner() {
        // Four pins for one host; a connection passes when any one of them matches.
        CertificatePinner.Builder builder = new CertificatePinner.Builder()
                .add("payments.example", "sha256/BKzx2mkp+5TdUlfYTjZ8gzw84EuflEkb+Z9k56eB5s8=")
                .add("payments.example", "sha256/SGDCzUy5UzFHz26t0jPKiQXojbaIb2goAdF9Wi0ZEvI=")
                .add("payments.example", "sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=")
                .add("payments.example", "sha256/qiYwp7YXsE0KKUureoyqpQFubb5gSDeoOoVxn6tmfrU=");
        return builder.build();
    }

    public Converter.Factory provideConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return GsonConverterFactory.create(gson);
    }

    public CallAdapter.Factory provideCallAdapterFactory() {
        return new RxCallAdapterFactory();
    }

    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Java field names map to snake_case JSON keys; for example, coreVersionName becomes
        // core_version_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    @Named("ProductionApiUrl")
    public String productionApiUrl() {
        // The api_base_url system property replaces the built-in default when it is set.
        return System.getProperty("api_base_url", "https://payments.example/api/");
    }

    @Named("DevelopmentApiUrl")
    String developmentApiUrl() {
        return "http://203.0.113.10:8000/api/";
    }

    @Named("ProductionMediaUrl")
    public String productionMediaUrl() {
        return "https://payments.example/media/";
    }

    @Named("DevelopmentMediaUrl")
    String developmentMediaUrl() {
        return "http://203.0.113.10:8000/media/";
    }

    @Named("DeveloperOneApiUrl")
    String developerOneApiUrl() {
        return "http://203.0.113.11:8000/api/";
    }

    @Named("DeveloperOneMediaUrl")
    String developerOneMediaUrl() {
        return "http://203.0.113.11:8000/media/";
    }

    @Named("DeveloperTwoApiUrl")
    String developerTwoApiUrl() {
        return "http://203.0.113.12:8000/api/";
    }

    public static Response proceedIfOnline(Context context, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Checks connectivity before each request. When offline, it does not try the call and
        // throws a network-kind RetrofitException whose body field holds the request URL.
        if (NetworkUtils.isNetworkConnected(context)) {
            return chain.proceed(request);
        } else {
            throw new RetrofitException("No internet connection!", null, null, null, request.url().toString(), RetrofitException.ErrorKind.network);
        }
    }

    // Validates the header and appends it, keeping any existing values of the same name
    private static void addHeader(HeaderList.Builder headers, String name, String value) {
        // Names and values are stored as alternating entries in one list; the value is trimmed, so
        // " fa " is sent as "fa".
        HeaderList.Builder.checkNameAndValue(name, value);
        headers.namesAndValues.add(name);
        headers.namesAndValues.add(value.trim());
    }

    public static Response addDefaultHeaders(ProfileApi profileApi, UserApi2 userApi, Interceptor.Chain chain) throws IOException {
        // Each blockingFirst waits on the calling thread until its source emits, so this step
        // holds the request until every profile value is available.
        String clientId = (String) profileApi.getAddress().blockingFirst();
        VersionInfo versionInfo = (VersionInfo) profileApi.getSettings().blockingFirst();
        String packageName = (String) profileApi.getName().blockingFirst();
        DeviceInfo4 deviceInfo = (DeviceInfo4) profileApi.getUserInfo().blockingFirst();
        String pushToken = (String) profileApi.getPhone().blockingFirst();
        Request request = chain.request();
        NetRequest.Builder builder = new NetRequest.Builder(request);
        // Headers that are always sent: language, platform, OS API level, client id, package, core
        // and client versions, and device model and screen details; numbers go as decimal strings.
        addHeader(builder.headers, "X-Accept-Language", "fa");
        addHeader(builder.headers, "X-Device-Platform", "Android");
        addHeader(builder.headers, "X-Device-Platform-Version", String.valueOf(Build.VERSION.SDK_INT));
        addHeader(builder.headers, "X-Client-ID", clientId);
        addHeader(builder.headers, "X-Client-Package-Name", packageName);
        addHeader(builder.headers, "X-Core-Version", versionInfo.coreVersionName);
        addHeader(builder.headers, "X-Core-Version-Number", String.valueOf(versionInfo.coreVersionCode));
        addHeader(builder.headers, "X-Client-Version", versionInfo.versionName);
        addHeader(builder.headers, "X-Client-Version-Number", String.valueOf(versionInfo.versionCode));
        addHeader(builder.headers, "X-Device-Model", deviceInfo.model);
        addHeader(builder.headers, "X-Device-Manufacturer", deviceInfo.manufacturer);
        addHeader(builder.headers, "X-Device-Brand", deviceInfo.brand);
        addHeader(builder.headers, "X-Device-Device", deviceInfo.deviceName);
        addHeader(builder.headers, "X-Device-Screen-Size", deviceInfo.screenSize);
        addHeader(builder.headers, "X-Device-Screen-Dpi", String.valueOf(deviceInfo.screenDpi));

        // Optional headers are skipped when their value is empty, so the server gets no header
        // instead of a blank one.
        if (pushToken != null && !pushToken.isEmpty()) {
            addHeader(builder.headers, "X-Device-Push-Token", pushToken);
        }

        String token = (String) userApi.getToken().blockingFirst();
        if (!token.isEmpty()) {
            // The token is sent as the Authorization value unchanged; no scheme prefix is added
            // here.
            addHeader(builder.headers, "Authorization", token);
        }

        String imei = deviceInfo.imei;
        if (imei != null && !imei.isEmpty()) {
            addHeader(builder.headers, "X-Device-IMEI", imei);
        }

        // These values are read after the request builder is made; each one is sent under its own
        // header only when it is non-empty.
        String androidId = (String) profileApi.getNationalId().blockingFirst();
        String adjustAdId = (String) profileApi.getAvatar().blockingFirst();
        String googleAdId = (String) profileApi.getEmail().blockingFirst();
        String attribution = (String) profileApi.getBirthDate().blockingFirst();

        if (!androidId.isEmpty()) {
            addHeader(builder.headers, "X-Android-ID", androidId);
        }

        if (!googleAdId.isEmpty()) {
            addHeader(builder.headers, "X-Google-Ad-ID", googleAdId);
        }

        if (!adjustAdId.isEmpty()) {
            addHeader(builder.headers, "X-Adjust-Ad-ID", adjustAdId);
        }

        if (!attribution.isEmpty()) {
            // Encoded as UTF-8 form data before sending, so spaces become + and reserved
            // characters are percent-encoded; for example, "a b&c" becomes "a+b%26c".
            attribution = URLEncoder.encode(attribution, "utf-8");
            addHeader(builder.headers, "X-Adjust-Attribution", attribution);
        }

        // The builder must still hold a URL; otherwise the call fails here instead of inside
        // build.
        if (builder.url == null) {
            throw new IllegalStateException("url == null");
        }
        // Only the rebuilt request continues down the chain.
        return chain.proceed(builder.build());
    }
}
