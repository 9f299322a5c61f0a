package app.payment;

import io.reactivex.functions.Action;

public interface iy extends Action {
}
