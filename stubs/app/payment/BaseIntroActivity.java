/*
 * Stand-in for material-intro's IntroActivity (com.heinrichreimersoftware.materialintro), which no registry
 * serves, under the name the app uses: the slides in a pager above a page indicator (id cpi) and a button bar
 * (id buttonGroup) with back, call-to-action and next buttons. Back goes to the previous slide, or to the last
 * one when buttonBackFunction is 2 (skip); next goes to the next slide; the call-to-action button runs the
 * current slide's listener.
 */
package app.payment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseIntroActivity extends AppCompatActivity {
    protected SlidePager pager;
    protected SlideAdapter slideAdapter;
    protected ImageButton backButton;
    protected ImageButton nextButton;
    protected Button ctaButton;
    protected int buttonBackFunction;
    protected int buttonNextFunction;
    protected boolean ctaButtonVisible;
    protected int buttonCtaLabelRes;
    protected CharSequence buttonCtaLabel;
    private PageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideAdapter = new SlideAdapter();
        pager = new SlidePager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(slideAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCtaButton();
            }
        });

        pageIndicator = new PageIndicator(this);
        pageIndicator.setId(R.id.cpi);
        pageIndicator.setViewPager(pager);

        backButton = new ImageButton(this);
        nextButton = new ImageButton(this);
        // Only the next button gets an icon and the back button is left with no image, unlike
        // material-intro, where both show arrows.
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        ctaButton = new Button(this);
        LinearLayout buttonGroup = new LinearLayout(this);
        buttonGroup.setId(R.id.buttonGroup);
        buttonGroup.setGravity(Gravity.CENTER_VERTICAL);
        buttonGroup.addView(backButton);
        buttonGroup.addView(ctaButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonGroup.addView(nextButton);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        int dotsHeight = (int) (16 * getResources().getDisplayMetrics().density);
        bar.addView(pageIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dotsHeight));
        bar.addView(buttonGroup);

        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        updateButtonBar();
    }

    public void addSlide(Slide slide) {
        slideAdapter.slides.add(slide);
        slideAdapter.notifyDataSetChanged();
        pageIndicator.invalidate();
        updateCtaButton();
    }

    protected void updateBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(buttonBackFunction == 2 ? slideAdapter.slides.size() - 1 : pager.getCurrentItem() - 1);
            }
        });
    }

    protected void updateNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // buttonNextFunction is never read, and ViewPager clamps the index, so on the last
                // slide this does nothing, unlike material-intro, whose next button can finish the
                // activity there.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    protected void updateCtaButton() {
        Slide.Builder slide = slideAdapter.slides.isEmpty() ? null : slideAdapter.slides.get(pager.getCurrentItem()).builder;
        if (slide != null && slide.ctaLabel != null) {
            ctaButton.setText(slide.ctaLabel);
        } else if (slide != null && slide.ctaLabelRes != 0) {
            ctaButton.setText(slide.ctaLabelRes);
        } else if (buttonCtaLabel != null) {
            ctaButton.setText(buttonCtaLabel);
        } else if (buttonCtaLabelRes != 0) {
            ctaButton.setText(buttonCtaLabelRes);
        }
        ctaButton.setOnClickListener(slide == null ? null : slide.ctaClickListener);
        ctaButton.setVisibility(ctaButtonVisible ? View.VISIBLE : View.GONE);
    }

    protected void updateButtonBar() {
        updateBackButton();
        updateNextButton();
        updateCtaButton();
    }

    static final class SlideAdapter extends PagerAdapter {
        final List<Slide> slides = new ArrayList<>();

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Slides are built as plain views here, where material-intro's adapter hands out
            // fragments.
            View view = slides.get(position).createView(container.getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
