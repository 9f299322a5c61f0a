package app.payment;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON strings with {@link Gson}.
 *
 * @param <T> the class to convert from (or to) string
 * @see Gson
 */
public final class JsonConverter<T> {

	final Class<T> rawType;
	final Type typeOfT;
	final Gson gson;

	/**
	 * Converts the given object to json string representation.
	 *
	 * @param clazz  the object's class.
	 * @param object the object to convert.
	 * @return a json string representation of the object, or null if the conversion fails.
	 */
	public static <R> String toJson(final Class<R> clazz, final R object) {
		// Gson.toJson(null) gives the string "null", not null. Any exception is swallowed, so a
		// null return always means failure.
		try {
			final JsonConverter<R> mapper = new JsonConverter<>(clazz);
			return mapper.new ToJsonFunction().apply(object);
		} catch (final Exception ignore) {
			return null;
		}
	}

	/**
	 * Parses the specified Json string into a new object instance of type R.
	 *
	 * @param clazz the class to convert json string back to.
	 * @param json  the json string to convert.
	 * @return the object instance of class R, or null if the conversion fails.
	 */
	public static <R> R fromJson(final Class<R> clazz, final String json) {
		// A null json throws inside apply and comes back as null. An empty string also yields
		// null.
		try {
			final JsonConverter<R> mapper = new JsonConverter<>(clazz);
			return mapper.new FromJsonFunction().apply(json);
		} catch (final Exception ignore) {
			return null;
		}
	}

	/**
	 * Constructs a converter for the given type.
	 *
	 * @param clazz the type to use by this converter.
	 */
	private JsonConverter(final Class<T> clazz) {
		rawType = clazz;
		gson = new Gson();
		// A null typeOfT marks a class-based converter, so FromJsonFunction uses the Class
		// overload.
		typeOfT = null;
	}

	/**
	 * Constructs a converter for the given type.
	 *
	 * @param type the type to use by this converter.
	 */
	private JsonConverter(final Type type) {
		typeOfT = type;
		gson = new Gson();
		// A null rawType makes FromJsonFunction use the Type overload, which generic types need.
		rawType = null;
	}

	/**
	 * The byte only tells these public constructors apart from the private ones. Its value is
	 * never read.
	 */
	public JsonConverter(final Class<T> clazz, final byte ignored) {
		this(clazz);
	}

	public JsonConverter(final Type type, final byte ignored) {
		this(type);
	}

	public final class ToJsonFunction extends BaseFunction<T, String> {
		@Override
		public final String apply(final T source) {
			return JsonConverter.this.gson.toJson(source);
		}
	}

	public final class FromJsonFunction extends BaseFunction<String, T> {
		@Override
		public final T apply(final String source) {
			// Empty input maps to null rather than a Gson error. A null source throws
			// NullPointerException here.
			if (source.isEmpty()) {
				return null;
			} else if (rawType == null) {
				return gson.fromJson(source, typeOfT);
			} else {
				return gson.fromJson(source, rawType);
			}
		}
	}

}
