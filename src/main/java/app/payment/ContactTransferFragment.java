/*
 * Lets the user pick a contact or a typed phone number, then either pay a fixed amount to them or
 * request it from them, depending on openType (1 pay, 2 request). Contacts arrive asynchronously
 * through loadContacts, whose SearchResultCallback and ContactLoadErrorHandler toggle loadingView
 * and contentView. Search text goes through SearchWatcher into filterContacts and back into
 * contactAdapter. onItemSelected locks the search box and enables submit, and resetSelection
 * reverses that. Subscriptions share one CompositeDisposable that onStop disposes and onStart
 * replaces, while the connectivity receiver is registered in onResume and removed in onPause.
 */
package app.payment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ContactTransferFragment extends Fragment implements ResultViewHolder.ItemSelectedListener {
    /**
     * Null until the first successful load. Null versus empty decides whether the loading view is
     * shown and how load errors are handled.
     */
    List<Contact2> contacts;
    ResultsAdapter contactAdapter;
    private View headerView;
    private ImageView backButton;
    private Button submitButton;
    private TextView infoText;
    View loadingView;
    View contentView;
    private TextView buttonLabel;
    EditText searchInput;
    ImageButton removeButton;
    private ContactChipView selectedContactView;
    private EditText amountInput;
    private RecyclerView contactList;
    SwipeRefreshLayout refreshLayout;
    private TextView requestLabel;
    long amount;
    /**
     * 1 means pay and 2 means request. onCreate reads it from the arguments with a default of 1,
     * and any other value leaves the button labels as inflated.
     */
    byte openType;
    Contact2 selectedContact;
    boolean hasLoaded;
    CompositeDisposable subscriptions;
    /**
     * Static, so limits loaded by one instance apply to every instance. The literals are fallbacks
     * used until configuration arrives.
     */
    private static long minAmount = 10000L;
    private static long maxAmount = 10000000L;
    /**
     * Makes the permission dialog appear at most once per fragment instance, even if the user
     * declines.
     */
    private boolean permissionRequested;
    private boolean receiverRegistered;
    /**
     * On any connectivity broadcast, retries the load through showLoading as long as no contacts
     * have been loaded yet.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!receiverRegistered) {
                receiverRegistered = true;
            }
            if (ContactTransferFragment.this.contacts == null)
                showLoading();
        }
    };

    /**
     * The amount is unboxed here, so a null amount throws.
     */
    public static ContactTransferFragment newInstance(Long amount, byte openType) {
        ContactTransferFragment fragment = new ContactTransferFragment();
        Bundle args = new Bundle();
        args.putLong("KeyAmount", amount.longValue());
        args.putByte("KeyOpenType", openType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing amount and a failed read both leave 0, which is rejected with an exception, so
        // the fragment cannot start without a non-zero amount.
        long amount = 0L;
        try {
            amount = getArguments().getLong("KeyAmount", 0);
        } catch (Exception ex) {
            ErrorConsumer.report(ex);
        }

        if (amount == 0)
            throw new RuntimeException("Dude send a valid amount");

        this.amount = amount;

        try {
            // If this read fails, openType keeps its field default of 0, which matches neither
            // label branch.
            openType = getArguments().getByte("KeyOpenType", (byte) 1);
        } catch (Exception ex) {
            ErrorConsumer.report(ex);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_transfer, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any subscription below, so that doOnSubscribe can add to it.
        subscriptions = new CompositeDisposable();
        ResidCore.getInstance();
        ConfigLoader limitsUseCase = ResidCore.getUseCaseProvider().getConfigurationUseCase();
        // Transaction limits are fetched in the background. A null bound in the result falls back
        // to the same defaults, and a failure keeps the current static values and is only logged.
        limitsUseCase.load(null).compose(limitsUseCase.transformer).cast(AppConfig.class)
                .doOnSubscribe((Consumer<Disposable>) subscriptions::add).subscribe(limits -> {
                    minAmount = (limits.lowerTransactionLimit == null)? 10000L : limits.lowerTransactionLimit;
                    maxAmount = (limits.upperTransactionLimit == null)? 10000000L : limits.upperTransactionLimit;
                }, error -> ErrorLogger2.log(error));
        headerView = view.findViewById(R.id.header_view);
        backButton = view.findViewById(R.id.back_button);
        submitButton = view.findViewById(R.id.submit_button);
        infoText = view.findViewById(R.id.info_text);
        loadingView = view.findViewById(R.id.loading_view);
        contentView = view.findViewById(R.id.content_view);
        buttonLabel = view.findViewById(R.id.button_label);
        searchInput = view.findViewById(R.id.search_input);
        removeButton = view.findViewById(R.id.remove_button);
        selectedContactView = view.findViewById(R.id.selected_contact);
        amountInput = view.findViewById(R.id.amount_input);
        contactList = view.findViewById(R.id.contact_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        requestLabel = view.findViewById(R.id.footer_button);

        // Sets the button wording for pay mode versus request mode.
        if (openType == 1) {
            submitButton.setText("پرداخت");
            buttonLabel.setText("به");
        } else if (openType == 2) {
            submitButton.setText("درخواست");
            buttonLabel.setText("از");
        }

        submitButton.setOnClickListener(new ItemActionClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

        // Shows the fixed amount, formatted and converted to Persian digits, inside the rials
        // string resource.
        infoText.setText(getString(R.string.resid__rials, new Object[]{DigitConverter.toPersianDigits(PersianNumberFormat.format(this.amount))}));

        searchInput.addTextChangedListener(new SearchWatcher(this));
        removeButton.setOnClickListener(new ClearSearchClickListener(this));

        contactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The third argument tells the adapter whether the screen is in pay mode.
        contactAdapter = new ResultsAdapter(getActivity(), this, this.openType == 1);

        contactList.setAdapter(contactAdapter);

        // Pull-to-refresh reloads contacts without switching the loading and content views.
        refreshLayout.setOnRefreshListener(this::loadContacts);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorProfileStatusBar, R.color.colorPrimaryDark);

        requestLabel.setOnClickListener(new RequestLabelClickListener(this));

        // Starts with no contact chosen and the submit button disabled.
        resetSelection();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStop disposes the container, so a view that survives it gets a fresh one here.
        if (subscriptions != null && subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
            if (refreshLayout != null && refreshLayout.isRefreshing())
                loadContacts();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Disposing cancels in-flight loads, so their callbacks don't touch the fragment while it
        // is stopped.
        if (subscriptions != null && !subscriptions.isDisposed())
            subscriptions.dispose();
    }

    /**
     * Pads the input with '1' up to 11 characters, then checks it against the configured phone
     * pattern, so a prefix counts as valid when its ones-completed form matches. For example,
     * "0912" is checked as "09121111111", while inputs of 11 or more characters are checked
     * unchanged.
     */
    private boolean isValidPhone(final String phoneNumber) {

        if(phoneNumber == null || phoneNumber.isEmpty())
            return false;

        StringBuilder builder = new StringBuilder();

        int neededExtraDigits = 11 - phoneNumber.length();

        while (neededExtraDigits-- > 0){
            builder.append('1');
        }

        return PhoneFormat.matchesConfiguredPattern(phoneNumber + builder.toString(), getActivity());
    }

    /**
     * Returns the full list unchanged for an empty keyword, and an empty list when no contacts are
     * loaded.
     */
    final List<Contact2> filterContacts(String keyword, List<Contact2> list) {
        if (list == null)
            return Collections.emptyList();

        List<Contact2> filtered;
        if(TextUtils.isEmpty(keyword))
            filtered = list;
        else {
            filtered = new ArrayList<>();
            for (Contact2 item : list) {
                // Each contact is tried both with the keyword as typed and with its digits
                // converted to English, so either digit script matches.
                if (item.matches(keyword, true) || item.matches(DigitConverter.toEnglishDigits(keyword), true))
                    filtered.add(item);
            }
            // If the trimmed keyword passes isValidPhone, or passes once a leading 0 is added, a
            // NumberItem for it goes at the top so an unsaved number can be picked. For example,
            // "912" is tried as "912" and then as "0912".
            if(isValidPhone(DigitConverter.toEnglishDigits(keyword.trim())))
                filtered.add(0, new NumberItem(DigitConverter.toEnglishDigits(keyword.trim())));
            else if(isValidPhone("0" + DigitConverter.toEnglishDigits(keyword.trim())))
                filtered.add(0, new NumberItem("0" + DigitConverter.toEnglishDigits(keyword.trim())));
        }

        return filtered;
    }

    /**
     * Shows the loading view only before the first load, hides the content whenever the views
     * exist, and then always starts a load.
     */
    final void showLoading() {
        if (loadingView != null) {
            if(contacts == null) {
                FragmentActivity activity = getActivity();
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
            FragmentActivity activity = getActivity();
            if (contentView.getVisibility() != View.GONE) {
                contentView.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                contentView.setVisibility(View.GONE);
            }
        }
        loadContacts();
    }

    final void loadContacts() {
        ResidCore.getInstance();
        // Results go to SearchResultCallback and failures go to ContactLoadErrorHandler. The
        // subscription is added to subscriptions so that onStop can cancel it.
        ResidCore.getUseCaseProvider().getContactsUseCase().compose().toObservable()
            .doOnSubscribe((Consumer<Disposable>) subscriptions::add)
            .subscribe(new SearchResultCallback(this), new ContactLoadErrorHandler(this), Callbacks.EMPTY_ACTION, Callbacks.emptyConsumer());
    }

    final void showContent() {
        // Stops the pull-to-refresh spinner, then crossfades from loading to content. Each view is
        // animated only if its visibility actually changes.
        refreshLayout.post(new RefreshStopper(this));
        FragmentActivity activity = getActivity();
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            loadingView.setVisibility(View.GONE);
        }
        FragmentActivity contentActivity = getActivity();
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setAnimation(AnimationUtils.loadAnimation(contentActivity, android.R.anim.fade_in));
            contentView.setVisibility(View.VISIBLE);
        }
    }

    final void showErrorSnackbar() {
        // Attached to the first child of the activity's content view, styled as an error, and
        // shown briefly with the network error text.
        SnackbarFactory.Builder builder = new SnackbarFactory.Builder((byte) 0);
        builder.view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        builder.type = SnackbarFactory.Type.ERROR;
        BaseTransientBottomBar bar = builder.build();
        bar.setDuration(Snackbar.LENGTH_SHORT);
        Snackbar snackbar = (Snackbar) bar;
        snackbar.setText(R.string.network_error);
        snackbar.show();
    }

    /**
     * The receiverRegistered guard makes repeated onResume or permission callbacks register the
     * receiver only once.
     */
    private void registerConnectivityReceiver() {
        if(!receiverRegistered) {
            getActivity().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Matches the contacts permission request from onResume. The receiver is registered
            // whatever the user answered.
            case 1284:
                registerConnectivityReceiver();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onItemSelected(final Contact2 contact) {
        // Selecting the already chosen number again toggles the selection off. Numbers are
        // compared, not object identity.
        if (selectedContact != null && selectedContact.getNumber().equals(contact.getNumber())) {
            selectedContact = null;
            contactAdapter.setSelectedItem(null);
            resetSelection();
            return;
        }

        // A typed number that does not fully match the configured pattern is rejected with a
        // toast, because filterContacts also offers partial numbers.
        if (contact instanceof NumberItem && !PhoneFormat.matchesConfiguredPattern((contact.number), getActivity())){
            ToastUtils.showToastText(getActivity(),
                    "\u0634\u0645\u0627\u0631\u0647\u200c\u062a\u0644\u0641\u0646 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT);
            return;
        }

        selectedContact = contact;

        contactAdapter.setSelectedItem(contact);

        // Clearing the search text refilters the list through SearchWatcher.
        searchInput.setText("");

        Context context = getActivity();
        IBinder windowToken = getActivity().getWindow().getDecorView().getWindowToken();
        // A failure to hide the keyboard is ignored.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {}
        // The chip shows the first and last names joined by a space.
        String name = StringUtils.join(" ", contact.firstName, contact.lastName);

        selectedContactView.setVisibility(View.VISIBLE);
        selectedContactView.setText(name);
        selectedContactView.setOnCloseClickListener(new CloseClickListener(this));
        searchInput.setVisibility(View.INVISIBLE);
        searchInput.setEnabled(false);
        submitButton.setEnabled(true);
        submitButton.setAlpha(1.0f);
        removeButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing for an empty phone, an amount outside the loaded limits, or a host that is not
     * FirstLaunchActivity. Otherwise it installs an auth listener on the activity and advances it
     * if its security check passes. On acceptance the payment screen opens with request code 3133,
     * which onActivityResult handles.
     */
    final void startPayment(final String phone) {
        if (TextUtils.isEmpty(phone))
            return;

        // The trimmed text of amountInput is passed to the payment as its description.
        String paymentDescription = this.amountInput.getText().toString().trim();

        if(amount < minAmount) {
            return;
        }

        if(amount > maxAmount) {
            return;
        }

        if(!(getActivity() instanceof FirstLaunchActivity))
            return;

        FirstLaunchActivity activity = (FirstLaunchActivity) getActivity();
        activity.listener = new FirstLaunchActivity.AuthListener() {
            @Override
            public void onAccepted() {
                Intent intent = StartPaymentActivity.createIntentForTransaction(ContactTransferFragment.this.getActivity(), phone, amount, paymentDescription);
                startActivityForResult(intent, 3133);
            }

            @Override
            public void onRejected() {
                ToastUtils.showToastResource(getActivity(), R.string.must_be_logged_in, Toast.LENGTH_LONG);
            }
        };
        if(activity.isSecurityOk())
            activity.showNextScreen();
    }

    /**
     * Runs the same checks as startPayment, but acceptance goes through DemandMoneyCallback, which
     * opens the request screen with code 3134.
     */
    final void requestMoney(final String phone) {
        if (TextUtils.isEmpty(phone))
            return;

        String description = this.amountInput.getText().toString().trim();

        if(amount < minAmount) {
            return;
        }

        if(amount > maxAmount) {
            return;
        }

        if(TextUtils.isEmpty(phone))
            return;

        if(!(getActivity() instanceof FirstLaunchActivity))
            return;

        FirstLaunchActivity activity = (FirstLaunchActivity) getActivity();
        activity.listener = new DemandMoneyCallback(this, phone, description);
        if(activity.isSecurityOk())
            activity.showNextScreen();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        switch(requestCode) {
            // Result of a money request: success closes the screen, and anything else shows a
            // toast.
            case 3134:
                if(resultCode == Activity.RESULT_OK)
                    getActivity().finish();
                else
                    ToastUtils.showToastText(getActivity(), "درخواست انجام نشد.", Toast.LENGTH_LONG);
                break;
            // Result of a payment: both outcomes log an analytics event carrying the amount.
            case 3133:
                if (resultCode == Activity.RESULT_OK) {
                    // A success event is recorded before the screen closes.
                    ErrorLogger2.Event event = ErrorLogger2.event("CreatePayment");
                    Long eventAmount = amount;
                    event.customEvent.putCustomAttribute("amount", eventAmount);
                    event.customEvent.putCustomAttribute("successful", "success");
                    Answers.getInstance().logCustom(event.customEvent);
                    getActivity().finish();
                } else {
                    // A failure is logged under a different event name with a fixed failure
                    // message, and then the user is told by toast.
                    ErrorLogger2.Event event = ErrorLogger2.event("PayThroughWallet");
                    Long eventAmount = amount;
                    event.customEvent.putCustomAttribute("amount", eventAmount);
                    String message = new Exception("Core's result wasn't RESULT_OK").getMessage();
                    event.customEvent.putCustomAttribute("successful", "failure: ".concat(String.valueOf(message)));
                    Answers.getInstance().logCustom(event.customEvent);
                    ToastUtils.showToastResource(getActivity(), R.string.payment_not_done, Toast.LENGTH_LONG);
                }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        // The runtime permission check applies only above API 22; older versions count as granted.
        boolean isGranted =
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        // The first time the permission is missing, a dialog is shown and registration waits for
        // onRequestPermissionsResult. On later resumes the receiver is registered even without the
        // permission.
        if(!isGranted && !permissionRequested) {
            PermissionDialog.create(this, new String[]{Manifest.permission.READ_CONTACTS}, 1284, R.string.contacts_permission_required).show();
            permissionRequested = true;
            return;
        }

        registerConnectivityReceiver();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters only what was registered, keeping registration and unregistration paired
        // across resume and pause.
        if(receiverRegistered) {
            getActivity().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Undoes the UI changes made by onItemSelected but leaves the adapter's highlighted item
     * alone; callers that need it cleared do that first.
     */
    final void resetSelection() {
        selectedContact = null;
        selectedContactView.setVisibility(View.INVISIBLE);
        selectedContactView.setOnCloseClickListener(null);
        searchInput.setVisibility(View.VISIBLE);
        searchInput.setEnabled(true);
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.5f);
        removeButton.setVisibility(View.VISIBLE);
    }

}
