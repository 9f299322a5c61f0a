/*
 * Supplies integer colour values, one method per display state.
 */
package app.payment;

public interface ColorPalette {
    int getAccentColor();

    int getFailColor();

    int getHighlightColor();

    int getSuccessColor();

    int getUnknownColor();
}
