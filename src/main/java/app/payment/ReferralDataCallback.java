/*
 * Rx success consumer that fills the referral screen from an InviteInfo: slogan, description with
 * literal \n sequences turned into line breaks, share text and the PromotionsAdapter's items. It
 * rebuilds the item list so that passed steps collapse into baseAmount, keeping the last passed
 * step, the active position and all later steps. Then it attaches the adapter and shows only the
 * content view.
 */
package app.payment;

import android.view.View;

import ir.braralin.ui.referral.ReferralActivity;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class ReferralDataCallback
        implements Consumer {

    private final ReferralActivity activity;

    @Override
    public final void accept(final Object result) {
        InviteInfo object = (InviteInfo) result;
        activity.sloganTextView.setText(object.slogan);
        activity.descriptionTextView.setText(object.description.replaceAll("\\\\n", "\n"));
        PromotionsAdapter adapter = activity.promotionsAdapter;

        adapter.baseAmount = 0L;
        adapter.items = new ArrayList<>();

        // object.count is compared with each step's step value to place the active row.
        int activeState = object.count;
        boolean reached = false;

        adapter.stepAmount = object.referral.unitBonus;
        final ReferralStep rootStep = new ReferralStep(0, 0L);
        // Adds a zero step in front. This changes object.referral.referralSteps, so handling the same
        // object twice adds it twice.
        object.referral.referralSteps.add(0, rootStep);

        for (int i = 0; i < object.referral.referralSteps.size(); ++i) {
            final ReferralStep step = object.referral.referralSteps.get(i);
            // Each step below count replaces the list, adding the bonuses of the rows it held to
            // baseAmount. Example: count 5, steps 0, 2 (bonus 10) and 4 (bonus 20) leave
            // baseAmount 10 and items [4].
            if (step.step < activeState) {
                if (!adapter.items.isEmpty()) {
                    for (final ReferralStep item : adapter.items) {
                        adapter.baseAmount = adapter.baseAmount + item.bonus;
                    }
                    adapter.items.clear();
                }

                adapter.items.add(step);

            } else if (step.step == object.count) {

                // A step equal to count becomes the active row at the current end of the list.
                adapter.activePosition = adapter.items.size();
                adapter.items.add(step);
                reached = true;

            } else {
                if (reached) {
                    adapter.items.add(step);
                } else {
                    // First step above count with no exact match: a placeholder with count and a
                    // null bonus becomes the active row before it; with items [4], count 5 and
                    // next step 6 the list becomes [4, 5, 6] with activePosition 1.
                    adapter.activePosition = adapter.items.size();

                    reached = true;

                    adapter.items.add(new ReferralStep(activeState, null));

                    adapter.items.add(step);
                }
            }
        }

        // reached stays false only when every step is below count, for example count 10 with steps
        // up to 8.
        if (!reached) {
            throw new IllegalStateException("No active state found!");
        }
        activity.promotions.setAdapter(activity.promotionsAdapter);
        activity.inviteText = object.shareDescription;

        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.noConnectionView.setVisibility(View.GONE);
    }

    public ReferralDataCallback(ReferralActivity activity) {
        this.activity = activity;
    }
}
