/*
 * Shows the signed-in user's profile, passed in as a parcelable extra, and lets the user complete
 * sign-up, pick a profile photo, log out or open other screens. onCreate binds the views and hands
 * networkCallback to a reflectively invoked method; submitSignUp later hands the same callback to
 * a second one. Wallet mode, chosen by an intent data host of "wallet", hides the sign-up button
 * and most navigation. Rx subscriptions from onActivityResult and the logout listener go into
 * disposables, which onDestroy clears.
 */
package app.payment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.iid.FirebaseInstanceId;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.model.UserInfoGson;

import java.io.File;
import java.io.IOException;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileActivity extends FirstLaunchActivity {



    private ScrollView scrollView;
    /**
     * Package-private because LogoutConfirmListener toggles it together with containerView;
     * showForm shows one and hides the other.
     */
    View formView;
    View containerView;
    private ImageView photoTagView;

    private EditText fullNameEdit;
    private EditText familyNameEdit;
    private EditText phoneEdit;
    private Button signUpButton;

    boolean isShebaRegistration;

    boolean justLayedOut;

    boolean hasPendingAction;


    ImageView profileImage;

    private TextView welcomeText;

    View placeholderView;

    private Button continueButton;

    private ImageView phoneIconView;

    /**
     * Read from the launching intent in onCreate; populateFields, applyMode, showSubmitError and
     * submitSignUp dereference it without a null check, so the extra must be present.
     */
    UserInfoGson userInfo;
    private TextView versionText;

    /**
     * Shared with LogoutConfirmListener; cleared in onDestroy so that pending work cannot call
     * back into a destroyed activity.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created during field initialisation with this activity, and passed to both reflective calls,
     * so the profile load and the sign-up response reach the same three handlers.
     */
    NetworkCallback<UserInfoGson> networkCallback = new ResultCallbackAdapter(
        new ViewSwitchCallback(this),
        new SuccessCallback(this),
        new ErrorCallback(this));


    static void ignore() {}

    /**
     * Animates only when the form is not yet visible, so repeated calls do not restart the slide
     * animations.
     */
    final void showForm() {
        if (formView.getVisibility() != VISIBLE) {
            formView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
            containerView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
            formView.setVisibility(VISIBLE);
            containerView.setVisibility(GONE);
        }
    }

    /**
     * Returns early, with no snackbar, when the screen is in wallet mode or the financial data is
     * complete and the activity is not finishing. Otherwise the text is chosen by peer state. For
     * example, peer complete with financial data incomplete shows the financial state message, and
     * peer incomplete shows the peer state message.
     */
    final void showSubmitError() {
        if ((isWalletMode() || userInfo.isFinancialComplete()) && !isFinishing()) {
            return;
        }

        final String message = userInfo.isPeerComplete()
            ? userInfo.getFinancialStateMessage()
            : userInfo.getPeerStateMessage();

        SnackbarFactory.Builder builder = new SnackbarFactory.Builder((byte) 0);
        final ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // Anchors the snackbar to the first child of the content frame, which is the root of the
        // layout set in onCreate.
        builder.view = root.getChildAt(0);
        builder.messageRes = 0;
        builder.message = message;
        builder.duration = 0;
        builder.type = SnackbarFactory.Type.WARNING;
        builder.build().show();
    }

    /**
     * Fills the header, loads the logo and picks the field mode: mode 1 for a complete peer
     * profile, mode 2 otherwise. In wallet mode the sign-up button ends up hidden in both branches
     * and the listed navigation views are hidden too.
     */
    final void populateFields() {
        this.welcomeText.setText(DigitConverter.toPersianDigits(userInfo.getPhoneNumber()));

        if (userInfo.getLogo() != null) {
            placeholderView.setVisibility(GONE);
            // The logo URL is the base URL stored under pref_base_url, or a built-in default,
            // followed by "media/" and the logo name; the placeholder is hidden only when a logo
            // exists.
            final String base = App.getPrefs(this).getString("pref_base_url", "https://payments.example/");
            String logoUrl = base + "media/" + userInfo.getLogo();
            ImageLoader.instance.load(logoUrl, profileImage, true);
        }

        if (userInfo.isPeerComplete()) {
            applyMode(1);
            if (isWalletMode()) {
                signUpButton.setText("\u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u06a9\u06cc\u0641\u200c\u067e\u0648\u0644");
                signUpButton.setVisibility(GONE);
            }
        } else {
            applyMode(2);
            if (isWalletMode()) {
                signUpButton.setText("\u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u06a9\u06cc\u0641\u200c\u067e\u0648\u0644");
                signUpButton.setVisibility(GONE);
            }
        }


        if (isWalletMode()) {
            findViewById(R.id.toolbar41).setVisibility(GONE);
            findViewById(R.id.registrationText).setVisibility(GONE);
            findViewById(R.id.versionText).setVisibility(GONE);
            findViewById(R.id.transactionsButton).setVisibility(GONE);
            findViewById(R.id.logoutButton).setVisibility(GONE);
            findViewById(R.id.policyLink).setVisibility(GONE);
            findViewById(R.id.rulesLink).setVisibility(GONE);
            findViewById(R.id.merchantTag).setVisibility(GONE);
            findViewById(R.id.templateTag).setVisibility(GONE);
        }
    }

    /**
     * Stores the mode in the photo view's tag. Mode 1 fills the name and the national number,
     * removes their backgrounds and horizontal padding so they read as plain text, and disables
     * editing. Mode 2 re-enables the fields and shows the family-name field. Any other value only
     * sets the tag.
     */
    private void applyMode(int mode) {
        photoTagView.setTag(mode);
        switch (mode) {
            case 1:
                // First and last names are joined with one space into the single full-name field;
                // the separate family-name field is hidden below.
                String fullName = StringUtils.join(" ", userInfo.getFirstName(), userInfo.getLastName());
                fullNameEdit.setText(fullName);
                fullNameEdit.setBackground(null);
                fullNameEdit.setPadding(0, fullNameEdit.getPaddingTop(), 0, fullNameEdit.getPaddingBottom());

                phoneEdit.setText(DigitConverter.toPersianDigits(userInfo.getNationalNo()));
                phoneEdit.setBackground(null);
                // Must run before the next line: with a top padding of 12 px the icon gets -12 px,
                // keeping it aligned after the edit's top padding is set to 0. Swapped, the icon
                // would read 0.
                phoneIconView.setPadding(0, -1 * phoneEdit.getPaddingTop(), 0, 0);
                phoneEdit.setPadding(0, 0, 0, phoneEdit.getPaddingBottom());

                familyNameEdit.setEnabled(false);
                fullNameEdit.setEnabled(false);
                phoneEdit.setEnabled(false);

                familyNameEdit.setVisibility(GONE);
                findViewById(R.id.imageView13).setVisibility(GONE);

                return;
            case 2:
                fullNameEdit.setEnabled(true);
                phoneEdit.setEnabled(true);

                familyNameEdit.setVisibility(VISIBLE);
                // In wallet mode the continue button keeps the layout's visibility (shown).
                if (isWalletMode()) {
                    return;
                }
                // Outside wallet mode, the continue button is shown so the user can submit the
                // editable fields.
                continueButton.setVisibility(VISIBLE);
                return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after setContentView; every findViewById below depends on this
        // layout.
        setContentView(R.layout.activity_profile);
        ThemeHelper.applyTheme(this, R.color.colorProfileStatusBar);

        formView = findViewById(R.id.profile_form);
        scrollView = (ScrollView) findViewById(R.id.activity_profile);
        containerView = findViewById(R.id.container);
        photoTagView = (ImageView) findViewById(R.id.imageView8);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        signUpButton = (Button) findViewById(R.id.resid_profile_button);
        fullNameEdit = (EditText) findViewById(R.id.fullName);
        welcomeText = (TextView) findViewById(R.id.welcome407);
        familyNameEdit = (EditText) findViewById(R.id.editTextUserName);
        placeholderView = findViewById(R.id.imageView4);
        continueButton = (Button) findViewById(R.id.templateButton);
        phoneIconView = (ImageView) findViewById(R.id.imageView10);
        phoneEdit = (EditText) findViewById(R.id.editTextPhoneList);
        versionText = (TextView) findViewById(R.id.versionText);

        signUpButton.setOnClickListener(new PayClickListener(this));
        continueButton.setOnClickListener(new SubmitClickListener(this));

        // The version name is converted to Persian digits before it is put into the version format
        // string.
        String versionName = DigitConverter.toPersianDigits("2.3.7");
        versionText.setText(getString(R.string.version_format, versionName));

        // The sheba-registration flag is read here but used nowhere in this class.
        userInfo = getIntent().getParcelableExtra("ExtraUserInfo");
        isShebaRegistration = getIntent().getBooleanExtra("ExtraIsShebaRegistration", false);

        // Logs a "profile" custom event to Answers before loading starts.
        ErrorLogger2.TransactionEvent event = ErrorLogger2.begin("profile");
        Answers.getInstance().logCustom(event.event);
        Context context = App.getAppContext();
        // The target class is resolved at runtime and its static method is invoked by name.
        try {
            ((Class) ClassResolver.resolve((char) (getPackageName().length() - 8), 4,
                getPackageName().codePointAt(2) - 26))
                .getMethod("\u02cb", Context.class, NetworkCallback.class)
                .invoke(null, context, networkCallback);
        } catch (Throwable e) {
            // An exception thrown inside the invoked method arrives wrapped in
            // InvocationTargetException, so its cause is rethrown unchecked; reflection failures
            // such as a missing method are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }

        // The default result is canceled; the caller sees another result only if later code sets
        // one.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the decor view's window token so the keyboard is hidden whichever field has focus.
        IBinder windowToken = getWindow().getDecorView().getWindowToken();
        try {
            final String service = INPUT_METHOD_SERVICE;
            InputMethodManager manager = (InputMethodManager) getSystemService(service);
            // Any exception, such as a null manager, is swallowed so that hiding the keyboard can
            // never break onPause.
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops at the first invalid field. The national code is sent with English digits, so input
     * typed with Persian digits becomes ASCII, and the phone number comes from userInfo rather
     * than from the form. The sign-up analytics run once the reflective call returns, whatever the
     * server later answers, and do not run if that call throws.
     */
    final void submitSignUp() {
        if (!validateInput()) {
            return;
        }
        final String name = fullNameEdit.getText().toString();
        final String lastName = familyNameEdit.getText().toString();
        final String nationalCode = DigitConverter.toEnglishDigits(phoneEdit.getText().toString());
        final Context applicationContext = getApplicationContext();
        final String phoneNo = userInfo.getPhoneNumber();


        // The target class is resolved at runtime and its static method is invoked by name.
        try {
            ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion - 26), 4,
                getApplicationInfo().targetSdkVersion - 6))
                .getMethod("\u0971", Context.class, String.class, String.class, String.class, String.class,
                    NetworkCallback.class)
                .invoke(null, applicationContext, name, lastName, phoneNo, nationalCode, networkCallback);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        App.trackEvent("sign_up");
        ResidCore.getInstance();
        AnalyticsEvent create = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("sign_up");
        create.bundle.putString("signup_page", "profile");
        create.sink.launch(create);
    }

    /**
     * Checks in a fixed order: full name, then family name, then national code. Each name must be
     * 3 to 1000 characters and contain RTL characters. The first failing field gets a toast,
     * chosen by whether it is empty, and a shake, and later fields are not checked. Example: full
     * name "ab" has length 2 and is not empty, so the second message is shown, the name shakes,
     * and false is returned.
     */
    private boolean validateInput() {
        Animation shake = AnimationUtils.loadAnimation(ProfileActivity.this, R.anim.shake);
        if (fullNameEdit.getText().length() < 3
            || fullNameEdit.getText().length() > 1000
            || !TextValidator.containsRtlChars(fullNameEdit.getText().toString())) {
            if (fullNameEdit.getText().toString().isEmpty()) {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647\u200c\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.\u200c (\u0641\u0642\u0637 \u062d\u0631\u0648\u0641 \u0641\u0627\u0631\u0633\u06cc \u0645\u062c\u0627\u0632 \u0647\u0633\u062a\u0646\u062f)",
                    Toast.LENGTH_SHORT);
            }
            this.fullNameEdit.startAnimation(shake);
            return false;
        }
        if (familyNameEdit.getText().length() < 3 || familyNameEdit.getText().length() > 1000
            || !TextValidator.containsRtlChars(familyNameEdit.getText().toString())) {

            if (familyNameEdit.getText().toString().isEmpty()) {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645\u200c\u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647\u200c\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f. (\u0641\u0642\u0637 \u062d\u0631\u0648\u0641 \u0641\u0627\u0631\u0633\u06cc \u0645\u062c\u0627\u0632 \u0647\u0633\u062a\u0646\u062f)",
                    Toast.LENGTH_SHORT);
            }
            this.familyNameEdit.startAnimation(shake);
            return false;
        }
        // The national code is converted to English digits before validation, matching what
        // submitSignUp sends.
        if (!TextValidator.isValidNationalCode(DigitConverter.toEnglishDigits(phoneEdit.getText().toString()))) {
            if (phoneEdit.getText().toString().isEmpty()) {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647\u200c\u06cc \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastText(this,
                    "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647\u200c\u06cc \u0645\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647\u200c\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT);
            }
            phoneEdit.startAnimation(shake);
            return false;
        }
        return true;
    }


    /**
     * On API 22 or lower, or when both read and write storage are granted, opens an image chooser
     * with request code 1. Otherwise, for example on API 23 with read granted and write denied, it
     * shows a dialog that cannot be cancelled and whose only button passes both permissions to
     * PermissionDialogListener.
     */
    public void onPhotoClick(View view) {
        if (!(Build.VERSION.SDK_INT > 22) || !(ContextCompat.checkSelfPermission(
            ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            if (!(Build.VERSION.SDK_INT > 22)
                || !(ContextCompat.checkSelfPermission(ProfileActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                Intent chooserIntent = Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                startActivityForResult(chooserIntent, 1);
                return;
            }
        }
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.permission_require)
            .setMessage(R.string.storage_permission_required)
            .setPositiveButton(R.string.got_it,
                new PermissionDialogListener(this, permissions))
            .setCancelable(false)
            .create();
        dialog.show();
    }

    static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }


    /**
     * The message is set through the content layout's message view rather than the builder. This
     * assumes the builder returns a Snackbar whose view's first child is a SnackbarContentLayout;
     * otherwise a cast fails.
     */
    final void showErrorSnackbar() {
        SnackbarFactory.Builder builder = new SnackbarFactory.Builder((byte) 0);
        builder.view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        builder.type = SnackbarFactory.Type.ERROR;
        BaseTransientBottomBar bar = builder.build();
        bar.setDuration(-1);
        Snackbar snackbar = (Snackbar) bar;

        CharSequence messageText = snackbar.getContext().getText(R.string.network_error);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText(messageText);
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    Intent chooserIntent = Intent.createChooser(intent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                    startActivityForResult(chooserIntent, 1);
                } else {
                    ToastUtils.showToastResource(this, R.string.storage_permission_required,
                        Toast.LENGTH_LONG);
                }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a user cancel, is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri uri = data.getData();

                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column, because the compressor works on a File.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(uri,
                    filePathColumn, null, null, null);

                // A null cursor shows an error toast and logs a ChooseImage event with Cursor set
                // to Null to Answers.
                if (cursor == null) {
                    ToastUtils.showToastResource(this, R.string.error_photo, Toast.LENGTH_SHORT);
                    ErrorLogger2.TransactionEvent event = ErrorLogger2.begin("ChooseImage");
                    event.event.putCustomAttribute("Cursor", "Null");
                    Answers.getInstance().logCustom(event.event);
                    return;
                }
                String picturePath = null;
                // The path stays null if the cursor has no row or lacks the column (index -1);
                // that case gets the same toast but no analytics event.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed before the null check so that the early return cannot leak
                // it.
                cursor.close();
                if (picturePath == null) {
                    ToastUtils.showToastResource(this, R.string.error_photo, Toast.LENGTH_SHORT);
                    return;
                }
                ImageCompressor compressor = new ImageCompressor(this);
                // Output is limited to 640 by 640 and keeps the source file's name.
                compressor.maxWidth = 640;
                compressor.maxHeight = 640;
                File file = new File(picturePath);
                String fileName = file.getName();
                // Compression runs on the io scheduler and its result is delivered on the main
                // thread to ImageLoadHandler; errors go to ErrorConsumer.handle.
                Disposable subscription = compressor
                    .compressToFileAsFlowable(file, fileName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        new ImageLoadHandler(this),
                        ErrorConsumer::handle);
                disposables.add(subscription);
        }
    }





    @Override
    protected void onDestroy() {
        // Cleared before super so that pending logout and compression subscriptions are disposed
        // while the activity still exists; clear also leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * A confirmation dialog; only the positive button starts logout through LogoutConfirmListener.
     */
    public void onLogoutClick(View view) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.logout_approve_message_title)
            .setMessage(R.string.logout_approve_message)
            .setPositiveButton(R.string.approve_sign_out, new LogoutConfirmListener(this))
            .setNegativeButton(R.string.cancel, DismissDialogListener2.cancelListener)
            .show();
    }

    /**
     * Blocking; HomeNavigationCallback calls it on a new thread. An IOException is recorded rather
     * than rethrown, so logout navigation is not affected.
     */
    static void deleteFirebaseInstance() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            ErrorLogger2.record(e);
        }
    }

    static void doNothing() {

    }

    /**
     * The package restriction means only activities of that package can handle the URI; if none
     * matches, startActivity throws ActivityNotFoundException.
     */
    public void onAboutClick(View view) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("resid://about"));
        intent.setPackage("ir.braralin");
        startActivity(intent);
    }

    public void onTransactionsClick(View view) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("resid://transactions"));
        intent.setPackage("ir.braralin");
        startActivity(intent);
    }

    /**
     * Re-reads the intent on each call. A missing URI or host yields false, because
     * "wallet".equals(null) is false.
     */
    boolean isWalletMode() {
        if (getIntent().getData() != null) {
            String action = getIntent().getData().getHost();
            return "wallet".equals(action);
        }
        return false;
    }

    /**
     * Behaves exactly like the system back button.
     */
    public void onCloseClick(View view) {
        onBackPressed();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast, so checked throwables propagate without wrapping or a throws
        // clause. Callers write "throw rethrow(...)" so the compiler treats the path as ending;
        // the method never returns normally.
        throw (T) thrown;
    }
}
