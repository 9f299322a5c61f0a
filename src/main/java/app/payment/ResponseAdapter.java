package app.payment;

import retrofit2.CallAdapter;

public interface ResponseAdapter<R, T> extends CallAdapter<R, T> {
}
