/*
 * Final ClassResolver subclass that declares no members of its own.
 */
package app.payment;

public final class RuntimeLookup extends ClassResolver {
}
