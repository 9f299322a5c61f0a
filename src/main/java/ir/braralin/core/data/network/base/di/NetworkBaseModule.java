package ir.braralin.core.data.network.base.di;

import android.content.Context;
import android.os.Build;

import ir.braralin.core.data.network.base.RetrofitException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import common.ApiQualifier;
import app.payment.BaseInterceptor;
import common.CallAdapters;
import common.CertPinner;
import common.ConverterFactory;
import app.payment.DeviceInfo4;
import common.FieldNaming;
import common.GsonBodyConverterFactory;
import common.HeaderList;
import common.JsonCodec;
import common.JsonCodecBuilder;
import common.NetClient;
import common.NetInterceptor;
import common.NetRequest;
import common.NetResponse;
import app.payment.NetworkUtils;
import common.NullChecks;
import app.payment.ProfileApi;
import common.RetrofitClient;
import app.payment.RxCallAdapterFactory;
import app.payment.ServiceInterceptor;
import common.SingleInstance;
import common.TimeoutChecks;
import app.payment.UserApi2;
import app.payment.VersionInfo;

/**
 * Builds the HTTP stack that every API interface created in NetworkModule shares.
 */
public class NetworkBaseModule {

    @SingleInstance
    public RetrofitClient provideRetrofit(@ApiQualifier("ProductionApiUrl") String baseUrl, NetClient client, ConverterFactory.Factory converterFactory, CallAdapters.Factory callAdapterFactory) {
        RetrofitClient.Builder builder = new RetrofitClient.Builder()
                .baseUrl(baseUrl);
        // Client, converter and call adapter are required; a null one throws before build.
        builder.client = NullChecks.checkNotNull(NullChecks.checkNotNull(client, "client == null"), "factory == null");
        builder.converterFactories.add(NullChecks.checkNotNull(converterFactory, "factory == null"));
        builder.callAdapterFactories.add(NullChecks.checkNotNull(callAdapterFactory, "factory == null"));
        return builder.build();
    }

