/*
 * Shows the user's profile: name, logo image and photoView, which bindUserInfo fills by posting a
 * QrLoadRunnable. User info comes from the "UserInfo" argument read in onCreate or, when absent,
 * from a loader called reflectively in onResume with a UserInfoCallback. Either way bindUserInfo
 * fills the views once the info is known. The callback holds the fragment weakly and toggles the
 * loading indicator, and ProfileImageCallback and ErrorMessageCallback use loadingView, photoView
 * and the context through package access.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.braralin.net.ResidNetworkException;
import ir.braralin.net.model.UserInfoGson;

import java.lang.ref.WeakReference;
import io.reactivex.disposables.CompositeDisposable;

public final class UserProfileFragment
        extends Fragment {

    /**
     * Created in onCreate and disposed in onDestroy; with RxJava, anything added after disposal is
     * disposed at once.
     */
    CompositeDisposable subscriptions;

    /**
     * Null until set from the arguments or by UserInfoCallback.onSuccess; bindUserInfo needs it
     * non-null.
     */
    UserInfoGson userInfo;

    ProgressBar loadingView;

    private TextView nameTextView;

    ImageView photoView;

    private ImageView mediaImageView;

    /**
     * Holds the fragment weakly so a pending request does not keep it alive. Every callback
     * returns early once the fragment is gone or getContext() yields null.
     */
    static final class UserInfoCallback
            extends NetworkCallback {

        private final WeakReference<UserProfileFragment> fragmentRef;

        UserInfoCallback(UserProfileFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onSuccess(Object data) {
            UserInfoGson info = (UserInfoGson) data;
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null) return;

            // Stored before binding, so a later onResume binds directly instead of loading again.
            fragmentRef.get().userInfo = info;
            fragmentRef.get().bindUserInfo();
        }

        @Override
        public final void onStart() {
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null) return;

            View view = fragmentRef.get().loadingView;
            Context context = fragmentRef.get().getContext();
            if (view.getVisibility() != View.VISIBLE) {
                view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onError(final ResidNetworkException exception) {
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null) return;

            // Code -3 opens an update dialog with the application context and skips the toast and
            // the indicator change.
            if (exception.code == -3) {
                UpdateDialogFactory.createUpdateDialog(App.getAppContext());
                return;
            }

            // Code -2 is logged, then falls through to the usual toast and hiding of the
            // indicator.
            if (exception.code == -2) {
                ErrorLogger2.logError(exception);
            }

            ToastUtils.showToastText(fragmentRef.get().getContext(), exception.getMessage(),
                    Toast.LENGTH_SHORT);

            View view = fragmentRef.get().loadingView;
            Context context = fragmentRef.get().getContext();
            if (view.getVisibility() != View.GONE) {
                view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        subscriptions = new CompositeDisposable();
        if (getArguments() != null) {
            // A preset value makes onResume() bind at once instead of loading.
            userInfo = (UserInfoGson) getArguments().getParcelable("UserInfo");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_user_profile, group, false);
        nameTextView = (TextView) view.findViewById(R.id.user_profile_name);
        photoView = (ImageView) view.findViewById(R.id.user_profile_qr);
        loadingView = (ProgressBar) view.findViewById(R.id.user_profile_loading);
        mediaImageView = (ImageView) view.findViewById(R.id.user_profile_image);
        // Clears any bitmap so the photo view starts empty until bindUserInfo posts its loader.
        photoView.setImageBitmap(null);
        return view;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            if (userInfo != null) {
                bindUserInfo();
                return;
            }
            Context applicationContext = getContext().getApplicationContext();
            UserInfoCallback callback = new UserInfoCallback(this);
            // The user info loader is a class resolved at runtime and called reflectively
            try {
                // Argument order matches the looked-up parameters (Context, NetworkCallback); the
                // null receiver means the method is called as static.
                Object[] args = new Object[2];
                args[1] = callback;
                args[0] = applicationContext;
                ((Class) ClassResolver.resolve('\0', 4, 20)).getMethod("\u02cb", Context.class, NetworkCallback.class).invoke(null, args);
                return;
            } catch (Throwable e) {
                // Method.invoke wraps the loader's own exception in an InvocationTargetException,
                // so its cause is rethrown to surface the original error; other throwables are
                // rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable error) {
            // sneakyThrow rethrows checked throwables unchecked, since onResume cannot declare
            // them.
            throw sneakyThrow(error);
        }
    }

    final void bindUserInfo() {
        // The runnable goes onto the view's message queue and runs later on the UI thread, not
        // within this call.
        photoView.post(new QrLoadRunnable(this));
        // Logo and name are hidden together when the logo is null or both names are empty.
        if (userInfo.getLogo() == null ||
                (TextUtils
                .isEmpty(userInfo.getFirstName()) && TextUtils.isEmpty(userInfo.getLastName()))) {
            mediaImageView.setVisibility(View.GONE);
            nameTextView.setVisibility(View.GONE);
        } else {
            // The image URL is the stored base URL, or the default in the code, followed by
            // "media/" and the logo name.
            ImageLoader.instance.load(new StringBuilder().append(App.getPrefs(getContext())
                                                                    .getString("pref_base_url",
                                                                            "https://payments.example/"))
                    .append("media/")
                    .append(userInfo.getLogo())
                    .toString(), mediaImageView, true);

            // An empty or missing part is left out: first name "" and last name "B" give "B".
            nameTextView.setText(StringUtils.join(" ", userInfo.getFirstName(), userInfo.getLastName()));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Disposes pending subscriptions before the superclass teardown.
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * The generic cast erases to Throwable, so this throws any throwable without a checked
     * declaration and never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
