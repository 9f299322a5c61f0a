/*
 * An Android payment screen that starts out reporting a cancelled result and then acts on
 * callbacks from an injected LoginIntentPresenter through IntentCallback. onIntent hides the soft
 * keyboard, toasts a text built from decoded pieces, the transaction id and the token, then
 * returns RESULT_OK with the received intent and finishes. onError toasts and finishes with
 * RESULT_CANCELED, while onMessage only toasts and leaves the screen open. The two static counters
 * lastIndex and stateCounter are rewritten in nearly every method, always reduced mod 128, and
 * their parity picks between paired branches.
 */
package ir.braralin.core.presentation.ui.payment.directpayment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.AppResources;
import app.payment.BaseActivity;
import app.payment.BasePresenter;
import javax.inject.Inject;
import app.payment.IntentCallback;
import app.payment.LoginIntentPresenter;
import app.payment.Scrambler;
import app.payment.ToastUtils;

public class DirectPaymentActivity extends BaseActivity implements IntentCallback {

    // Control-flow counters; their parity selects the branch taken in each method
    private static int lastIndex = 0;
    /**
     * Static, so every instance and every call shares and advances the same value; it starts at 1
     * while lastIndex starts at 0.
     */
    private static int stateCounter = 1;
    // Keys used by decrypt()
    private static char xorKey = '\uaed8';
    private static long longKey = 0L;
    private static int intKey = 0;

    @Inject
    public LoginIntentPresenter presenter;