    @SingleInstance
    public NetClient provideOkHttpClient(@ApiQualifier("ConnectionInterceptor") NetInterceptor connectionInterceptor, @ApiQualifier("HeaderInterceptor") NetInterceptor headerInterceptor, CertPinner certificatePinner) {
        NetClient.Builder builder;
        NetClient.Builder builder1;
        builder = builder1 = new NetClient.Builder();
        if (headerInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Headers are added by an application interceptor and the connectivity check by a network
        // interceptor. Moving either one changes at what stage of a call it runs.
        builder1.interceptors.add(headerInterceptor);
        if (connectionInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        builder.networkInterceptors.add(connectionInterceptor);
        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.certificatePinner = certificatePinner;
        builder.connectTimeout = TimeoutChecks.checkDuration("timeout", TimeUnit.SECONDS);
        builder.readTimeout = TimeoutChecks.checkDuration("timeout", TimeUnit.SECONDS);
        builder.writeTimeout = TimeoutChecks.checkDuration("timeout", TimeUnit.SECONDS);
        return new NetClient(builder);
    }

    @ApiQualifier("ConnectionInterceptor")
    public NetInterceptor provideConnectionInterceptor(Context context) {
        return new BaseInterceptor(context);
    }

    @ApiQualifier("HeaderInterceptor")
    public NetInterceptor provideHeaderInterceptor(UserApi2 userApi, ProfileApi profileApi) {
        return new ServiceInterceptor(profileApi, userApi);
    }

    public CertPinner provideCertificatePinner() {
        // All four pins are for the same host, and a chain matching any one of them is accepted.
        // When rotating certificates, keep at least one pin that still matches.
        CertPinner.Builder builder = new CertPinner.Builder()
                .add("payments.example", "sha256/BKzx2mkp+5TdUlfYTjZ8gzw84EuflEkb+Z9k56eB5s8=")
                .add("payments.example", "sha256/SGDCzUy5UzFHz26t0jPKiQXojbaIb2goAdF9Wi0ZEvI=")
                .add("payments.example", "sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=")
                .add("payments.example", "sha256/qiYwp7YXsE0KKUureoyqpQFubb5gSDeoOoVxn6tmfrU=");
        // LinkedHashSet drops duplicate pins and keeps insertion order.
        return new CertPinner(new LinkedHashSet<>(builder.pins), null);
    }

    public ConverterFactory.Factory provideConverterFactory(JsonCodec gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonBodyConverterFactory(gson);
    }

    public CallAdapters.Factory provideCallAdapterFactory() {
        return new RxCallAdapterFactory();
    }

    public JsonCodec provideGson() {
        JsonCodecBuilder gsonBuilder = new JsonCodecBuilder();
        // JSON names map camelCase fields to lower case with underscores, for example versionCode
        // to version_code.
        gsonBuilder.fieldNamingPolicy = FieldNaming.LOWER_CASE_WITH_UNDERSCORES;
        return gsonBuilder.create();
    }

    @ApiQualifier("ProductionApiUrl")
    public String productionApiUrl() {
        // provideRetrofit takes this qualifier, so it is the base for every API call. The trailing
        // slash lets relative endpoint paths resolve under /api/.
        return "https://payments.example/api/";
    }

    @ApiQualifier("DevelopmentApiUrl")
    String developmentApiUrl() {
        return "http://203.0.113.10:8000/api/";
    }

    @ApiQualifier("ProductionMediaUrl")
    public String productionMediaUrl() {
        return "https://payments.example/media/";
    }

    @ApiQualifier("DevelopmentMediaUrl")
    String developmentMediaUrl() {
        return "http://203.0.113.10:8000/media/";
    }

    @ApiQualifier("DeveloperOneApiUrl")
    String developerOneApiUrl() {
        return "http://203.0.113.11:8000/api/";
    }

    @ApiQualifier("DeveloperOneMediaUrl")
    String developerOneMediaUrl() {
        return "http://203.0.113.11:8000/media/";
    }

    @ApiQualifier("DeveloperTwoApiUrl")
    String developerTwoApiUrl() {
        return "http://203.0.113.12:8000/api/";
    }

    /**
     * When offline, fails before any I/O with a network-kind RetrofitException that stores the
     * request URL as its body.
     */
    public static NetResponse proceedIfOnline(Context context, NetInterceptor.Chain chain) throws IOException {
        NetRequest request = chain.request();
        if (NetworkUtils.isNetworkConnected(context)) {
            return chain.proceed(request);
        } else {
            throw new RetrofitException("No internet connection!", null, null, null, request.url.toString(), RetrofitException.ErrorKind.network);
        }
    }

    // Validates the header and appends it, keeping any existing values of the same name
    private static void addHeader(HeaderList.Builder headers, String name, String value) {
        // Validation runs before anything is added, so a rejected header leaves the list
        // unchanged. Names and values alternate in namesAndValues, and only the value is trimmed.
        HeaderList.Builder.checkNameAndValue(name, value);
        headers.namesAndValues.add(name);
        headers.namesAndValues.add(value.trim());
    }

    public static NetResponse addDefaultHeaders(ProfileApi profileApi, UserApi2 userApi, NetInterceptor.Chain chain) throws IOException {
        String clientId = (String) profileApi.getAddress().get();
        VersionInfo versionInfo = (VersionInfo) profileApi.getSettings().get();
        String packageName = (String) profileApi.getName().get();
        DeviceInfo4 deviceInfo = (DeviceInfo4) profileApi.getUserInfo().get();
        String pushToken = (String) profileApi.getPhone().get();
        NetRequest request = chain.request();
        NetRequest.Builder builder = new NetRequest.Builder(request);
        // Fixed headers come first. Each is appended after any header already on the request.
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

        // The push token header is sent only when the token is non-null and non-empty.
        if (pushToken != null && !pushToken.isEmpty()) {
            addHeader(builder.headers, "X-Device-Push-Token", pushToken);
        }

        // The token, Android ID, ad IDs and attribution are dereferenced without a null check;
        // only an empty string leaves their header out.
        String token = (String) userApi.getToken().get();
        if (!token.isEmpty()) {
            addHeader(builder.headers, "Authorization", token);
        }

        String imei = deviceInfo.imei;
        if (imei != null && !imei.isEmpty()) {
            addHeader(builder.headers, "X-Device-IMEI", imei);
        }

        String androidId = (String) profileApi.getNationalId().get();
        String adjustAdId = (String) profileApi.getAvatar().get();
        String googleAdId = (String) profileApi.getEmail().get();
        String attribution = (String) profileApi.getBirthDate().get();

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
            // Form-encoded as UTF-8 before validation, so a space becomes '+' and '{' becomes %7B.
            attribution = URLEncoder.encode(attribution, "utf-8");
            addHeader(builder.headers, "X-Adjust-Attribution", attribution);
        }

        // The request must keep its URL after the headers are rebuilt.
        if (builder.url == null) {
            throw new IllegalStateException("url == null");
        }
        return chain.proceed(new NetRequest(builder));
    }
}
