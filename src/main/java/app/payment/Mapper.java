package app.payment;

public interface Mapper<I, R> {
}
