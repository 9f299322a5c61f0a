/*
 * Shows a user's avatar, name, phone number and balance, and connects rows and buttons to listener
 * classes and click handlers. User info comes from a loader invoked by reflection.
 * UserInfoCallback (first load, with a progress bar) or RefreshCallback (background refresh)
 * stores it in userInfo and calls bindUserInfo. A configuration request hands its outcome to
 * ReferralVisibilityObserver or ReferralHideObserver. Choosing an avatar runs a permission check,
 * the picker, a path lookup and background compression, then passes the result to
 * ProfileImageLoader. The configuration request and the compression share one CompositeDisposable,
 * which lives from onCreate to onDestroy of this retained instance.
 */
package ir.braralin.ui.home.pages.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.iid.FirebaseInstanceId;

import ir.braralin.R;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.ResidNetworkException;
import ir.braralin.net.model.UserInfoGson;
import ir.braralin.ui.home.HomeActivity;
import ir.braralin.ui.qr.QrActivity;
import ir.braralin.ui.web.ResidWebActivity;

import java.io.File;
import java.lang.ref.WeakReference;

import app.payment.App;
import app.payment.CashoutClickListener;
import app.payment.ChargeClickListener;
import app.payment.DigitConverter;
import io.reactivex.disposables.CompositeDisposable;
import android.support.v4.content.ContextCompat;
import app.payment.ErrorConsumer;
import app.payment.ErrorLogger2;
import app.payment.FactoryLoader;
import app.payment.ImageCompressor;
import app.payment.ImageLoader;
import io.reactivex.schedulers.Schedulers;
import app.payment.LogoutClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.payment.NetworkCallback;
import app.payment.PermissionDialog;
import app.payment.PersianNumberFormat;
import app.payment.ProfileActionClickListener;
import app.payment.ProfileImageLoader;
import app.payment.ProfileReloadClickListener;
import app.payment.ReferralClickListener;
import app.payment.ReferralHideObserver;
import app.payment.ReferralVisibilityObserver;
import app.payment.AnalyticsEvent;
import io.reactivex.Single;
import app.payment.ShebaActivity;
import app.payment.SingleBaseRequest;
import app.payment.ScheduledSingleLoader;
import app.payment.StringUtils;
import app.payment.SupportClickListener;
import io.reactivex.disposables.Disposable;
import android.support.v4.graphics.drawable.DrawableCompat;
import app.payment.ToastUtils;
import app.payment.UpdateDialogFactory;
import app.payment.WebClickListener;

@SuppressLint("CheckResult")
public class ProfileFragment extends Fragment {

    private TextView balanceText;
    private TextView mobileText;
    private Button logoutButton;
    private Button rechargeButton;
    private TextView termsLabel;
    private TextView personalInfoLabel;
    private TextView versionText;
    /**
     * Public so the network callbacks can fade it in and out.
     */
    public ProgressBar progressBar;
    public View placeholderView;
    private TextView fullNameText;

