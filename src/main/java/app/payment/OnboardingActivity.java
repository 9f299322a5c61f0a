/*
 * Builds a three-slide onboarding intro on top of BaseIntroActivity. onCreate configures the back,
 * next and call-to-action buttons and restyles the fonts of the button bar. It then adds three
 * slides that share one layout, background and CTA listener, and registers a page listener. The
 * activity starts with a canceled result. The page indicator is repainted with one fixed color on
 * creation, on every page event and on resume, and the next button is hidden on the last slide.
 */
package app.payment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class OnboardingActivity extends BaseIntroActivity {
    /**
     * Assigned in onCreate; onResume checks it for null.
     */
    private PageIndicator pageIndicator;
    /**
     * A single IntroDoneListener instance shared by the CTA of every slide.
     */
    private final View.OnClickListener navClickListener = new IntroDoneListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero resources turn off the window transition animation before the activity's content is
        // built.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // The result stays RESULT_CANCELED unless a later setResult replaces it.
        setResult(RESULT_CANCELED);
        buttonBackFunction = 1;
        backButton.setOnLongClickListener(new ContentDescriptionHint(IntroR.string.mi_content_description_back));
        if (buttonBackFunction == 2) {
            backButton.setImageResource(IntroR.drawable.mi_ic_skip);
        } else {
            backButton.setImageResource(IntroR.drawable.mi_ic_previous);
        }
        super.updateBackButton();
        ctaButtonVisible = true;
        super.updateCtaButton();
        nextButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        buttonNextFunction = 1;
        nextButton.setOnLongClickListener(new ContentDescriptionHint(IntroR.string.mi_content_description_next));
        super.updateNextButton();
        super.updateButtonBar();
        pageIndicator = (PageIndicator) findViewById(R.id.cpi);
        /* Apply font */
        ViewGroup navButtonsGroup = (ViewGroup) findViewById(R.id.buttonGroup);
        // Switches the CTA label to the resource id, clears the string label, then redraws the
        // button.
        buttonCtaLabelRes = R.string.onboarding_start;
        buttonCtaLabel = null;
        super.updateCtaButton();
        // The font is loaded from assets on each onCreate; createFromAsset throws if the asset is
        // missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/iran-sans-light.ttf");
        for (int i = 0; i < navButtonsGroup.getChildCount(); i++) {
            // Only Button children get the font and text size; other children are skipped, and
            // instanceof already rejects null.
            if (navButtonsGroup.getChildAt(i) != null && navButtonsGroup.getChildAt(i) instanceof Button) {
                TextView button = (Button) navButtonsGroup.getChildAt(i);
                button.setTypeface(typeface);
                // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the value
                // without a second scaling.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.onboarding_button_text_size));
            }
        }
        pageIndicator.setCurrentPageIndicatorColor(0xff777777);
        Slide.Builder builder = new Slide.Builder();
        builder.titleRes = R.string.onboarding_title_1;
        builder.title = null;
        builder.descriptionRes = R.string.onboarding_description_1;
        builder.description = null;
        builder.imageRes = R.drawable.onboarding_image_1;
        // Only the first slide sets scrollable to false; the other two keep the builder's default.
        builder.scrollable = false;
        builder.backgroundRes = R.color.onboarding_background;
        builder.backgroundDarkRes = R.color.colorProfileStatusBar;
        builder.layoutRes = R.layout.onboarding_slide;
        builder.ctaLabelRes = R.string.onboarding_start;
        builder.ctaLabel = null;
        builder.ctaClickListener = navClickListener;
        addSlide(builder.build());

        Slide.Builder builder2 = new Slide.Builder();
        builder2.titleRes = R.string.onboarding_title_2;
        builder2.title = null;
        builder2.descriptionRes = R.string.onboarding_description_2;
        builder2.description = null;
        builder2.imageRes = R.drawable.onboarding_image_2;
        builder2.backgroundRes = R.color.onboarding_background;
        builder2.backgroundDarkRes = R.color.colorProfileStatusBar;
        builder2.layoutRes = R.layout.onboarding_slide;
        builder2.ctaLabelRes = R.string.onboarding_start;
        builder2.ctaLabel = null;
        builder2.ctaClickListener = navClickListener;
        addSlide(builder2.build());

        Slide.Builder builder3 = new Slide.Builder();
        builder3.titleRes = R.string.onboarding_title_3;
        builder3.title = null;
        builder3.descriptionRes = R.string.onboarding_description_3;
        builder3.description = null;
        builder3.imageRes = R.drawable.onboarding_image_3;
        builder3.backgroundRes = R.color.onboarding_background;
        builder3.backgroundDarkRes = R.color.colorProfileStatusBar;
        builder3.layoutRes = R.layout.onboarding_slide;
        builder3.ctaLabelRes = R.string.onboarding_start;
        builder3.ctaLabel = null;
        builder3.ctaClickListener = navClickListener;
        addSlide(builder3.build());
        // Every callback reapplies the fixed indicator color, so the indicator is repainted on
        // each scroll step, selection and state change.
        SlidePager.OnPageChangeListener pageChangeListener = new SlidePager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageIndicator.setCurrentPageIndicatorColor(0xff777777);
            }

            @Override
            public final void onPageSelected(int position) {
                BaseIntroActivity host = OnboardingActivity.this;
                BaseIntroActivity current = OnboardingActivity.this;
                // v is 0 only on the last slide. With three slides, position 2 gives 3 == 3 and
                // hides the next button, while positions 0 and 1 show it. With no slide adapter
                // the count is 0, so the button stays visible.
                int v = position + 1 != (current.slideAdapter == null ? 0 : current.slideAdapter.slides.size()) ? 1 : 0;
                // INVISIBLE keeps the button's space in the bar, unlike GONE.
                host.nextButton.setVisibility(v != 0 ? View.VISIBLE : View.INVISIBLE);
                pageIndicator.setCurrentPageIndicatorColor(0xff777777);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
                pageIndicator.setCurrentPageIndicatorColor(0xff777777);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageIndicator is null if findViewById found no R.id.cpi view.
        if (pageIndicator != null) {
            pageIndicator.setCurrentPageIndicatorColor(0xff777777);
        }
    }
}
