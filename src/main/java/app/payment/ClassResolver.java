package app.payment;

/**
 * Reflective lookup of the classes whose names are hidden strings. The names are not part of the
 * code, so every lookup refuses: a run stops at the first one it needs.
 */
public class ClassResolver {

    public static Object resolve(int key, int offset, int length) {
        throw new UnsupportedOperationException("The class name is hidden and is not decoded");
    }
}
