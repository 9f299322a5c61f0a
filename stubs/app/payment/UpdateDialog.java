package app.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stands for android.app.AlertDialog and its Builder under the name the code uses. Callers also set
 * the builder's parameters directly (params), as the library keeps them internally; create() hands
 * them to a real AlertDialog.
 */
public class UpdateDialog extends AlertDialog {

    UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        public Builder setTitle(int titleId) {
            params.title = params.context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public UpdateDialog create() {
            UpdateDialog dialog = new UpdateDialog(params.context);
            dialog.setTitle(params.title);
            dialog.setMessage(params.message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            dialog.setCancelable(params.cancelable);
            return dialog;
        }

        public UpdateDialog show() {
            UpdateDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        /**
         * The cancelable flag starts false here, so a builder that never calls setCancelable makes
         * a dialog that Back cannot dismiss. Android's AlertDialog.Builder starts with cancelable
         * true.
         */
        public boolean cancelable;

        Params(Context context) {
            this.context = context;
        }
    }
}
