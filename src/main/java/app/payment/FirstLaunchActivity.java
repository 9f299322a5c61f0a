/*
 * Base activity that takes a user through onboarding and login and reports the outcome to an
 * AuthListener. showNextScreen opens onboarding while the first-launch state holds; otherwise it
 * checks the stored token and either accepts at once or opens login. Onboarding completion can
 * arrive as an activity result or as a local broadcast; both clear the first-launch state, save it
 * in IntroSettings and call showNextScreen again. When DeviceConfig.isTablet is false, the screen
 * is locked to portrait.
 */
package app.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.login.LoginActivity;

public abstract class FirstLaunchActivity extends AppCompatActivity {

    /**
     * onActivityResult skips its completion step when this is already false, such as after the
     * broadcast has handled it.
     */
    boolean firstLaunch = true;
    public FirstLaunchActivity.AuthListener listener;
    private final BroadcastReceiver firstLaunchReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra counts as true, so only an explicit false completes onboarding; the
            // receiver unregisters itself after one broadcast either way.
            boolean firstLaunchExtra = intent.getBooleanExtra("FirstLaunch", true);
            if (!firstLaunchExtra) {
                // Cleared before showNextScreen so that call skips onboarding and goes to the
                // token check.
                FirstLaunchActivity.this.firstLaunch = false;
                FirstLaunchActivity.this.showNextScreen();
                FirstLaunchActivity.this.getSharedPreferences("IntroSettings", Context.MODE_PRIVATE).edit().putBoolean("FirstLaunch", false).apply();
            }

            LocalBroadcastManager.getInstance(FirstLaunchActivity.this).unregisterReceiver(this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DeviceConfig.isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after the view is set lets ButterKnife find the layout's views; both overloads
        // do this.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public final boolean isSecurityOk() {
        // On failure this sends events to Answers and the analytics sink, shows a long warning
        // toast, notifies the listener and returns false.
        if (!App.isSupported()) {
            ErrorLogger2.EventBuilder eventBuilder = ErrorLogger2.createEvent("SecurityProblem");
            Answers.getInstance().logCustom(eventBuilder.event);
            AnalyticsEvent event = ResidCore.getInstance().getUseCaseProvider().getAnalyticsUtil().createBundle("security_problem");
            event.sink.launch(event);
            ToastUtils.showToastText(this, "حالت دیباگ را خاموش کنید!", Toast.LENGTH_LONG);
            if (this.listener != null) {
                this.listener.onRejected();
            }

            return false;
        } else {
            return true;
        }
    }

    public final void showNextScreen() {
        // Onboarding is shown only when both the in-memory flag and the stored FirstLaunch
        // preference are true; the preference reads true when it was never written.
        boolean firstLaunched = this.firstLaunch && this.getSharedPreferences("IntroSettings", Context.MODE_PRIVATE).getBoolean("FirstLaunch", true);
        if (firstLaunched) {
            this.startActivityForResult(new Intent(this, OnboardingActivity.class), 4625);
            // The receiver lets onboarding signal completion by broadcast as well as by result.
            LocalBroadcastManager.getInstance(this).registerReceiver(this.firstLaunchReceiver, new IntentFilter("FirstLaunch"));
        } else {
            // blockingFirst blocks the calling thread until the token stream emits its first
            // value, which ResidCoreParser.INSTANCE maps to a Boolean.
            boolean isRegistered = (Boolean) ResidCore.getInstance().accountRepository.getToken().map(ResidCoreParser.INSTANCE).blockingFirst();
            if (isRegistered) {
                // already logged in
                if (listener != null) {
                    listener.onAccepted();
                }
            } else {
                this.startActivityForResult(LoginActivity.createIntent(this, false), 4623);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4623: {
                if (resultCode == Activity.RESULT_OK) {
                    if (listener != null) {
                        listener.onAccepted();
                        // Cleared after use so one login result reaches the listener only once.
                        listener = null;
                    }
                } else {
                    if(listener != null) {
                        listener.onRejected();
                        listener = null;
                    } else {
                        // A non-OK login result with no listener closes this screen.
                        finish();
                    }
                }
                break;
            }
            case 4625: {
                if (resultCode == Activity.RESULT_OK) {
                    if (firstLaunch) {
                        firstLaunch = false;
                        showNextScreen();
                        getSharedPreferences("IntroSettings", Context.MODE_PRIVATE).edit().putBoolean("FirstLaunch", false).apply();
                    }
                } else {
                    // Leaving onboarding without RESULT_OK closes this screen.
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters in case onboarding never sent its broadcast.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(firstLaunchReceiver);
        super.onDestroy();
    }

    public interface AuthListener {
        void onRejected();

        void onAccepted();
    }
}
