package app.payment;

import io.reactivex.functions.Function;

/**
 * Turns the tick index of the 120-tick countdown into the seconds left.
 */
final class CountdownMapper implements Function<Long, Long>
{
    public static final CountdownMapper INSTANCE = new CountdownMapper();

    @Override
    public final Long apply(Long tick)
    {
        return 119L - tick;
    }
}
