/*
 * Robolectric tests of the app's start-up. One test attaches a real App to the test context and
 * checks that onCreate throws from AppComponent2.initialize and leaves ResidCore without an
 * instance. The other runs the configuration refresh against the mock server and checks the stored
 * configuration.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import ir.braralin.core.presentation.ResidCore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** App's start: where it stops, and its last step, the configuration refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestStart start = new TestStart();

    @Test
    public void appStartStopsWhereAppComponent2AsksForTheHiddenLockRepositoryFactory() {
        App app = new App();
        // attachBaseContext is protected in ContextWrapper, so it is invoked through reflection to
        // give the App a base context before onCreate runs.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext", ClassParameter.from(Context.class, start.context));
        try {
            app.onCreate();
            fail();
        } catch (UnsupportedOperationException stop) {
            assertEquals("The class name is hidden and is not decoded", stop.getMessage());
            // Frame 1 is the caller of the method that threw, which must be
            // AppComponent2.initialize.
            assertEquals("initialize", stop.getStackTrace()[1].getMethodName());
            assertEquals(AppComponent2.class.getName(), stop.getStackTrace()[1].getClassName());
        }
        assertNull(ResidCore.getInstance());
    }

    @Test
    public void configurationRefreshSavesTheServerConfig() throws Exception {
        start.server.enqueue(new okhttp3.mockwebserver.MockResponse().setBody("{\"info\":{\"upper_transaction_limit\":500}}"));
        // transform(null) fetches the configuration and saves it; blockingAwait waits for that to
        // finish, and the trampoline schedulers run it on this thread.
        new SourceCompletable(start.io, start.main, start.wallet()).transform(null).blockingAwait();
        assertEquals("/api/acmepay/v2/config", start.server.takeRequest().getPath());
        // 500 from the mocked body must be in the saved configuration.
        assertEquals(Long.valueOf(500), start.configStore.getTransactions().blockingFirst().upperTransactionLimit);
    }
}
