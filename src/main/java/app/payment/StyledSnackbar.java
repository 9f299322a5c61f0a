/*
 * Final SnackbarFactory subclass that adds no members of its own.
 */
package app.payment;

public final class StyledSnackbar extends SnackbarFactory {
}
