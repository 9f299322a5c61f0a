package app.payment;

import retrofit2.Converter;

public interface BodyConverter<F, T> extends Converter<F, T> {
}