    /**
     * Filled by ButterKnife.bind in onCreateView, and it must be bound before its click listener
     * is set.
     */
    @BindView(R.id.label_referral)
    public View referralButton;
    /**
     * RefreshCallback takes a non-null value to mean that onCreateView has run.
     */
    public View infoContainer;
    /**
     * Null until a user-info callback succeeds. onResume and onPersonalInfoClicked branch on this.
     */
    public UserInfoGson userInfo;
    public ImageView avatarImage;
    public CompositeDisposable disposables;
    private TextView helpLabel;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Requires userInfo and the views from onCreateView. The avatar URL is the stored base URL (or
     * the built-in default when none is stored), then "media/", then the logo value, so a logo
     * "a.png" loads from base + "media/a.png". Without a logo, the placeholder is shown and the
     * image loader gets null.
     */
    private void bindUserInfo() {
        if (userInfo.getLogo() != null) {
            placeholderView.setVisibility(View.GONE);
            String imageUrl = App.getPrefs(getContext()).getString("pref_base_url", "https://wallet.example/") + "media/" + userInfo.getLogo();
            ImageLoader.instance.load(imageUrl, avatarImage, true);
        } else {
            placeholderView.setVisibility(View.VISIBLE);
            ImageLoader.instance.load(null, avatarImage, false);
        }

        mobileText.setText(DigitConverter.toPersianDigits(userInfo.getPhoneNumber()));

        // For an incomplete peer, the phone number takes the name slot and the separate phone row
        // is hidden; a complete peer shows that row again.
        if(userInfo.isPeerComplete()) {
            fullNameText.setText(StringUtils.join(" ", userInfo.getFirstName(), userInfo.getLastName()));
            mobileText.setVisibility(View.VISIBLE);
        } else {
            fullNameText.setText(DigitConverter.toPersianDigits(userInfo.getPhoneNumber()));
            mobileText.setVisibility(View.GONE);
        }

        // A missing balance is shown as 0. The formatted number is converted to Persian digits
        // before it goes into the balance string.
        long balanceLong = userInfo.getBalance() == null ? 0 : userInfo.getBalance();
        String balance = DigitConverter.toPersianDigits(PersianNumberFormat.format(balanceLong));

        balanceText.setText(getString(R.string.your_balance_format, balance));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so userInfo and the disposables bag outlive
        // a recreated view, and onCreate and onDestroy run only once.
        this.setRetainInstance(true);
        // Created here and disposed in onDestroy. fetchUserInfo and onActivityResult add to this bag, so
        // it must exist before they run.
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binds referralButton and the three @OnClick handlers. It has to run before
        // referralButton gets its listener below.
        ButterKnife.bind(this, view);

        infoContainer = view.findViewById(R.id.info_container);

        fullNameText = view.findViewById(R.id.text_name);
        avatarImage = view.findViewById(R.id.image_avatar);
        mobileText = view.findViewById(R.id.text_phone);
        placeholderView = view.findViewById(R.id.profile_picture_replacer);
        progressBar = view.findViewById(R.id.progress_bar);
        logoutButton = view.findViewById(R.id.button_logout);
        rechargeButton = view.findViewById(R.id.button_recharge);
        balanceText = view.findViewById(R.id.text_balance);
        personalInfoLabel = view.findViewById(R.id.label_personal_info);
        versionText = view.findViewById(R.id.label_version);
        termsLabel = view.findViewById(R.id.label_terms_and_conditions);
        helpLabel = view.findViewById(R.id.label_help);

        // Each listener gets this fragment and calls back into it; the listener classes decide
        // which action runs.
        avatarImage.setOnClickListener(new ProfileActionClickListener(this));
        placeholderView.setOnClickListener(new ProfileReloadClickListener(this));
        logoutButton.setOnClickListener(new ChargeClickListener(this));
        rechargeButton.setOnClickListener(new CashoutClickListener(this));
        termsLabel.setOnClickListener(new SupportClickListener(this));
        versionText.setText(getString(R.string.version_format, DigitConverter.toPersianDigits("2.3.7")));
        versionText.setOnClickListener(new WebClickListener(this));
        personalInfoLabel.setOnClickListener(new LogoutClickListener(this));

        referralButton.setOnClickListener(new ReferralClickListener(this));

        Context context = getContext();

        // Each of the four row icons is wrapped so DrawableCompat can tint it on any API level. It
        // is then tinted with the divider color using SRC_ATOP and placed in the right-hand slot
        // of its label.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_person_gray_24dp);
        int color = ContextCompat.getColor(context, R.color.dividerColor);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        personalInfoLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_outline_power_settings_new_24px);
        int color2 = ContextCompat.getColor(context, R.color.dividerColor);
        drawable2 = DrawableCompat.wrap(drawable2);
        DrawableCompat.setTint(drawable2, color2);
        DrawableCompat.setTintMode(drawable2, PorterDuff.Mode.SRC_ATOP);
        versionText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);

        Drawable drawable3 = ContextCompat.getDrawable(context, R.drawable.ic_terms_conditions);
        int color3 = ContextCompat.getColor(context, R.color.dividerColor);
        drawable3 = DrawableCompat.wrap(drawable3);
        DrawableCompat.setTint(drawable3, color3);
        DrawableCompat.setTintMode(drawable3, PorterDuff.Mode.SRC_ATOP);
        termsLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);

        Drawable drawable4 = ContextCompat.getDrawable(context, R.drawable.ic_help_outline_black_24dp);
        int color4 = ContextCompat.getColor(context, R.color.dividerColor);
        drawable4 = DrawableCompat.wrap(drawable4);
        DrawableCompat.setTint(drawable4, color4);
        DrawableCompat.setTintMode(drawable4, PorterDuff.Mode.SRC_ATOP);
        helpLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable4, null);

        // Reports that the profile screen was shown, under the name "profile".
        ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil().showMessage(getActivity(), "profile");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // First visit with nothing cached: the loading callback shows the progress bar and reports
        // errors.
        if (userInfo == null) {
            ErrorLogger2.TransactionEvent event = ErrorLogger2.newEvent("Profile");
            Answers.getInstance().logCustom(event.customEvent);
            fetchUserInfo();
            loadUserInfo(getContext().getApplicationContext(), new UserInfoCallback(this));
            return;
        }
        // Cached data is shown right away, then refreshed without a progress bar. Refresh errors
        // still produce toasts because showErrors is true.
        bindUserInfo();

        fetchUserInfo();
        loadUserInfo(getContext().getApplicationContext(), new RefreshCallback(this, true));
    }

    // The loader class is resolved at runtime and its static loader method is invoked reflectively.
    private static void loadUserInfo(Context context, NetworkCallback callback) {
        try {
            ((Class<?>) FactoryLoader.load('\0', 4, 20))
                    .getMethod("\u02cb", Context.class, NetworkCallback.class)
                    .invoke(null, context, callback);
        } catch (Throwable e) {
            // Reflection wraps exceptions thrown by the target in InvocationTargetException. Its
            // cause is rethrown instead, so callers see the original exception; other failures are
            // rethrown as they are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased at runtime. It never returns normally; the RuntimeException return type only lets
     * callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Requests the configuration use case with a null argument and applies its transformer.
     * Success goes to ReferralVisibilityObserver and failure to ReferralHideObserver. The
     * subscription is added to disposables as soon as it starts, so onDestroy cancels it.
     */
    private void fetchUserInfo() {
        ScheduledSingleLoader request = ResidCore.getInstance().getUseCaseProvider().getConfigurationUseCase();
        request.load(null)
                .compose(request.transformer)
                .doOnSubscribe(disposables::add)
                .subscribe(new ReferralVisibilityObserver(this),
                        new ReferralHideObserver(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager can call this before the fragment is attached, when getContext would return
        // null.
        if (!isAdded()) return;

        // Becoming visible refreshes quietly: showErrors is false, so among errors only code -3
        // (the update dialog) is surfaced.
        if (isVisibleToUser && getActivity() != null)
            loadUserInfo(getContext().getApplicationContext(), new RefreshCallback(this, false));
    }

    public final void pickImage() {
        Context context = getContext();
        boolean permissionGranted;

        // At API 22 and below, permissions are granted at install time, so both checks pass there.
        permissionGranted = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        boolean permissionWritable;
        if (permissionGranted) {
            context = getContext();
            permissionWritable = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // The picker opens with request code 1 only when both read and write are granted.
            // Otherwise the dialog asks for both under request code 2, which
            // onRequestPermissionsResult handles.
            if (permissionWritable) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "انتخاب عکس"), 1);
                return;
            }
        }

        PermissionDialog.create(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2, R.string.storage_is_needed).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Both grants are required. The length check covers an interrupted request, which
            // returns empty arrays.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "انتخاب عکس"), 1);
            } else
                ToastUtils.showToastResource(getContext(), R.string.storage_is_needed, Toast.LENGTH_LONG);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                // Handles only results of the picker started with request code 1; a cancelled
                // pick, or one without a URI, is ignored.
                if (resultCode != Activity.RESULT_OK)
                    return;

                if (data == null || data.getData() == null)
                    return;

                Uri selectedImage = data.getData();
                // Asks the content provider for the file-system path of the chosen image through
                // the DATA column.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);

                // A null cursor is reported both to the user and as an analytics event with the
                // attribute Cursor=Null.
                if (cursor == null) {
                    ToastUtils.showToastResource(getContext(), R.string.load_image_null_error, Toast.LENGTH_SHORT);
                    ErrorLogger2.TransactionEvent event = ErrorLogger2.newEvent("ChooseImage");
                    event.customEvent.putCustomAttribute("Cursor", "Null");
                    Answers.getInstance().logCustom(event.customEvent);
                    return;
                }

                String imageDecodableString = null;
                // The path stays null when the cursor has no row, lacks the column, or holds null
                // there. In each of these cases the cursor is closed before returning.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        imageDecodableString = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
                if (imageDecodableString == null) {
                    ToastUtils.showToastResource(getContext(), R.string.load_image_null_error, Toast.LENGTH_SHORT);
                    return;
                }


                ImageCompressor compressor = new ImageCompressor(getContext());

                // Limits the compressed image to 640 by 640.
                compressor.maxWidth = 640;
                compressor.maxHeight = 640;

                File file = new File(imageDecodableString);
                String name = file.getName();

                // Compression runs on the io scheduler, and the result is delivered on the main
                // thread to ProfileImageLoader; failures go to ErrorConsumer.report. Adding it to
                // disposables lets onDestroy cancel work that is still pending.
                Disposable disposable = Single.fromCallable(new ImageCompressor.CompressTask(compressor, file, name))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProfileImageLoader(this), ErrorConsumer::report);
                disposables.add(disposable);
                break;
            }
        }
    }

    /**
     * Fades out the progress bar if it is showing, reports the logout, then starts HomeActivity in
     * a new task and finishes the hosting activity, so getActivity must be non-null here.
     */
    public final void logout() {
        View view = progressBar;
        Context context = getContext();
        if (view.getVisibility() != View.GONE) {
            view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            view.setVisibility(View.GONE);
        }

        ToastUtils.showToastResource(getContext(), R.string.logout_complete, Toast.LENGTH_SHORT);
        AnalyticsEvent logoutEvent = ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil().createBundle("logout_complete");
        logoutEvent.sink.launch(logoutEvent);

        Intent intent = new Intent(getContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Needs no fragment instance, and any exception from the Firebase call reaches the caller.
     */
    public static final void deleteInstanceId() throws Exception {
        FirebaseInstanceId.getInstance().deleteInstanceId();
    }

    public static final void noOp() {}

    /**
     * Bound to the personal-info row by the binding class. With no user info yet, it shows a
     * connection error. A complete peer opens ShebaActivity with the data as an extra and logs
     * personal_info_open; an incomplete one opens the app's wallet URI.
     */
    @OnClick
    public void onPersonalInfoClicked() {
        if (userInfo == null) {
            ToastUtils.showToastResource(getContext(), R.string.connection_error, Toast.LENGTH_SHORT);
        } else if(userInfo.isPeerComplete()) {
            Intent intent = new Intent(getContext(), ShebaActivity.class);
            intent.putExtra("UserInfo", userInfo);
            startActivity(intent);
            AnalyticsEvent openEvent = ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil().createBundle("personal_info_open");
            openEvent.sink.launch(openEvent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("resid://wallet"));
            startActivity(intent);
        }
    }

    @OnClick
    public void onQrCodeClicked() {
        QrActivity.openMyQr(getActivity());
    }

    @OnClick
    public void onTermsAndConditionsClick() {
        ResidWebActivity.openTerms(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // With a retained instance this runs only when the fragment is really destroyed. It
        // cancels the configuration request and any image compression still in flight.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Used on the first load. It holds the fragment weakly so a pending request does not keep it
     * alive, and every method returns early when the fragment is gone or detached (null context).
     */
    public static final class UserInfoCallback extends NetworkCallback {

        private final WeakReference<ProfileFragment> fragmentRef;

        public UserInfoCallback(ProfileFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onStart() {
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null)
                return;

            View view = fragmentRef.get().progressBar;
            Context context = fragmentRef.get().getContext();
            // Fades the bar in only if it is not already visible, so repeated starts do not
            // restart the animation.
            if (view.getVisibility() == View.VISIBLE) return;
            view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onSuccess(Object result) {
            UserInfoGson response = (UserInfoGson) result;
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null)
                return;

            // Stores the result before binding, since bindUserInfo reads the field.
            fragmentRef.get().userInfo = response;
            fragmentRef.get().bindUserInfo();

            View view = fragmentRef.get().progressBar;
            Context context = fragmentRef.get().getContext();
            if (view.getVisibility() == View.GONE) return;
            view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            view.setVisibility(View.GONE);
        }

        @Override
        public final void onError(ResidNetworkException e) {
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null)
                return;
            // Code -3 shows the update dialog and leaves the progress bar as it is. Code -2 is
            // also logged, and -2 or any other code shows the message as a toast and hides the
            // bar.
            if (e.code == -3) {
                UpdateDialogFactory.createUpdateDialog(App.getAppContext());
            } else {
                if (e.code == -2) ErrorLogger2.logError(e);
                ToastUtils.showToastText(fragmentRef.get().getContext(), e.getMessage(), Toast.LENGTH_SHORT);
                View view = fragmentRef.get().progressBar;
                Context context = fragmentRef.get().getContext();
                if (view.getVisibility() == View.GONE) return;
                view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used for background refreshes. It shows no progress, and showErrors decides whether errors
     * other than -3 reach the user.
     */
    static final class RefreshCallback extends NetworkCallback {

        private final WeakReference<ProfileFragment> fragmentRef;
        private final boolean showErrors;

        RefreshCallback(ProfileFragment fragment, boolean showErrors) {
            this.showErrors = showErrors;
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onStart() {}

        @Override
        public final void onSuccess(Object result) {
            UserInfoGson response = (UserInfoGson) result;
            // The infoContainer check skips binding when the views have not been created.
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null || fragmentRef.get().infoContainer == null)
                return;

            fragmentRef.get().userInfo = response;
            fragmentRef.get().bindUserInfo();
        }

        @Override
        public final void onError(ResidNetworkException e) {
            if (fragmentRef.get() == null || fragmentRef.get().getContext() == null)
                return;

            // -3 always shows the update dialog. Otherwise, with showErrors set, -2 is only logged
            // and any other code is shown as a toast.
            if (e.code == -3) {
                UpdateDialogFactory.createUpdateDialog(App.getAppContext());
            } else {
                if (!showErrors) return;
                if (e.code != -2)
                    ToastUtils.showToastText(fragmentRef.get().getContext(), e.getMessage(), Toast.LENGTH_SHORT);
                else ErrorLogger2.logError(e);
            }
        }
    }
}
