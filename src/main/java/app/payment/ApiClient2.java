/*
 * Builds the Retrofit client used for payment calls and runs those calls, turning each outcome
 * into one callback with a numeric error code. createClient sets up an OkHttp client with four
 * parts: a request interceptor that adds fixed, device and account headers to every request; equal
 * connect, write and read timeouts; four certificate pins for one host pattern; and a base URL
 * read from shared preferences. enqueue sends a Retrofit call and maps the result to a code: -1
 * when there is no network, -2 for transport failures, -3 for a forced update, and the HTTP status
 * for other server errors. The interceptor's header names, the pins and the preference keys it
 * reads are built at run time by preferences from the static character table.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.ResidNetworkException;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.Gson;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.Observable;

public final class ApiClient2 {

    /**
     * Created lazily by getInstance on its first call, and the same object is returned after that.
     */
    private static ApiClient2 instance;

    private ApiClient2() {
    }

    public static ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2();
        }
        return instance;
    }

    /**
     * preferences reads slices from this table by start offset and length. The offsets used below
     * follow on from each other, for example 291 plus 17 gives the next start, 308.
     */
    private static char[] exception = {};
    /**
     * For each position j, j times this key is xored with the table char and with c, and the cast
     * to char keeps only the low 16 bits. At j = 0 the key drops out, so the result is just the
     * table char xor c.
     */
    private static long authority = 2091633380254450662L;

    // Decodes a string from the character table: each char is xored with its index times the key and with c.
    private static String preferences(char c, int i, int length) {
        int j;
        char buf[] = new char[length];
        for (j = 0; j < length; ++j) {
            buf[j] = (char) (exception[i + j] ^ j * authority ^ c);
        }
        return new String(buf);
    }

    /**
     * callback may be null. onStart fires first even when the device is offline, so an offline
     * caller sees onStart and then one onError with code -1, and no request is sent.
     */
    public final <T extends BaseJsonResponse> void enqueue(final Context context, Call<T> request, final NetworkCallback<T> callback) {
        if (callback != null) {
            callback.onStart();
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null) {
                callback.onError(new ResidNetworkException(-1, "\u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u06cc\u0633\u062a"));
            }
            return;
        }
        Callback<T> call = new Callback<T>() {

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                int errorCode;
                // A parsed body wins: onSuccess is called and nothing else runs. If callback is
                // null, or the response has neither a body nor an error body, no callback is made.
                if (response.body() != null) {
                    if (callback != null) {
                        callback.onSuccess(response.body());
                        return;
                    }
                } else if (response.errorBody() != null) {
                    String errMessage;
                    JSONArray errors = null;
                    try {
                        // The error body is expected to be JSON with a message string and an
                        // errors array. If the body is not JSON or either field is missing, the
                        // catch uses the HTTP reason phrase as the message instead, and errors
                        // stays null because it is assigned last.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        errorCode = response.raw().code();
                        errMessage = jsonObject.getString("message");
                        errors = jsonObject.getJSONArray("errors");
                    } catch (Exception e) {
                        errorCode = response.raw().code();
                        errMessage = response.raw().message();
                    }
                    // A 401 clears the stored preferences through App before the error is
                    // reported. A 403 becomes -3 only when the Force-Update header equals True
                    // exactly, since equals is case-sensitive; any other 403 keeps its status.
                    if (errorCode == 401) {
                        App.clearPrefs(App.getAppContext());
                    } else if (errorCode == 403) {
                        String forceUpdate = response.raw().headers().get("Force-Update");
                        if (forceUpdate != null && forceUpdate.equals("True"))
                            errorCode = -3;
                    }

                    if (callback != null) {
                        callback.onError(new ResidNetworkException(errorCode, errMessage, errors));
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                String errorMessage;
                ErrorLogger2.logError(t);
                // SSLPeerUnverifiedException is a subclass of SSLException, so it must be tested
                // first. Swapping these branches would send pin mismatches to the generic SSL
                // message. The pin message formats its string resource with 529 as the argument.
                if (t instanceof SSLPeerUnverifiedException) {
                    errorMessage = context.getString(R.string.pin_incorrect_msg, 529);
                } else if (t instanceof SSLException) {
                    errorMessage = "\u062e\u0637\u0627\u06cc \u063a\u06cc\u0631\u0645\u0646\u062a\u0638\u0631\u0647 \u0631\u062e \u062f\u0627\u062f\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
                } else if (t instanceof SocketTimeoutException) {
                    errorMessage = "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u06a9\u0646\u062f \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f";
                } else {
                    // Other failures pass on their own message when it is non-empty, otherwise
                    // they use the same text as the SSL branch. Every path in onFailure reports
                    // code -2.
                    if (!TextUtils.isEmpty(t.getMessage())) {
                        errorMessage = t.getMessage();
                    } else {
                        errorMessage = "\u062e\u0637\u0627\u06cc \u063a\u06cc\u0631\u0645\u0646\u062a\u0638\u0631\u0647 \u0631\u062e \u062f\u0627\u062f\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
                    }
                }

                if (callback != null) {
                    callback.onError(new ResidNetworkException(-2, errorMessage));
                }
            }
        };
        // Retrofit calls the callback later, so outside the offline case this method returns
        // before onSuccess or onError runs.
        request.enqueue(call);
    }

    /**
     * Builds a new client on every call. The context is captured by the interceptor and used on
     * every request, both to read preferences and to check the permission.
     */
    public static Retrofit createClient(final Context context) {
        OkHttpClient.Builder httpUrlInterceptor = new OkHttpClient.Builder();

        // Runs on OkHttp's request thread for each call. It copies the original request into a
        // builder, then adds pairs straight to namesAndValues, which holds each name followed by
        // its trimmed value.
        Interceptor requestInterceptor = chain -> {
            String hKey, hVal;
            Headers.Builder headers;
            Request request = chain.request();
            HttpRequest.Builder builder = new HttpRequest.Builder(request);

            // Each header is validated, then its name and trimmed value are appended.
            hKey = preferences('\0', 291, 17).intern();
            hVal = preferences('\0', 308, 2).intern();
            headers = builder.headers;
            Headers.Builder.checkNameAndValue(hKey, hVal);
            headers.namesAndValues.add(hKey);
            headers.namesAndValues.add(hVal.trim());

            hKey = preferences('\0', 310, 17).intern();
            hVal = preferences('\ud2dc', 327, 7).intern();
            headers = builder.headers;
            Headers.Builder.checkNameAndValue(hKey, hVal);
            headers.namesAndValues.add(hKey);
            headers.namesAndValues.add(hVal.trim());

            hKey = preferences('\u10a0', 334, 16).intern();
            hVal = preferences('\ubd5c', 350, 5).intern();
            headers = builder.headers;
            Headers.Builder.checkNameAndValue(hKey, hVal);
            headers.namesAndValues.add(hKey);
            headers.namesAndValues.add(hVal.trim());

            hKey = preferences('\ufbd9', 355, 25).intern();
            // The platform API level is sent as a decimal string, so level 29 becomes "29".
            hVal = String.valueOf(Build.VERSION.SDK_INT);
            headers = builder.headers;
            Headers.Builder.checkNameAndValue(hKey, hVal);
            headers.namesAndValues.add(hKey);
            headers.namesAndValues.add(hVal.trim());

            hKey = preferences('\0', 380, 23).intern();
            // This header is always sent, with an empty value.
            hVal = "";
            headers = builder.headers;
            Headers.Builder.checkNameAndValue(hKey, hVal);
            headers.namesAndValues.add(hKey);
            headers.namesAndValues.add(hVal.trim());

            // blockingFirst blocks the request thread until the repository emits a token. The
            // header is added only when that first read is non-empty.
            if (!TextUtils.isEmpty((String) ResidCore.getInstance().accountRepository.getToken().blockingFirst())) {
                hKey = preferences('\0', 403, 13).intern();
                hVal = (String) ResidCore.getInstance().accountRepository.getToken().blockingFirst();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, hVal);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(hVal.trim());
            }

            // All five values come from the same preferences file (offset 216, length 13), opened
            // with mode 0, which is Context.MODE_PRIVATE. A missing key gives null, which the
            // isEmpty checks below treat the same as an empty string.
            String aid = context.getSharedPreferences(preferences('\u0cab', 216, 13).intern(), 0)
                    .getString(preferences('\0', 229, 16).intern(), null);
            String dv = context.getSharedPreferences(preferences('\u0cab', 216, 13).intern(), 0)
                    .getString(preferences('\0', 245, 9).intern(), null);
            String preferencesNameKey = preferences('\u0cab', 216, 13).intern();
            String savedValue = context.getSharedPreferences(preferencesNameKey, 0)
                    .getString(preferences('\u6d48', 254, 10).intern(), null);
            String savedExtra = context.getSharedPreferences(preferences('\u0cab', 216, 13).intern(), 0)
                    .getString(preferences('\u8be8', 264, 10).intern(), null);
            SharedPreferences prefs = context.getSharedPreferences(preferences('\u0cab', 216, 13).intern(), 0);
            // Unlike the others, this value defaults to an empty string and is read through an
            // Observable. It is then URL-encoded using a charset name from the table, so an empty
            // stored value encodes to an empty string and its header is skipped.
            String dUpow = (String) Observable.fromCallable(new PreferenceReadCallable(prefs, preferences('\u763e', 274, 17).intern(), "")).blockingFirst();
            String deviceToken = URLEncoder.encode(dUpow, preferences('\0', 416, 5).intern());

            // Each optional header below is added only when its value is non-empty, in this fixed
            // order.
            if (!TextUtils.isEmpty(aid)) {
                hKey = preferences('\0', 421, 11).intern();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, aid);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(aid.trim());
            }

            if (!TextUtils.isEmpty(dv)) {
                hKey = preferences('\u4178', 432, 12).intern();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, dv);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(dv.trim());
            }

            if (!TextUtils.isEmpty(savedValue)) {
                hKey = preferences('\0', 444, 14).intern();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, savedValue);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(savedValue.trim());
            }

            if (!TextUtils.isEmpty(savedExtra)) {
                hKey = preferences('\u54fe', 458, 14).intern();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, savedExtra);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(savedExtra.trim());
            }

            if (!TextUtils.isEmpty(deviceToken)) {
                hKey = preferences('\0', 472, 20).intern();
                headers = builder.headers;
                Headers.Builder.checkNameAndValue(hKey, deviceToken);
                headers.namesAndValues.add(hKey);
                headers.namesAndValues.add(deviceToken.trim());
            }

            // The device id header is optional; any failure while reading it is ignored.
            try {
                String permission = preferences('\0', 492, 35).intern();
                // Up to API 22 (LOLLIPOP_MR1) permissions are granted at install time, so the
                // runtime check runs only on newer releases. A null device id adds no header.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                        || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    String deviceId = DeviceDetails.readDeviceId(context);
                    if (deviceId != null) {
                        hKey = preferences('\u6094', 527, 13).intern();
                        headers = builder.headers;
                        Headers.Builder.checkNameAndValue(hKey, deviceId);
                        headers.namesAndValues.add(hKey);
                        headers.namesAndValues.add(deviceId.trim());
                    }
                }
            } catch (Exception ignored) {
            }

            // A request without a URL is rejected here, before the chain continues with the
            // rebuilt request.
            if (builder.url == null) throw new IllegalStateException("url == null");
            return chain.proceed(builder.build());
        };
        httpUrlInterceptor.addInterceptor(requestInterceptor);


        // All three timeouts use the same TimeoutHelper result, read as seconds.
        httpUrlInterceptor.connectTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);
        httpUrlInterceptor.writeTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);
        httpUrlInterceptor.readTimeout(TimeoutHelper.toDuration("timeout", TimeUnit.SECONDS), TimeUnit.SECONDS);


        CertificatePinner.Builder urlBuilder = new CertificatePinner.Builder();
        // All four pins share the host pattern at offset 0, so a server chain is accepted if it
        // matches any one of them. A mismatch surfaces in onFailure as SSLPeerUnverifiedException.
        urlBuilder = urlBuilder.add(preferences('\0', 0, 8).intern(), preferences('\0', 8, 51).intern())
                .add(preferences('\0', 0, 8).intern(), preferences('\0', 59, 51).intern())
                .add(preferences('\0', 0, 8).intern(), preferences('\0', 110, 51).intern())
                .add(preferences('\0', 0, 8).intern(), preferences('\u1a01', 161, 51).intern());

        CertificatePinner httpUrl = urlBuilder.build();
        OkHttpClient httpClient;
        httpUrlInterceptor.certificatePinner(httpUrl);
        httpClient = httpUrlInterceptor.build();


        Retrofit.Builder builder = new Retrofit.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        SharedPreferences prefs = App.getPrefs(context);
        String           baseUrl;
        // The base URL can be overridden through pref_base_url in App's preferences. A
        // four-character suffix from the table is appended with no separator, and Retrofit
        // requires the combined string to end in a slash.
        baseUrl = prefs.getString("pref_base_url", "https://backend.example/");
        Retrofit.Builder urlConfigured = builder.baseUrl(stringBuilder.append(baseUrl).append(preferences('\ub916', 212, 4).intern()).toString());
        GsonConverterFactory adapter = GsonConverterFactory.create(new Gson());
        urlConfigured.addConverterFactory(adapter);
        urlConfigured.client(httpClient);
        Retrofit converter = urlConfigured.build();
        return converter;
    }
}
