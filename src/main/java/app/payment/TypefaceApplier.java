package app.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Apply custom Typeface to TextView widget including all descendants
 */

public final class TypefaceApplier {
	/**
	 * Singleton instance
	 */
	private static TypefaceApplier instance;

	/**
	 * Context used for loading fonts and reading preferences
	 */
	private final Context context;

	/**
	 * Asset font applied when the language preference is "fa".
	 */
	private Typeface primaryTypeface;

	/**
	 * Null makes each TextView fall back to its default typeface.
	 */
	private Typeface fallbackTypeface;

	/**
	 * Create a TypefaceApplier and load fonts
	 *
	 * @param context Context
	 */
	private TypefaceApplier(Context context) {
		this.context = context;
		primaryTypeface = Typeface.createFromAsset(this.context.getAssets(), "nyekan.ttf");
		fallbackTypeface = null;
	}

	/**
	 * Apply Typeface to all views in hierarchy
	 *
	 * @param v View
	 */
	public static void apply(View v) {
		if (v != null) {
			// The first view's application context is kept and used for all later calls.
			if (instance == null) {
				instance = new TypefaceApplier(v.getContext().getApplicationContext());
			}
			// Creates the shared LocaleHelper if none exists, so the language preference can be
			// read.
			if (LocaleHelper.instance == null) {
				LocaleHelper.instance = new LocaleHelper(instance.context);
			}
			final var language = AppPreferences.getLanguage(LocaleHelper.instance.context);
			// Only "fa" gets the asset font; every other language resets views to the default.
			final var font = "fa".equals(language) ? instance.primaryTypeface : instance.fallbackTypeface;
			instance.applyTypeface(v, font);
		}
	}

	/**
	 * Recursive implementation which sets Typeface against all child nested (naked) TextView widgets
	 *
	 * @param child Child view
	 */
	private void applyTypeface(View child, Typeface tf) {
		// Subclasses such as Button and EditText also match; a TextView's own children are never
		// visited.
		if (child instanceof TextView) {
			((TextView)child).setTypeface(tf);
		}
		else if (child instanceof ViewGroup) {
			for (var i = 0; i < ((ViewGroup)child).getChildCount(); i++) {
				applyTypeface(((ViewGroup)child).getChildAt(i), tf);
			}
		}
	}
}
