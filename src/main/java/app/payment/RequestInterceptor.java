package app.payment;

import okhttp3.Interceptor;

public interface RequestInterceptor extends Interceptor {
}
