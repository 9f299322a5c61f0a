/*
 * A SecurePrefsProvider under another name, adding no members.
 */
package app.payment;

public final class AppPreferences extends SecurePrefsProvider {
}
