/*
 * A UseCaseProvider under another name; it declares nothing of its own.
 */
package app.payment;

public interface AppComponent extends UseCaseProvider {
}
