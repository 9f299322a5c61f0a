package app.payment;

import android.annotation.SuppressLint;
import android.util.Pair;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;

@SuppressLint("CheckResult")
public final class LoginPresenter2 extends BasePresenter {
    final CardsLoader walletRepository;
    final ConfigLoader executor;
    final NonEmptyStringLoader dataSource;
    final StoreValueTask merchantService;
    public final StoreResultKeyTask dispatcher;
    public int state;
    String errorMessage;
    AppConfig config;
    // Counters stepped on most calls; their parity picks between branches.
    static int sequenceA = 0;
    static int sequenceB = 1;
    private static long keyMask = -5380895270450758822L;

    /**
     * Maps a load failure to a state code and view message. A server message gives -2 and shows
     * that message without logging. Any other non-Retrofit error, or a Retrofit error that is not
     * a network error, gives -1 with the generic retry text and is logged. A network error gives
     * -3.
     */
    static void onLoadFailed(LoginPresenter2 presenter, Throwable e) {
        if (e instanceof ServerMessageException) {
            // The server's own text is shown as is, so this branch must stay ahead of the generic
            // checks below.
            presenter.errorMessage = e.getMessage();
            presenter.state = -2;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 31;
                sequenceB = p % 128;
                LoginView view;
                if (presenter.viewReference == null) {
                    int q = sequenceA + 69;
                    sequenceB = q % 128;
                    view = null;
                    if (q % 2 == 0) {
                        ((LoginPresenter2) null).superHashCode();
                    }
                } else {
                    view = presenter.viewReference.get();
                }
                view.showError(presenter.errorMessage);
            }
            return;
        }
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 101;
                sequenceB = p % 128;
                if (p % 2 == 0) {
                    int trap = 73 / 0;
                }
                LoginView view;
                if (presenter.viewReference != null) {
                    view = presenter.viewReference.get();
                } else {
                    int q = sequenceA + 53;
                    sequenceB = q % 128;
                    view = null;
                    if (q % 2 == 0) {
                        int trap = 14 / 0;
                    }
                    int r = sequenceB + 15;
                    sequenceA = r % 128;
                }
                view.showError(presenter.errorMessage);
            }
            // Logging runs whether or not a view is attached, so failures are still recorded after
            // the view detaches.
            ErrorLogger.log(e);
            return;
        }
        if (((RetrofitException) e).kind != RetrofitException.Kind.NETWORK) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                LoginView view;
                if (presenter.viewReference != null) {
                    view = presenter.viewReference.get();
                } else {
                    int p = sequenceA + 3;
                    sequenceB = p % 128;
                    view = null;
                }
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        // Network failures leave errorMessage as it was and are not logged. The view gets a
        // dedicated network error call instead of text.
        presenter.state = -3;
        if (presenter.isViewAttached()) {
            int p = sequenceA + 85;
            sequenceB = p % 128;
            if (p % 2 == 0) {
                int trap = 70 / 0;
            }
            LoginView view;
            if (presenter.viewReference != null) {
                view = presenter.viewReference.get();
            } else {
                int q = sequenceA + 63;
                sequenceB = q % 128;
                view = null;
            }
            view.showNetworkError();
        }
    }

    /**
     * Same mapping as onLoadFailed, but with no server-message case. A ServerMessageException that
     * is not a RetrofitException gets the generic -1 message here.
     */
    static void onRequestFailed(LoginPresenter2 presenter, Throwable e) {
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                (presenter.viewReference == null ? null : presenter.viewReference.get()).showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        int p = sequenceB + 21;
        sequenceA = p % 128;
        if (((RetrofitException) e).kind != RetrofitException.Kind.NETWORK) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int q = sequenceB + 119;
                sequenceA = q % 128;
                LoginView view;
                if (presenter.viewReference == null) {
                    int r = sequenceB + 43;
                    sequenceA = r % 128;
                    view = null;
                    if (r % 2 != 0) {
                        ((LoginPresenter2) null).superHashCode();
                    }
                } else {
                    view = presenter.viewReference.get();
                }
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
            return;
        }
        // Like the other failure handlers, -3 marks a network error and is the only failure path
        // that skips ErrorLogger.
        presenter.state = -3;
        if (presenter.isViewAttached()) {
            int q = sequenceA + 3;
            sequenceB = q % 128;
            if (q % 2 == 0) {
                int trap = 78 / 0;
            }
            LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
            view.showNetworkError();
            int r = sequenceB + 11;
            sequenceA = r % 128;
            if (r % 2 != 0) {
                int trap = 39 / 0;
            }
        }
    }

    /**
     * The config is stored and the state set before the attach check. A view that attaches later
     * can still render from them even though renderConfig is skipped now.
     */
    static void onConfigLoaded(LoginPresenter2 presenter, AppConfig loadedConfig) {
        int p = sequenceA + 81;
        sequenceB = p % 128;
        presenter.config = loadedConfig;
        presenter.state = 7;
        if (presenter.isViewAttached()) {
            int q = sequenceA + 17;
            sequenceB = q % 128;
            presenter.renderConfig();
        }
    }

    /**
     * Submit failures use the same codes: -1 with the generic text and a log entry, or -3 for
     * network errors. The view is told only when attached.
     */
    static void onSubmitFailed(LoginPresenter2 presenter, Throwable e) {
        if (!(e instanceof RetrofitException)) {
            presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
            presenter.state = -1;
            if (presenter.isViewAttached()) {
                int p = sequenceA + 29;
                sequenceB = p % 128;
                if (p % 2 == 0) {
                    int trap = 61 / 0;
                }
                LoginView view = presenter.viewReference != null ? presenter.viewReference.get() : null;
                view.showError(presenter.errorMessage);
            }
            ErrorLogger.log(e);
        } else {
            int p = sequenceB + 89;
            sequenceA = p % 128;
            if (((RetrofitException) e).kind != RetrofitException.Kind.NETWORK) {
                presenter.errorMessage = ResidCore.getInstance().context.getString(R.string.resid_unexpected_error_try_again);
                presenter.state = -1;
                if (presenter.isViewAttached()) {
                    LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
                    view.showError(presenter.errorMessage);
                }
                ErrorLogger.log(e);
                return;
            }
            // Returns right after showNetworkError when a view is attached. With no view it falls
            // through to the counter step below.
            presenter.state = -3;
            if (presenter.isViewAttached()) {
                LoginView view = presenter.viewReference == null ? null : presenter.viewReference.get();
                view.showNetworkError();
                return;
            }
        }
        int r = sequenceB + 31;
        sequenceA = r % 128;
        if (r % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Loads from dataSource on the loader's own scheduler and maps each result through a
     * FlagMapper built from the given flag. The stream is returned unsubscribed.
     */
    static StreamSource buildFlagStream(LoginPresenter2 presenter, Boolean flag) {
        Loader loader = presenter.dataSource;
        Stream stream = loader.load(null).runOn(loader.scheduler).map(new FlagMapper(flag));
        int p = sequenceB + 93;
        sequenceA = p % 128;
        if (p % 2 != 0) {
            ((LoginPresenter2) null).superHashCode();
        }
        return stream;
    }

    /**
     * The second element is always TRUE, whatever flag is.
     */
    static Pair pairWithTrue(Boolean flag) {
        Pair<Boolean, Boolean> pair = new Pair<>(flag, Boolean.TRUE);
        int p = sequenceA + 59;
        sequenceB = p % 128;
        return pair;
    }

    static Pair combineFlags(Boolean first, Boolean second) {
        Pair<Boolean, Boolean> pair = new Pair<>(first, second);
        int p = sequenceA + 29;
        sequenceB = p % 128;
        return pair;
    }

    /**
     * Builds ((FALSE, flag), TRUE), so the outer second element is always TRUE.
     */
    static Pair nestWithFalse(Boolean flag) {
        Pair<Pair<Boolean, Boolean>, Boolean> pair = new Pair<>(new Pair<>(Boolean.FALSE, flag), Boolean.TRUE);
        int p = sequenceA + 123;
        sequenceB = p % 128;
        if (p % 2 == 0) {
            ((LoginPresenter2) null).superHashCode();
        }
        return pair;
    }

    /**
     * Keeps argument order: first becomes pair.first and second becomes pair.second.
     */
    static Pair pairFlags(Boolean first, Boolean second) {
        Pair<Boolean, Boolean> pair = new Pair<>(first, second);
        int p = sequenceB + 63;
        sequenceA = p % 128;
        return pair;
    }

    // Rebuilds a string from keyChars, mixing in the key and keyMask.
    private static String decodeString(char key, int offset, int length) {
        int p = sequenceB + 69;
        sequenceA = p % 128;
        char[] out;
        int start;
        if (p % 2 != 0) {
            out = new char[length];
            start = 1;
        } else {
            out = new char[length];
            start = 0;
        }
        while (start < length) {
            try {
                int next = sequenceB + 21;
                sequenceA = next % 128;
                if (next % 2 == 0) {
                    out[start] = (char) (key ^ (start * keyMask) ^ keyChars[offset + start]);
                    start++;
                } else {
                    out[start] = (char) (key * (keyChars[offset / start] - (start / keyMask)));
                    start += 101;
                }
                int m = 2 % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        return new String(out);
    }

    static void onResponse(LoginPresenter2 presenter, ServiceResponse response) {
        int p = sequenceB + 71;
        sequenceA = p % 128;
        presenter.handleResponse(response);
        int q = sequenceA + 7;
        sequenceB = q % 128;
        if (q % 2 == 0) {
            ((LoginPresenter2) null).superHashCode();
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown from a method that declares none. The
     * cast is erased, so thrown is rethrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
