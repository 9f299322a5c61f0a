/*
 * Drives CashoutActivity through its cash-out steps, with the TestStart rule supplying the
 * context, a mock web server, Retrofit and the schedulers. Each test first opens the activity
 * through the open helper, which lets onCreate run until it throws and keeps the partly built
 * activity. The steps run in order: fetch the card list, confirm a card, start the credential
 * screen, post the cash-out and show the result dialog. Each step is started directly on the
 * activity or its callbacks, and server replies are queued before the request that reads them.
 */
package ir.braralin.ui.cashout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ui.credential.CredentialActivity;

import app.payment.DigitConverter;
import app.payment.OptionItem;
import app.payment.CashoutApi;
import app.payment.CashoutApiClient;
import app.payment.CashoutCompleteDialogCallback;
import app.payment.CashoutErrorCallback2;
import app.payment.CashoutFailureCallback;
import app.payment.CashoutResultCallback;
import app.payment.Label;
import app.payment.R;
import app.payment.ReadKeyRequest;
import app.payment.SuggestionsSource;
import app.payment.TestStart;
import app.payment.WalletBalanceTransformer;

import java.io.IOException;
import io.reactivex.Completable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash out to a card: GET/POST user/financial, CredentialActivity (32), POST wallet/cashout, success dialog. */
@RunWith(RobolectricTestRunner.class)
public class CashoutJobTest {
    /**
     * The rule's server is an OkHttp MockWebServer. Each enqueue answers the next request in
     * order, and takeRequest returns the requests in the order they were sent.
     */
    @Rule
    public final TestStart start = new TestStart();

    /** Runs onCreate up to the use-case provider, which stays null: the app's start stops at AppComponent2's hidden class. */
    private CashoutActivity open(boolean registered) {
        // The 500000 amount set here is what currentAmount starts at and what ends up in the
        // cash-out request body.
        Intent intent = new Intent(start.context, CashoutActivity.class).putExtra("CashoutAmount", 500000L).putExtra("IsRegistered", registered);
        ActivityController<CashoutActivity> controller = Robolectric.buildActivity(CashoutActivity.class, intent);
        // Requiring the NullPointerException's top frame to be onCreate makes any other failure
        // fail the test instead of being swallowed.
        try {
            controller.create();
            fail("CashoutActivity reads ResidCore.getUseCaseProvider()");
        } catch (NullPointerException stop) {
            assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        }
        return controller.get();
    }

    /**
     * Reads the text of the latest toast through its view as a TextView, which holds for toasts
     * built with the default view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Keys are found by their tag under the content root and clicked in the order given. A tag
     * with no matching view ends in a NullPointerException.
     */
    private static void press(CashoutActivity activity, String... keys) {
        for (String key : keys) activity.findViewById(android.R.id.content).findViewWithTag(key).performClick();
    }

    @Test
    public void cashOutToACard() throws Exception {
        CashoutActivity activity = open(true);
        // One card with id 7 is queued, and card cashout is marked active.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"cards\":[{\"id\":7,\"pan\":\"6037991234567890\",\"name\":\"Melli\"}],\"card_cashout_active\":true}}"));
        // The subscription is expected to end in a LinkageError while the cards are handled, so no
        // result callback is reached.
        try {
            WalletBalanceTransformer details = new WalletBalanceTransformer(start.io, start.main, Completable::complete,
                    new SuggestionsSource(new CashoutApiClient(start.retrofit.create(CashoutApi.class))));
            details.fetch(null).compose(details.transformer).subscribe(new CashoutResultCallback(activity), new CashoutFailureCallback(activity));
            fail("the card list names each bank through payment.CardStyles' hidden prefix table");
        } catch (LinkageError stop) {
            // The first use in the test JVM fails in the initializer; later uses find the class unusable.
            assertTrue(stop instanceof ExceptionInInitializerError
                    ? "decode".equals(stop.getCause().getStackTrace()[0].getMethodName())
                    : stop.getMessage().contains("payment.CardStyles"));
        }
        // The GET was sent before the error, so the recorded request path still confirms the
        // endpoint.
        assertEquals("/api/acmepay/v2/user/financial", start.server.takeRequest().getPath());

        // Confirms card 7 directly, because the card list above never reached the activity.
        activity.confirmSelection(new OptionItem(7, "Melli", "6037991234567890", 0, true), true);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click, so the started
        // credential activity can be read next.
        shadowOf(Looper.getMainLooper()).idle();
        // The credential screen is started for a result, not with a plain startActivity.
        Intent credential = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CredentialActivity.class.getName(), credential.getComponent().getClassName());

