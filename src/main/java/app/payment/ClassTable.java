/*
 * A static alias of ClassResolver.resolve that passes its three ints through unchanged.
 */
package app.payment;

public final class ClassTable extends ClassResolver {

    public static Object get(int key, int offset, int length) {
        return resolve(key, offset, length);
    }
}
