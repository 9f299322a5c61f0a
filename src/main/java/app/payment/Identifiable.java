/*
 * Exposes an entity's key, which BaseDao uses to find, insert and update rows.
 */
package app.payment;

public interface Identifiable<I> {
    I getId();
}
