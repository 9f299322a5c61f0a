package app.payment;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stands for ButterKnife's butterknife.internal.Utils (butterknife 8.8.1) under the name the
 * generated view bindings use; each member hands on to it.
 */
public class ViewFinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
