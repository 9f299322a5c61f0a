package app.payment;

import android.content.Context;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * Presenter for the register wallet screen.
 */
public final class RegisterWalletPresenter extends BasePresenter {
    final Context context;
    private final ProfileSubmitter repository;
    /**
     * State replayed by attach(): 1 form, 2 progress, 3 success, 4 error, -1 unknown failure.
     * Other values show nothing.
     */
    int state = 1;
    /**
     * Message held for a view that was not attached when the result arrived.
     */
    String pendingMessage;

    /**
     * Restores the attached view from the current state.
     */
    @Override
    public final void attach(final Object view) {
        final RegisterWalletView v = (RegisterWalletView) view;
        // The view is attached to the base before the current state is replayed onto it.
        super.attach(v);
        switch (this.state) {
            case 1: // INITIAL: show fresh form
                v.showForm();
                break;
            case 2: // LOADING: show progress
                v.showProgress("Registering...");
                break;
            case 3: // SUCCESS: nothing to re-show
                break;
            case 4: // ERROR: show form + error
                // Shown once and then cleared, so a later attach only shows the form.
                if (this.pendingMessage != null) {
                    v.showError(this.pendingMessage);
                    this.pendingMessage = null;
                }
                v.showForm();
                break;
            case -1: // failure: show unknown error
                // This message is not cleared, so every attach shows the unknown error again.
                v.showUnknownError(this.pendingMessage);
                break;
        }
    }

    @Inject
    RegisterWalletPresenter(final Context context,
                             final ProfileSubmitter repository) {
        this.context = context;
        this.repository = repository;
    }

    /**
     * Validate inputs and submit them for registration.
     *
     * @param firstName Person's first name (length 3 to 1000).
     * @param lastName Person's last name (length 3 to 1000).
     * @param nationalNumber National ID number.
     */
    public final void register(final String firstName,
                                 final String lastName,
                                 final String nationalNumber) {
        // Inline validation state
        final boolean firstNameOk = firstName != null && firstName.length() >= 3 && firstName.length() <= 1000;
        // Length is checked first, so a null or out-of-range name never reaches containsRtlChars.
        // For example, a 2-character name fails the 3..1000 bound.
        final boolean firstNameRtl = firstNameOk && TextValidator.containsRtlChars(firstName);

        // Checks stop at the first failing field, so only one error is shown per attempt.
        if (!firstNameRtl) {
            ((RegisterWalletView) (this.view == null ? null : this.view.get())).showFirstNameError("First name error");
            return;
        }
        final boolean lastNameOk = lastName != null && lastName.length() >= 3 && lastName.length() <= 1000;
        final boolean lastNameRtl = lastNameOk && TextValidator.containsRtlChars(lastName);
        if (!lastNameRtl) {
            ((RegisterWalletView) (this.view == null ? null : this.view.get())).showLastNameError("Last name error");
            return;
        }
        if (!TextValidator.isValidNationalCode(nationalNumber)) {
            ((RegisterWalletView) (this.view == null ? null : this.view.get())).showNationalNumberError("National number problem");
            return;
        }

        // All valid: transition to LOADING
        this.state = 2;
        ((RegisterWalletView) (this.view == null ? null : this.view.get())).showProgress("Registering ...");

        // State is already 2 here, so an attach during the request shows progress. The third
        // Profile field stays null.
        final Profile profile = new Profile(firstName, lastName, null, nationalNumber);

        ((Observable) this.repository.execute(profile)).compose(this.repository.transformer)
                               .onErrorResumeNext(new SingleErrorHandler(this.repository))
                               .doOnSubscribe(new RegisterWalletResultConsumer(this))
                               .subscribe(new RegisterWalletResponseConsumer(this), new RegisterWalletErrorConsumer(this));
    }
}
