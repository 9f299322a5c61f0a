/*
 * Both methods pass their three ints unchanged to ClassResolver.resolve and return its result as
 * it is.
 */
package app.payment;

public final class FactoryLoader extends ClassResolver {

    public static Object load(int key, int offset, int length) {
        return resolve(key, offset, length);
    }

    public static Object loadClass(int key, int offset, int length) {
        return resolve(key, offset, length);
    }
}
