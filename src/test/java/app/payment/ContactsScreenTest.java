/*
 * Robolectric tests of SelectContactsActivity as a link handler and as the host of
 * ContactTransferFragment, plus one contact-row binding check on ResultsAdapter. The link tests
 * launch the activity with a VIEW intent and inspect the activity it starts before finishing. The
 * screen test lets setup fail at the missing use case provider and then calls the fragment's
 * filter directly. The row test builds a ResultViewHolder without its constructor and wires its
 * views by reflection.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import ir.braralin.ui.contacts.SelectContactsActivity;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** SelectContactsActivity's entries (links and extras) and the contact screen's search rule. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {

    /**
     * The activity must finish right away for a link it forwards. The returned Intent is the one
     * it started, or null if it started none.
     */
    private static Intent open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksWithAMerchantGoToTheAmountScreen() {
        // Checks the manifest: each of the three link shapes, tagged BROWSABLE, resolves to
        // SelectContactsActivity.
        for (String link : new String[]{"resid://pay?a=1", "https://payments.example/pay?m=shop", "https://payments.example/request"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(SelectContactsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        }
        // a=25000 becomes a long extra, m is passed through, and the pay link gives OpenMode 1.
        Intent pay = open("resid://pay?a=25000&m=shop");
        assertEquals(ChooseAmountActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop", pay.getStringExtra("m"));
        assertEquals(25000L, pay.getLongExtra("a", 0));
        assertEquals(1, pay.getByteExtra("OpenMode", (byte) 0));
        // The request link gives OpenMode 2. With no a parameter the amount extra is still present
        // as 0, since the -1 default is not returned.
        Intent request = open("https://payments.example/request?m=shop");
        assertEquals(2, request.getByteExtra("OpenMode", (byte) 0));
        assertEquals(0L, request.getLongExtra("a", -1));
    }

    @Test
    public void anAmountTooLongForALongIsTreatedAsNoAmount() {
        // 99999999999999999999 has 20 digits and exceeds Long.MAX_VALUE, 9223372036854775807, so
        // parsing it fails. Both the custom scheme and the web link must still route to the amount
        // screen with amount 0 and the shop kept.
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
        // The top stack frame must be onViewCreated, so an exception thrown anywhere else still
        // fails the test.
        try {
            controller.setup();
            fail("ContactTransferFragment reads ResidCore.getUseCaseProvider(), null since the start stops at AppComponent2");
        } catch (NullPointerException stop) {
            assertEquals("onViewCreated", stop.getStackTrace()[0].getMethodName());
        }
        // The fragment stays attached after the exception, so its fields and filter can still be
        // used.
        ContactTransferFragment screen = (ContactTransferFragment) controller.get().getSupportFragmentManager().findFragmentById(ir.braralin.R.id.content);
        // amount comes from the KeyAmount extra.
        assertEquals(50000L, screen.amount);
        List<Contact2> book = Arrays.asList(new Contact2(null, "09121111111", "Ali", "Rezaei"), new Contact2(null, "09352222222", "Sara", "Ahmadi"));

        // Matching ignores case: ali matches Ali and leaves Sara out.
        List<Contact2> byName = screen.filterContacts("ali", book);
        assertEquals(1, byName.size());
        assertEquals("Ali", byName.get(0).firstName);
        // The Persian digits ۹۱۲ are read as a number. The first result is a NumberItem for 0912,
        // then Ali, whose number begins 0912; Sara's 0935 number is left out.
        List<Contact2> typed = screen.filterContacts("۹۱۲", book);
        assertTrue(typed.get(0) instanceof NumberItem);
        assertEquals("0912", typed.get(0).number);
        assertEquals("Ali", typed.get(1).firstName);
        // An empty query returns a list equal to the input.
        assertEquals(book, screen.filterContacts("", book));
    }

    @Test
    public void aRecycledContactRowLoadsTheLogoAgainWhenBoundToTheSameContact() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader.instance = new ImageLoader(context); // as ResidCore's start sets it
        ResultsAdapter adapter = new ResultsAdapter(context, item -> { }, true);
        // One contact with a photo URI, so binding it starts a logo load.
        adapter.updateItems(Collections.singletonList(new Contact2(Uri.parse("content://com.android.contacts/contacts/1/photo"), "09121111111", "Ali", "Rezaei")), "");
        // The row's constructor stops at the hidden App.getPrefs: it is allocated without it and given the layout's views.
        View view = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
        ResultViewHolder row = TestStart.withoutConstructor(ResultViewHolder.class);
        ReflectionHelpers.setField(row, "logo", view.findViewById(R.id.contact_photo));
        ReflectionHelpers.setField(row, "title", view.findViewById(R.id.contact_name));
        ReflectionHelpers.setField(row, "subtitle", view.findViewById(R.id.contact_subtitle));
        ReflectionHelpers.setField(row, "badge", view.findViewById(R.id.contact_badge));
        ReflectionHelpers.setField(row, "selectionIcon", view.findViewById(R.id.contact_selected_icon));

        // Binding sets imageLoadTask and recycling clears it.
        adapter.onBindViewHolder(row, 0);
        assertNotNull(row.imageLoadTask);
        adapter.onViewRecycled(row);
        assertNull(row.imageLoadTask);
        // Same contact and same row: the second bind must not skip the load just because nothing
        // changed.
        adapter.onBindViewHolder(row, 0);
        assertNotNull("the cancelled logo load starts again", row.imageLoadTask);
    }
}
