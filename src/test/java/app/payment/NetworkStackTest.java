/*
 * Exercises the Retrofit stack TestStart builds against a MockWebServer. It checks headers taken
 * from the local stores, the mapping of HTTP and connection failures to RetrofitException kinds,
 * and MemorizingTrustManager's storing of an unknown certificate. Each network test queues a
 * response, makes a call and then inspects the request that the server recorded.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.util.Base64;

import com.persianswitch.sdk.base.webservice.trust.CertificateNotMemorizedException;

import ir.braralin.core.data.network.base.RetrofitException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests of NetworkBaseModule's stack: path, headers from the local stores, error mapping. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStackTest {
    @Rule
    public final TestStart start = new TestStart();

    @Test
    public void configRequestCarriesDeviceHeadersAndTheSavedToken() throws Exception {
        UserApi2 api = new ApiClient(start.retrofit);
        // The Java literal yields JSON text with two backslashes, so the parsed regex holds one:
        // 09\d{9}.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"persian_phone_number_regex\":\"09\\\\d{9}\"}}"));
        assertEquals("09\\d{9}", api.getTransactions().blockingFirst().persianPhoneNumberRegex);
        RecordedRequest first = start.server.takeRequest();
        // The call goes to the config endpoint, and the headers below are added to every request.
        assertEquals("/api/acmepay/v2/config", first.getPath());
        assertEquals("fa", first.getHeader("X-Accept-Language"));
        assertEquals("ir.braralin", first.getHeader("X-Client-Package-Name"));
        assertEquals("1.10.1", first.getHeader("X-Core-Version"));
        // X-Client-ID is only checked to be longer than 20 characters and, further down, to stay
        // the same across requests.
        assertTrue(first.getHeader("X-Client-ID").length() > 20);
        // No Authorization header is sent until a session token is stored.
        assertNull(first.getHeader("Authorization"));

        // Stores session-1 as the token, so the second request carries it as Authorization.
        start.store.deleteCard("session-1").blockingAwait();
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        api.getTransactions().blockingFirst();
        RecordedRequest second = start.server.takeRequest();
        assertEquals("session-1", second.getHeader("Authorization"));
        assertEquals(first.getHeader("X-Client-ID"), second.getHeader("X-Client-ID"));
    }

    @Test
    public void savedIdsReachTheirHeaders() throws Exception {
        // Sets the ANDROID_ID secure setting that AndroidIdRequest reads and copies into
        // start.device.
        Settings.Secure.putString(start.context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        ExecutorProvider io = start.io;
        SchedulerProvider main = start.main;
        new AndroidIdRequest(io, main, start.context, start.device).transform(null).blockingAwait();
        // The google-1 value ends up in X-Google-Ad-ID, and the next call's adjust-1 in
        // X-Adjust-Ad-ID.
        new StringStoreRequest(io, main, start.device).transform("google-1").blockingAwait();
        new StringStoreCompletable(io, main, start.device).transform("adjust-1").blockingAwait();
        // Only the ad id and the network are set; the six null fields are left out of the
        // attribution header.
        new AdAttributionSubmitter(io, main, start.device).createSingle(new AdAttribution("adjust-1", "net 1", null, null, null, null, null, null)).blockingAwait();
        start.server.enqueue(new MockResponse().setBody("{\"info\":{}}"));
        new ApiClient(start.retrofit).getTransactions().blockingFirst();
        RecordedRequest request = start.server.takeRequest();
        assertEquals("android-1", request.getHeader("X-Android-ID"));
        assertEquals("google-1", request.getHeader("X-Google-Ad-ID"));
        assertEquals("adjust-1", request.getHeader("X-Adjust-Ad-ID"));
        // The header is form-URL-encoded JSON of the two set fields, with the space in net 1
        // encoded as +.
        assertEquals("%7B%22ad_id%22%3A%22adjust-1%22%2C%22network%22%3A%22net+1%22%7D", request.getHeader("X-Adjust-Attribution"));
    }

    @Test
    public void failuresBecomeRetrofitExceptionsOfTheirKind() throws Exception {
        UserApi api = start.retrofit.create(UserApi.class);
        // A 400 answer with a message body maps to kind http, and getErrorMessage returns that
        // message.
        start.server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"bad slug\"}"));
        // test().await() waits for the call to terminate, and errors().get(0) is its one error.
        RetrofitException http = (RetrofitException) api.getMerchant("m1").test().await().errors().get(0);
        assertEquals(RetrofitException.ErrorKind.http, http.errorKind);
        assertEquals("bad slug", http.getErrorMessage());

        // Dropping the connection before any answer maps to kind network.
        start.server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        RetrofitException network = (RetrofitException) api.getMerchant("m1").test().await().errors().get(0);
        assertEquals(RetrofitException.ErrorKind.network, network.errorKind);
    }

    /** Two self-signed certificates (DER, Base64) that no system store holds. */
    private static final String FIRST = "MIIBdzCCAR2gAwIBAgIUByPTegeEdHtz1NqESzOzaSLKAsgwCgYIKoZIzj0EAwIwEDEOMAwGA1UEAwwFZmlyc3QwIBcNMjYxMjE3MTMxMzIzWhgPMjEyNjExMjMxMzEzMjNaMBAxDjAMBgNVBAMMBWZpcnN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEquwZynlYtCMA9unZOAkVX7YbXfwe1wQEAXxXmARVipuyVHveGCK4A4FdennMnlM32QqzICDRuY+JN6oQKIp/9aNTMFEwHQYDVR0OBBYEFLv5HPzgjt5kyNrxGVXounwjXjo4MB8GA1UdIwQYMBaAFLv5HPzgjt5kyNrxGVXounwjXjo4MA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIhAKQJQSdNcg5KAMwcBUfU+ap14I4ArtUgbHtEeT2Dbeu0AiBUhJrckUanlGpMIvIWHA+xBqnF7CiYlP9ABUdIj1SQYw==";
    private static final String SECOND = "MIIBeTCCAR+gAwIBAgIUAg3nRJQ3JfEudsT0oDhE7TF+DGkwCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGc2Vjb25kMCAXDTI2MTIxNzEzMTMyM1oYDzIxMjYxMTIzMTMxMzIzWjARMQ8wDQYDVQQDDAZzZWNvbmQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATTD2gXGJyIp3y6V5K9s6E0/zd3/wqeEkzMeL7wXgflUOo9O33QvUlEO5LvyCCvNU2a+s8zyIdX0z5b4XH2UdHko1MwUTAdBgNVHQ4EFgQUWXPIETmNjiKGLtEganRMO5lpeWgwHwYDVR0jBBgwFoAUWXPIETmNjiKGLtEganRMO5lpeWgwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiA3wv3ueP+VtXNNIyTCNIfYoKJVRwpmq2OOAx/eTZ9ZyQIhAIKAmA73NTOSEXuukrrB7vuieSL3i5i23fBVQuQhjZMw";

    @Test
    public void anUnknownCertificateIsMemorizedOnFirstUseAndTrustedFromTheStoredFileAfterwards() throws Exception {
        // Memorization is enabled, with a password-protected keystore file in the app's files
        // directory.
        MemorizingTrustManager.MemorizationConfig config = new MemorizingTrustManager.MemorizationConfig();
        config.enabled = true;
        config.password = "secret";
        config.keyStoreFile = new File(start.context.getFilesDir(), "memorized.keystore");
        X509Certificate[] first = {certificate(FIRST)};
        // The first check of an unknown certificate stores it, so the keystore file exists
        // afterwards.
        new MemorizingTrustManager(config).checkServerTrusted(first, "ECDHE_ECDSA");
        assertTrue(config.keyStoreFile.exists());

        // A new manager over the same config trusts FIRST from the stored file, while SECOND,
        // never seen, throws CertificateNotMemorizedException.
        MemorizingTrustManager restarted = new MemorizingTrustManager(config);
        restarted.checkServerTrusted(first, "ECDHE_ECDSA");
        X509Certificate[] second = {certificate(SECOND)};
        assertThrows(CertificateNotMemorizedException.class, () -> restarted.checkServerTrusted(second, "ECDHE_ECDSA"));
    }

    /**
     * Decodes the Base64 text with Android's Base64 and parses the DER bytes as an X.509
     * certificate.
     */
    private static X509Certificate certificate(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
    }
}
