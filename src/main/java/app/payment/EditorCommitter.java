/*
 * Commits a prepared SharedPreferences.Editor synchronously when run as an RxJava Action, so the
 * write happens only when the action runs.
 */
package app.payment;

import android.content.SharedPreferences;
import io.reactivex.functions.Action;

public final class EditorCommitter implements Action {
    private final SharedPreferences.Editor editor;

    @Override
    public final void run() {
        editor.commit();
    }

    public EditorCommitter(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
