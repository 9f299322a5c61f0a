/*
 * Binds ProfileFragment's referral view and connects three rows to its click handlers, and later
 * undoes this. Each view must exist in the inflated layout; otherwise findRequiredView throws,
 * with the given description in its message. Handlers are wrapped in DebouncingOnClickListener, so
 * a rapid double tap runs them once. unbind may run only once, since it clears the target first
 * and a second call throws IllegalStateException.
 */
package ir.braralin.ui.home.pages.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;
    private View personalInfoView;
    private View qrView;
    private View termsView;

    public ProfileFragment_ViewBinding(final ProfileFragment fragment, View source) {
        this.target = fragment;
        fragment.referralButton = Utils.findRequiredView(source, ir.braralin.R.id.label_referral, "field 'referralButton'");
        View personalInfoView = Utils.findRequiredView(source, ir.braralin.R.id.row_personal_info, "method 'onPersonalInfoClicked'");
        this.personalInfoView = personalInfoView;
        personalInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                fragment.onPersonalInfoClicked();
            }
        });
        View qrView = Utils.findRequiredView(source, ir.braralin.R.id.label_qr_code, "method 'onQrCodeClicked'");
        this.qrView = qrView;
        qrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                fragment.onQrCodeClicked();
            }
        });
        View termsView = Utils.findRequiredView(source, ir.braralin.R.id.row_terms_and_conditions, "method 'onTermsAndConditionsClick'");
        this.termsView = termsView;
        termsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                fragment.onTermsAndConditionsClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralButton = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        qrView.setOnClickListener(null);
        qrView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }
}