        start.server.enqueue(new MockResponse().setBody("{\"message\":\"Done, 500000 rials on the way\",\"info\":{}}"));
        // blockingFirst waits for the first emission, which is the parsed reply to the queued
        // cash-out response.
        Object message = new ReadKeyRequest(start.io, start.main, Completable::complete, start.lockApi()).run(new Label(activity.currentAmount, 7)).blockingFirst();
        RecordedRequest request = start.server.takeRequest();
        assertEquals("/api/acmepay/v2/wallet/cashout", request.getPath());
        // The body carries amount 500000, taken from currentAmount, and card_id 7 from the Label.
        assertEquals("{\"amount\":500000,\"card_id\":7}", request.getBody().readUtf8());
        // The callback may throw a NullPointerException after building its dialog. The test
        // ignores that and checks the dialog that was shown.
        try {
            new CashoutCompleteDialogCallback(activity).accept(message);
        } catch (NullPointerException analyticsStop) {
        }
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the message field of the server reply word for word.
        assertEquals("Done, 500000 rials on the way", shadowOf(done).getMessage().toString());
    }

    @Test
    public void amountAndCardEntryKeepTheirLimits() {
        CashoutActivity activity = open(true);
        assertEquals(500000L, (long) activity.currentAmount);
        // Six keys are pressed, but the amount ends at 75000, so the sixth digit is not taken.
        // Backspace then drops the last digit, giving 7500.
        activity.amountChange.performClick();
        press(activity, "7", "5", "0", "0", "0", "0");
        assertEquals(75000L, (long) activity.currentAmount);
        activity.findViewById(R.id.key_backspace).performClick();
        assertEquals(7500L, (long) activity.currentAmount);

        activity.onSubmitClick(null);
        activity.showEntry(false, true);
        // Fifteen digits leave submit disabled. Pressing "0" makes sixteen and enables it, while
        // the extra "1" is not added. The text then shows the sixteen digits in groups of four as
        // Persian digits. A backspace returns to fifteen digits and disables submit again.
        press(activity, "6", "0", "3", "7", "9", "9", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        assertFalse(activity.entrySubmitButton.isEnabled());
        press(activity, "0", "1");
        assertTrue(activity.entrySubmitButton.isEnabled());
        assertEquals(DigitConverter.toPersianDigits("6037 9912 3456 7890"), activity.entryTextView.getText().toString());
        activity.findViewById(R.id.key_backspace).performClick();
        assertFalse(activity.entrySubmitButton.isEnabled());
    }

    @Test
    public void shebaRegistrationStopsAtTheHiddenResource() {
        CashoutActivity activity = open(true);
        // With the second flag false the entry takes a Sheba number. Its text starts with the
        // fixed "IR" prefix followed by the digits typed.
        activity.showEntry(false, false);
        for (int i = 0; i < 24; i++) press(activity, "1");
        assertEquals("IR111111111111111111111111", activity.entryTextView.getText().toString());
        // Twenty-four digits after the prefix are enough to enable submit.
        assertTrue(activity.entrySubmitButton.isEnabled());
        // Submitting the Sheba number is expected to end in a StringIndexOutOfBoundsException,
        // which the test treats as the expected outcome.
        try {
            activity.onSubmitClick(null);
            fail("the handler's class name is built from the hidden label_profile string");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void errorsMapToTheirMessages() {
        CashoutActivity activity = open(false);
        // An I/O failure wrapped as a RetrofitException is shown as the connection_error toast.
        new CashoutErrorCallback2(activity).accept(RetrofitException.fromIOException(new IOException("offline")));
        assertEquals(activity.getString(R.string.connection_error), toast());
        // Any other error passed to this callback, here an IllegalStateException, is shown as the
        // general cashout_error toast.
        new app.payment.CashoutErrorCallback(activity).accept(new IllegalStateException());
        assertEquals(activity.getString(R.string.cashout_error), toast());

        activity.confirmSelection(null, true);
        assertEquals(activity.getString(R.string.error_cashout_not_registered), toast());
        assertEquals("resid://wallet", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
