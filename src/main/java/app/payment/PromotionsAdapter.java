/*
 * Feeds referral steps to a step view, one row per entry in items, with getItem returning only the
 * position. For each row bindView computes a running total: baseAmount plus the bonuses of all
 * earlier rows plus the row's step times stepAmount, shown in Persian digits. Rows up to
 * activePosition get one title style and later rows another, and rows with a positive bonus also
 * get a subtitle splitting the total into amount and bonus. items, baseAmount, stepAmount and
 * activePosition are set from outside before the adapter is attached.
 */
package app.payment;

import android.content.Context;

import java.util.List;

public final class PromotionsAdapter
        extends StepAdapter {

    List<ReferralStep> items;

    private final Context context;

    Long baseAmount;

    Long stepAmount;

    int activePosition;

    @Override
    public final void bindView(final StepView view, final Object item) {

        // getItem returns the position boxed as an Integer, so the item is the row index.
        int i = (Integer) item;
        boolean isActive = activePosition == i;
        final ReferralStep referralStep = items.get(i);
        final boolean hasBonus = referralStep.bonus != null && referralStep.bonus > 0;

        view.setActive(isActive);

        view.setAnchorTextAppearance(R.style.AppTheme_TextAppearance_SpinnerItem_Error);
        view.setAnchor(context.getString(R.string.promotion_step,
                DigitConverter.toPersianDigits(String.valueOf(referralStep.step))));

        final long baseBonus = referralStep.bonus == null ? 0 : referralStep.bonus;
        // baseAmount and stepAmount are unboxed here and below, so both must be set before any row
        // is bound.
        long base = baseAmount;
        // Example: baseAmount 100, earlier bonuses null and 50, step 3 and stepAmount 20 give base
        // 150 and sum 210; with this row's bonus 30 the title shows 240.
        for (int j = 0; j < i; j++) {
            if (items.get(j).bonus != null) {
                base += items.get(j).bonus;
            }
        }

        final long sum = base + (referralStep.step * stepAmount);

        // A total of zero or less only switches to the disabled style; setTitle is not called for
        // it.
        if (sum + baseBonus > 0) {

            if (i <= activePosition) {
                view.setTitleTextAppearance(R.style.AppTheme_TextAppearance_SpinnerDropDownItem);
            } else {
                view.setTitleTextAppearance(R.style.AppTheme_TextAppearance_SpinnerItem);
            }

            view.setTitle(context.getString(R.string.total_promotion, DigitConverter.toPersianDigits(PersianNumberFormat
                    .format(sum + baseBonus))));
        } else {

            view.setTitleTextAppearance(R.style.AppTheme_TextAppearance_SpinnerItem_Disabled);
        }

        if (hasBonus) {

            view.setSubtitleTextAppearance(R.style.AppTheme_TextAppearance_SpinnerItem_Success);
            view.setSubtitle(context.getString(R.string.subtitle_promotion, DigitConverter.toPersianDigits(PersianNumberFormat
                    .format(sum)), DigitConverter.toPersianDigits(PersianNumberFormat.format(baseBonus))));
        } else {
            view.setSubtitleTextAppearance(R.style.AppTheme_TextAppearance_SpinnerItem_Disabled);
        }

    }

    @Override
    public final int getCount() {
        // Null items means zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(final int position) {
        return position;
    }

    public PromotionsAdapter(Context context) {
        this.context = context;
    }

}
