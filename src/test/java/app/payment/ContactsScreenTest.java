package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import ir.braralin.ui.contacts.SelectContactsActivity;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** SelectContactsActivity's entries (links and extras) and the contact screen's search rule. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {

    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksWithAMerchantGoToTheAmountScreen() {
        for (String link : new String[]{"resid://pay?a=1", "https://payments.example/pay?m=shop", "https://payments.example/request"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(SelectContactsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        }
        Intent pay = open("resid://pay?a=25000&m=shop");
        assertEquals(ChooseAmountActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop", pay.getStringExtra("m"));
        assertEquals(25000L, pay.getLongExtra("a", 0));
        assertEquals(1, pay.getByteExtra("OpenMode", (byte) 0));
        Intent request = open("https://payments.example/request?m=shop");
        assertEquals(2, request.getByteExtra("OpenMode", (byte) 0));
        assertEquals(0L, request.getLongExtra("a", -1));
    }

    @Test
    public void anAmountTooLongForALongIsTreatedAsNoAmount() {
        for (String link : new String[]{"resid://pay?a=99999999999999999999&m=shop", "https://payments.example/pay?a=99999999999999999999&m=shop"}) {
            Intent pay = open(link);
            assertEquals(link, ChooseAmountActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("shop", pay.getStringExtra("m"));
            assertEquals(0L, pay.getLongExtra("a", -1));
            assertEquals(1, pay.getByteExtra("OpenMode", (byte) 0));
        }
    }

    @Test
    public void theContactScreenStopsAtTheUseCasesAndSearchesTypedNumbers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectContactsActivity.class)
                .putExtra("KeyOpenType", (byte) 1).putExtra("KeyAmount", 50000L);
        ActivityController<SelectContactsActivity> controller = Robolectric.buildActivity(SelectContactsActivity.class, intent);
        try {
            controller.setup();
            fail("ContactTransferFragment reads ResidCore.getUseCaseProvider(), null since the start stops at AppComponent2");
        } catch (NullPointerException stop) {
            assertEquals("onViewCreated", stop.getStackTrace()[0].getMethodName());
        }
        ContactTransferFragment screen = (ContactTransferFragment) controller.get().getSupportFragmentManager().findFragmentById(ir.braralin.R.id.content);
        assertEquals(50000L, screen.amount);
        List<Contact2> book = Arrays.asList(new Contact2(null, "09121111111", "Ali", "Rezaei"), new Contact2(null, "09352222222", "Sara", "Ahmadi"));

        List<Contact2> byName = screen.filterContacts("ali", book);
        assertEquals(1, byName.size());
        assertEquals("Ali", byName.get(0).firstName);
        List<Contact2> typed = screen.filterContacts("۹۱۲", book);
        assertTrue(typed.get(0) instanceof NumberItem);
        assertEquals("0912", typed.get(0).number);
        assertEquals("Ali", typed.get(1).firstName);
        assertEquals(book, screen.filterContacts("", book));
    }
}
