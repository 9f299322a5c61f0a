/*
 * Runs lock creation as a state machine held in step: check for an existing lock, take a pattern,
 * take it again to confirm, save it, then show success or an error. attach replays the current
 * step onto the view, submitPattern moves it forward, and handleBack steps back or reports
 * failure. step, errorMessage and hintShown are package-private because the result listener
 * classes write them.
 */
package app.payment;

import android.os.Bundle;

import ir.braralin.core.presentation.ResidCore;
import javax.inject.Inject;

public final class LockPresenter extends BasePresenter {
    private final StoreValueTask loginRepository;
    private final StoreKeyTask setupRepository;
    String errorMessage;
    private String firstPassword;
    /**
     * Holds a STEP_ constant; the listeners write the raw values 4, 1 and -1, so those must match
     * the constants.
     */
    int step = 0;
    boolean hintShown = false;
    private boolean saving;

    @Override
    public final void attach(Object attachedView) {
        LockView lockView = (LockView) attachedView;
        super.attach(lockView);
        // Replaying the step on each attach lets a recreated view show the screen the flow is
        // currently in.
        switch (step) {
            case STEP_CHECK:
                LockView i = (LockView) (view == null ? null : view.get());
                int checking_lock_availability = AppResources2.ResourceIds.checking_lock_availability;
                i.showProgress(ResidCore.getInstance().context.getString(checking_lock_availability));
                // Set before the request, so an attach during the check hides progress and may
                // show the hint instead of starting a second check; the result listeners then set
                // the real step.
                step = STEP_ENTER;
                loginRepository.createSingle(null)
                        .compose(loginRepository.transformer)
                        .doOnSubscribe(new ResultListener2(this))
                        .subscribe(new VerifyResultListener(this),
                                new SaveErrorListener(this));
                return;
            case STEP_ENTER:
                ((LockView) (view == null ? null : view.get())).hideProgress();
                if (!hintShown) {
                    ((LockView) (view == null ? null : view.get())).showHint();
                    hintShown = true;
                    return;
                }
                break;
            case STEP_CONFIRM:
                ((LockView) (view == null ? null : view.get())).showPasswordInput();
                return;
            case STEP_SAVE:
                LockView i2 = (LockView) (view == null ? null : view.get());
                int saving_lock = AppResources2.ResourceIds.saving_lock;
                i2.showProgress(ResidCore.getInstance().context.getString(saving_lock));
                return;
            case STEP_COMPLETED:
                ((LockView) (view == null ? null : view.get())).showSuccess();
                break;
            case STEP_ERROR:
                ((LockView) (view == null ? null : view.get())).showError(errorMessage);
                return;
            default:
                break;
        }
    }

    @Inject
    public LockPresenter(StoreValueTask loginRepository,
                         StoreKeyTask setupRepository) {
        this.loginRepository = loginRepository;
        this.setupRepository = setupRepository;
    }

    /**
     * Returns true when it consumes the back press: from STEP_CONFIRM it goes back to STEP_ENTER
     * so the first pattern can be redrawn. In any other step it reports a failed result and
     * returns false.
     */
    public final boolean handleBack() {
        if (step == STEP_CONFIRM) {
            step = STEP_ENTER;
            if (isViewAttached()) {
                ((LockView) (view == null ? null : view.get())).hideProgress();
            }
            return true;
        }
        saveLockResult(false);
        return false;
    }

    /**
     * entered_lock is added only once a first pattern has been taken; success carries the
     * argument.
     */
    void saveLockResult(boolean success) {
        Bundle bundle = new Bundle();
        if (firstPassword != null) {
            bundle.putBoolean("entered_lock", true);
        }
        AnalyticsEvent b = ResidCore.getInstance().getUseCaseProvider()
                .getAnalyticsUtil().createBundle("create_lock");
        b.bundle.putAll(bundle);
        b.bundle.putBoolean("success", success);
        b.sink.launch(b);
    }

    /**
     * Example: at STEP_ENTER "1234" is stored and step becomes STEP_CONFIRM; "1243" then only
     * shows a mismatch; "1234" again moves to STEP_SAVE. Other steps ignore submissions.
     */
    public final void submitPattern(String password) {
        if (step == STEP_ENTER) {
            firstPassword = password;
            step = STEP_CONFIRM;
            ((LockView) (view == null ? null : view.get())).showPasswordInput();
            return;
        }
        if (step == STEP_CONFIRM) {
            if (saving) {
                return;
            }
            // The ENTER branch sets firstPassword before it moves step to STEP_CONFIRM.
            if (firstPassword.equals(password)) {
                saving = true;
                step = STEP_SAVE;
                LockView i = (LockView) (view == null ? null : view.get());
                int saving_lock = AppResources2.ResourceIds.saving_lock;
                i.showProgress(ResidCore.getInstance().context.getString(saving_lock));
                setupRepository.createSingle(password)
                        .doOnSubscribe(new ResultListener2(this))
                        .subscribe(new SaveCompleteListener(this),
                                new SaveFailureListener(this));
            } else {
                ((LockView) (view == null ? null : view.get())).showMismatch();
                return;
            }
        }
    }

    private static final int STEP_CHECK = 0;
    private static final int STEP_ENTER = 1;
    private static final int STEP_CONFIRM = 2;
    private static final int STEP_SAVE = 3;
    private static final int STEP_COMPLETED = 4;
    private static final int STEP_ERROR = -1;
}
