package app.payment;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Builds a design-library Snackbar on a view, its background coloured by the type.
 */
public class SnackbarFactory {
    private static final int ERROR_COLOR = 0xFFD32F2F;
    private static final int WARNING_COLOR = 0xFFFFA000;

    public enum Type {
        ERROR, WARNING
    }

    /**
     * A non-zero messageRes is shown instead of message. duration takes the Snackbar lengths.
     */
    public static class Builder {
        public View view;
        public String message;
        public int messageRes;
        public int duration;
        public Type type;

        public Builder(byte unused) {
        }

        public Snackbar build() {
            Snackbar snackbar = messageRes != 0
                    ? Snackbar.make(view, messageRes, duration)
                    : Snackbar.make(view, message, duration);
            snackbar.getView().setBackgroundColor(type == Type.WARNING ? WARNING_COLOR : ERROR_COLOR);
            return snackbar;
        }
    }
}
