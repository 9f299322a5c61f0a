/*
 * Drives the invite-a-friend screen by running ReferralActivity's load chains by hand, since its
 * own onCreate stops at App.isSupported. loaded() enqueues referral info and runs
 * SourceSingleRequest into the activity's callbacks. Those fill the slogan, description, the
 * PromotionsAdapter of steps and the share text. The last test instead feeds a stored AppConfig
 * through ConfigLoader and ReferralInviteMapper, where an inactive campaign closes the screen with
 * a toast.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import ir.braralin.ui.referral.ReferralActivity;

import io.reactivex.Completable;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Invite a friend: referral info → steps, then ACTION_SEND. */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {
    /**
     * A new rule per test, so each test starts with an empty server queue and its own stores.
     */
    @Rule
    public final TestStart start = new TestStart();

    /** onCreate runs to the security check, App.isSupported, whose checker class name is hidden. */
    private ReferralActivity open() {
        // The controller is kept so the half-created activity can be returned even though create()
        // throws.
        ActivityController<ReferralActivity> controller = Robolectric.buildActivity(ReferralActivity.class);
        try {
            // Expected to end with a NullPointerException whose top frame is isSupported; a normal
            // return fails the test.
            controller.create();
            fail("ReferralActivity checks App.isSupported before loading");
        } catch (NullPointerException stop) {
            assertEquals("isSupported", stop.getStackTrace()[0].getMethodName());
        }
        // Returns the activity as far as onCreate got, for the tests to drive directly.
        return controller.get();
    }

    /** Opens the screen and loads the referral info with steps 1, 2 and 4 and the given count. */
    private ReferralActivity loaded(int count) {
        ReferralActivity activity = open();
        // In the JSON body the description is One\nTwo with a literal backslash and n, while the
        // test later expects a real line break, so the screen turns that escape into a newline.
        // Step 2 has no bonus, and unit_bonus is 1000.
        start.server.enqueue(new MockResponse().setBody("{\"info\":{\"count\":" + count + ",\"slogan\":\"Invite!\",\"description\":\"One\\\\nTwo\","
                + "\"share_description\":\"Join me\",\"extra\":{\"unit_bonus\":1000,\"referral_steps\":[{\"step\":1,\"bonus\":500},{\"step\":2},{\"step\":4,\"bonus\":2000}]}}}"));
        // The same chain onCreate would run: ReferralLoadedCallback on subscribe, then the data or
        // error callback.
        new SourceSingleRequest(start.io, start.main, Completable::complete, start.wallet()).run(null)
                .doOnSubscribe(new ReferralLoadedCallback(activity))
                .subscribe(new ReferralDataCallback(activity), new ReferralErrorCallback(activity));
        return activity;
    }

    @Test
    public void referralStepsAreShownAndShared() throws Exception {
        // With count 3 and steps 1, 2 and 4, the adapter holds three items.
        ReferralActivity activity = loaded(3);

        // The first and only request is the referral info call.
        assertEquals("/api/acmepay/v2/promotion/referral/v1/info", start.server.takeRequest().getPath());
        assertEquals("Invite!", activity.sloganTextView.getText().toString());
        assertEquals("One\nTwo", activity.descriptionTextView.getText().toString());
        PromotionsAdapter steps = activity.promotionsAdapter;
        assertEquals(3, steps.items.size());
        // The adapter's first two items are steps 2 and 3. Step 3 is not in the response but is
        // produced from the count, and it is the active row at position 1.
        assertEquals(2, steps.items.get(0).step);
        assertEquals(3, steps.items.get(1).step);
        assertEquals(1, steps.activePosition);
        // baseAmount is step 1's bonus of 500, and stepAmount is unit_bonus, 1000.
        assertEquals(500L, (long) steps.baseAmount);
        assertEquals(1000L, (long) steps.stepAmount);
        // All three adapter items are laid out as children of the promotions view.
        assertEquals(3, activity.promotions.getChildCount());
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());

        activity.findViewById(ir.braralin.R.id.btn_invite).performClick();
        // The invite button starts a chooser, and the actual ACTION_SEND intent is inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is share_description from the response.
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCountMatchingAStepMarksThatStepsRowActive() {
        // With count 2 the list still has three items and step 2 sits at position 1 as the active
        // row.
        PromotionsAdapter steps = loaded(2).promotionsAdapter;
        assertEquals(3, steps.items.size());
        assertEquals(2, steps.items.get(1).step);
        assertEquals(1, steps.activePosition);
    }

    @Test
    public void anInactiveCampaignClosesTheScreen() throws Exception {
        ReferralActivity activity = open();
        // Saves a config whose only field turns the campaign off, and blocks until it is stored so
        // ConfigLoader reads it.
        start.configStore.saveTransactions(new Gson().fromJson("{\"is_referral_campaign_active\":false}", AppConfig.class)).blockingAwait();
        new ConfigLoader(start.io, start.main, start.configStore, start.wallet()).load(null)
                .flatMap(new ReferralInviteMapper(activity))
                .subscribe(new ReferralDataCallback(activity), new ReferralErrorCallback(activity));
        // The mapper finishes the activity synchronously; exactly one toast explains why.
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