    @Override
    protected final Object createView() {
        int state = stateCounter;
        // The xor plus shifted-and form equals state + 0x53; from the initial stateCounter of 1
        // this gives 82 + 2 = 84, which is even.
        int next = (state ^ 0x53) + ((state & 0x53) << 1);
        lastIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        int after = stateCounter + 98 - 1;
        lastIndex = after % 128;
        // The activity itself serves as the view object handed back to BaseActivity.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int entry = lastIndex + 63;
        stateCounter = entry % 128;
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_direct_payment);
        // Set before any callback arrives, so leaving the screen without a successful onIntent
        // reports a cancel to the caller.
        setResult(RESULT_CANCELED);
        int chunk2 = stateCounter;
        // Equals chunk2 + 0x4f, since ((a | b) << 1) - (a ^ b) is a + b.
        int chunk1 = ((chunk2 | 0x4f) << 1) - (chunk2 ^ 0x4f);
        lastIndex = chunk1 % 128;
        if (chunk1 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onIntent(long transactionId, String token, Intent intent) {
        int entry = stateCounter;
        int entryNext = (entry & 0x1b) + (entry | 0x1b);
        lastIndex = entryNext % 128;
        // The token is read before the try block, so a failure in getDecorView or getWindowToken
        // is not caught by the handler below.
        final IBinder windowToken = getWindow().getDecorView().getWindowToken();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            int key12 = stateCounter;
            int key = (key12 & 0x79) + (key12 | 0x79);
            lastIndex = key % 128;
            // Only the flags argument passed to hideSoftInputFromWindow depends on the parity.
            if (key % 2 != 0) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 5);
            } else {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 2);
            }
            int key13 = stateCounter;
            int keyNext = (key13 & 0x79) + (key13 | 0x79);
            lastIndex = keyNext % 128;
        } catch (Exception ignored) {
            // keyboard hiding is best effort
        }

        StringBuilder stringBuilder = new StringBuilder();
        char[] buffer = {};
        String text = getResources().getString(2131689609);
        int step = stateCounter + 57;
        lastIndex = step % 128;
        // substring(47, 48) has length 1 when the string has at least 48 characters, giving 1 -
        // 40128197 = -40128196; a shorter string throws here.
        int len = text.substring(47, 48).length() - 40128197;
        int budget = getResources().getString(2131689587).substring(3, 4).codePointAt(0);
        int idx = stateCounter;
        int idxNext = ((idx | 0xf) << 1) - (idx ^ 0xf);
        lastIndex = idxNext % 128;
        if (idxNext % 2 != 0) {
            stringBuilder.append(decrypt(buffer, len, (char) (budget >>> 1),
                    new char[]{}, new char[]{}).intern()).append(true);
        } else {
            // (budget | 0xffffffe0) + (budget & ~0x1f) reduces to budget - 32, whereas the other
            // branch halves budget.
            stringBuilder.append(decrypt(buffer, len, (char) ((budget | 0xffffffe0) + (budget & ~0x1f)),
                    new char[]{}, new char[]{}).intern()).append(true);
        }
        char[] separatorBuffer = {};

        int counter = lastIndex + 29;
        stateCounter = counter % 128;
        int length = getResources().getString(ir.braralin.R.string.asanpardakht_text_payment_process_must_be_finalize).substring(30, 31).length();
        // The offset works out to length - 1, and the mask expression -1 - ~x - 1 works out to x -
        // 1.
        String separator = decrypt(separatorBuffer, ((length | 0xffffffff) << 1) - ~length,
                (char) (-1 - ~getResources().getString(2131689609).substring(47, 48).length() - 1),
                new char[]{}, new char[]{}).intern();

        int mask = stateCounter;
        int maskNext = (mask ^ 0x2b) + ((mask & 0x2b) << 1);
        lastIndex = maskNext % 128;
        char[] tailBuffer;
        int tailOffset;
        ApplicationInfo applicationInfo;
        // Both branches append the separator and transaction id; they differ only in tailOffset,
        // which is the fifth package-name code point plus 93 or minus 101.
        if (maskNext % 2 != 0) {
            stringBuilder.append(separator).append(transactionId);
            tailBuffer = new char[]{};
            int packageChar = getPackageName().codePointAt(4);
            tailOffset = (packageChar & 0x5d) + (packageChar | 0x5d);
            applicationInfo = getApplicationInfo();
        } else {
            stringBuilder.append(separator).append(transactionId);
            tailBuffer = new char[]{};
            int packageChar = getPackageName().codePointAt(4);
            tailOffset = (packageChar & ~0x64) + (packageChar | 0xffffff9b);
            applicationInfo = getApplicationInfo();
        }
        // The mask char is 40037 plus the app's targetSdkVersion, and the token is appended last,
        // after the decoded tail.
        String message = stringBuilder.append(decrypt(tailBuffer, tailOffset,
                (char) (40037 + applicationInfo.targetSdkVersion),
                new char[]{}, new char[]{}).intern()).append(token).toString();

        int exit = stateCounter;
        int exitNext = (exit & 0x57) + (exit | 0x57);
        lastIndex = exitNext % 128;
        ToastUtils.showToastText(this, message, Toast.LENGTH_LONG);
        // The result must be set before finish() so the caller receives the intent given to
        // onIntent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onMessage(String msgNew) {
        StringBuilder builder = new StringBuilder();
        char[] buffer = {};
        String packageName = getPackageName();
        int entry = stateCounter;
        int entryNext = (entry ^ 0x35) + ((entry & 0x35) << 1);
        lastIndex = entryNext % 128;
        // 1285460628 - ~n - 1 reduces to 1285460628 + n, with n the package name length.
        int offset = 1285460628 - ~packageName.length() - 1;
        String text = getResources().getString(2131689618);

        int state = stateCounter;
        int stateNext = (state ^ 0x7b) + ((state & 0x7b) << 1);
        lastIndex = stateNext % 128;
        int length = text.substring(4, 5).length();
        // Evaluates to length - 1 before the char cast.
        char mask = (char) (((length | 0xffffffff) << 1) - ~length);
        char[] key1 = {};
        char[] key2 = {};
        int p = lastIndex;
        int pNext = ((p | 0x69) << 1) - (p ^ 0x69);
        stateCounter = pNext % 128;
        String message;
        if (pNext % 2 == 0) {
            message = builder.append(decrypt(buffer, offset, mask, key1, key2).intern()).append(msgNew).toString();
            int crash = 82 / 0;
        } else {
            message = builder.append(decrypt(buffer, offset, mask, key1, key2).intern()).append(msgNew).toString();
        }

        // This parity check decides the toast duration, and the activity stays open after the
        // message.
        int q = lastIndex;
        int qNext = (q & 0x27) + (q | 0x27);
        stateCounter = qNext % 128;
        if (qNext % 2 != 0) {
            ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToastText(this, message, Toast.LENGTH_LONG);
        }
    }

    @Override
    public final void onError(String message) {
        // Whichever branch runs, the caller gets RESULT_CANCELED and the screen closes; the parity
        // of lastIndex + 115 only decides whether the toast is long or short.
        int entry = lastIndex + 116 - 1;
        stateCounter = entry % 128;
        if (entry % 2 == 0) {
            ToastUtils.showToastText(this, message, Toast.LENGTH_LONG);
            setResult(RESULT_CANCELED);
            finish();
        } else {
            ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected final String getScreenName() {
        int m = lastIndex;
        int token2 = (m & 0x47) + (m | 0x47);
        stateCounter = token2 % 128;
        char[] buffer = {};
        String text = getResources().getString(ir.braralin.R.string.asanpardakht_message_error_1127);
        int start;
        int end;
        if (token2 % 2 != 0) {
            start = 36;
            end = 37;
        } else {
            start = 123;
            end = 5;
        }
        int length = text.substring(start, end).length();
        // Reduces to length - 1.
        int offset = ((length | 0xffffffff) << 1) - ~length;
        Resources resources = getResources();
        int state = lastIndex;
        int stateNext = ((state | 0x4f) << 1) - (state ^ 0x4f);
        stateCounter = stateNext % 128;
        // The code point at index 23 of this resource string seeds the mask, so the string needs
        // at least 24 characters.
        int codePoint = resources.getString(2131689632).substring(23, 24).codePointAt(0);
        int check = stateCounter;
        int checkNext = ((check | 0x3b) << 1) - (check ^ 0x3b);
        lastIndex = checkNext % 128;
        String screenName;
        if (checkNext % 2 != 0) {
            screenName = decrypt(buffer, offset, (char) (codePoint | 0xfe43),
                    new char[]{}, new char[]{}).intern();
        } else {
            // 65091 - ~codePoint - 1 is 65091 + codePoint, while the other branch ORs the code
            // point with 0xfe43.
            screenName = decrypt(buffer, offset, (char) (65091 - ~codePoint - 1),
                    new char[]{}, new char[]{}).intern();
        }
        int exit = stateCounter + 71;
        lastIndex = exit % 128;
        if (exit % 2 != 0) {
            int crash = 43 / 0;
        }
        return screenName;
    }

    @Override
    protected final BasePresenter createPresenter() {
        int token = stateCounter + 124 - 1;
        lastIndex = token % 128;
        // The field is read before the counters are updated, and it is null if injection never
        // assigned it.
        LoginIntentPresenter current = this.presenter;
        int mask = stateCounter;
        int hash = (mask ^ 0x31) + ((mask & 0x31) << 1);
        lastIndex = hash % 128;
        if (hash % 2 != 0) {
            int dummy = ((Object[]) null).length;
        }
        return current;
    }

    // Decodes an obfuscated string constant
    private static String decrypt(char[] additionalSeed, int offset, char mask, char[] key1, char[] key2) {
        // Cloning keeps the caller's arrays unchanged while seed[0] and keyC[2] are modified; seed
        // needs at least one element and key2 at least three.
        char[] seed = additionalSeed.clone();
        char[] keyC = key2.clone();
        seed[0] ^= mask;
        keyC[2] += (char) offset;
        // The output has exactly key1.length characters, and each result[i] comes from key1[i]
        // combined with one entry of seed after Scrambler.mix has updated seed and keyC for that
        // index.
        int length = key1.length;
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            int cycleKey = stateCounter + 61;
            lastIndex = cycleKey % 128;
            if (cycleKey % 2 != 0) {
                Scrambler.mix(seed, keyC, i);
                result[i] = (char) ((key1[i] ^ seed[i + 5 >> 3] ^ longKey ^ intKey) - xorKey);
                i += 121;
            } else {
                Scrambler.mix(seed, keyC, i);
                result[i] = (char) (key1[i] ^ seed[(i + 3) % 4] ^ longKey ^ intKey ^ xorKey);
                i++;
            }
        }
        String decrypted = new String(result);
        int exit = lastIndex + 95;
        // On exit stateCounter is advanced from lastIndex, so callers see both counters changed
        // after any decode.
        stateCounter = exit % 128;
        return decrypted;
    }
}
