package app.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Holds one shared instance whose context is used for reading the language preference.
 */
public final class LocaleHelper {
	/**
	 * Singleton instance
	 */
	public static LocaleHelper instance;

	/**
	 * Context used for reading the language preference
	 */
	public final Context context;

	/**
	 * Create a new instance
	 *
	 * @param context Context
	 */
	public LocaleHelper(Context context) {
		// Construction fails once instance is set; callers assign instance themselves.
		if (instance != null) {
			throw new InstantiationError();
		}

		this.context = context;
	}

	/**
	 * From API 24 configurations hold a locale list, whose first entry is the primary locale.
	 */
	private static Locale currentLocale(Context context) {
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
				context.getResources().getConfiguration().getLocales().get(0) :
				context.getResources().getConfiguration().locale;
	}

	/**
	 * Apply the user's desired locale to the app
	 *
	 * @param context      An activity or context
	 * @param activityWrap Context wrapping the activity
	 */
	public static void applyLocale(Context context, ContextThemeWrapper activityWrap) {
		// Update the activity
		final var existingLocale = currentLocale(context);
		// Work on a copy so the resources' own configuration is not changed before it is applied.
		final var config = new Configuration(context.getResources().getConfiguration());
		// The application context of the first context seen here becomes the one preferences are read from.
		if (instance == null) {
			instance = new LocaleHelper(context.getApplicationContext());
		}
		final var newLocale = new Locale(AppPreferences.getLanguage(instance.context));
		// Only language codes are compared, so "fa" and "fa_IR" count as equal and nothing is
		// applied.
		if (StringUtils.equals(existingLocale.getLanguage(), newLocale.getLanguage()) == false) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				config.setLocale(newLocale);
			}
			else {
				config.locale = newLocale;
			}

			// Applied only when the language differs, avoiding needless overrides.
			updateConfiguration(activityWrap, config);
		}

		// Update the app
		final var appCtx = context.getApplicationContext();
		if (instance == null) {
			instance = new LocaleHelper(appCtx);
		}
		final var appLocale = new Locale(AppPreferences.getLanguage(instance.context));
		// Before M this updates the application's resources in place.
		LocaleHelper.wrapContext(appCtx, appLocale);
	}

	/**
	 * applyOverrideConfiguration is only allowed before the wrapper first resolves its resources;
	 * any failure is ignored and the locale stays unchanged.
	 */
	private static void updateConfiguration(ContextThemeWrapper wrapContext, Configuration config) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				wrapContext.applyOverrideConfiguration(config);
			}
			else {
				Resources res = wrapContext.getResources();
				res.updateConfiguration(config, res.getDisplayMetrics());
			}
		}
		catch (Throwable unused) {
		}
	}

	/**
	 * Create the context wrapper which will override the base context's resources
	 *
	 * @param ctx  Base context
	 * @param language Locale
	 * @return Newly wrapped context
	 */
	public static Context wrapContext(Context ctx, Locale language) {
		final var res = ctx.getResources();

		// Skip updating the locale if there's no change required

		final var existingLocale = currentLocale(ctx);
		// When the language already matches, the same context is returned untouched.
		if (StringUtils.equals(existingLocale.getLanguage(), language.getLanguage()) == false) {
			final var config = res.getConfiguration();
			final var newConfig = new Configuration(config);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				newConfig.setLocale(language);
			}
			else {
				newConfig.locale = language;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// From M a new context is returned and ctx keeps its locale, so callers must use
				// the result.
				return ctx.createConfigurationContext(newConfig);
			}
			// Before M the shared resources are changed in place.
			res.updateConfiguration(newConfig, res.getDisplayMetrics());
			return ctx;
		}

		return ctx;
	}
}
