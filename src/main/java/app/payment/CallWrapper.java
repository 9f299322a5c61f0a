package app.payment;

import retrofit2.CallAdapter;

public interface CallWrapper<R, T> extends CallAdapter<R, T> {
}
