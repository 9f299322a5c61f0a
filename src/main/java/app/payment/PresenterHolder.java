/*
 * Container handed between activity instances so that a single presenter survives configuration
 * changes.
 */
package app.payment;

import java.util.HashMap;

public final class PresenterHolder<HP extends BasePresenter> {

    public HP presenter;

    private HashMap<String, BasePresenter> presenters = new HashMap<>();

    PresenterHolder() {
    }

}
