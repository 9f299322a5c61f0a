/*
 * Holds a nullable timestamp and count. toString splices them between three text pieces, each of
 * which decodeChars rebuilds at run time from a byte array and which are then interned.
 */
package app.payment;

public final class Label
{
	public Label(Long timestamp, Integer count)
	{
		this.timestamp = timestamp;
		this.count = count;
	}

	public Long timestamp;

	public Integer count;

	@Override
	public final String toString()
	{
		return new StringBuilder()
				.append(decodeChars(new byte[]{-126, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, null, 127).intern())
				.append(timestamp)
				.
						append(decodeChars(new byte[]{-126, -119, -115, -114, -115, -116, -125, -117, -126, -118}, null, null, 127).intern())
				.
						append(count)
				.
						append(decodeChars(new byte[]{-113, -126}, null, null, 127).intern())
				.
						toString();
	}

	private static char[] charTable = {'\u0158', '\u00fd', '\u013e', '\u014a', '\u014c', '\u0152', '\u014b', '\u0151',
			'\u0117', '\u0109', '\u0140', '\u014f', '\u0141', '\u0126', '\u015a'};

	private static int tableOffset = 221;

	private static boolean useCharTable = true;

	private static boolean enabled = true;

	// Rebuilds a string from reversed indexes into charTable, shifted by delta and tableOffset.
	private static String decodeChars(byte[] indexes, int[] codepoints, char[] characters, int delta)
	{
		char[] chars = charTable;
		int charTableOffset = tableOffset;
		int length;
		char[] decoded;

		// Which array is read depends on enabled and useCharTable. With enabled true, as
		// initialized, only indexes is used, so toString passes null for the other two.
		if (enabled)
		{
			decoded = new char[length = indexes.length];

			for (int i = 0; i < length; ++i)
			{
				// Walks the input from its end, so the output order is the reverse of the array
				// order. Each byte plus delta selects a table entry, and tableOffset is subtracted
				// from it to give the character.
				decoded[i] = (char) (chars[indexes[length - 1 - i] + delta] - charTableOffset);
			}

			return new String(decoded);
		}

		if (useCharTable)
		{
			decoded = new char[length = characters.length];

			for (int i = 0; i < length; ++i)
			{
				// The fallback branches subtract delta instead of adding it, and read characters
				// or codepoints, which must then be non-null.
				decoded[i] = (char) (chars[characters[length - 1 - i] - delta] - charTableOffset);
			}

			return new String(decoded);
		}

		decoded = new char[length = codepoints.length];

		for (int i = 0; i < length; ++i)
		{
			decoded[i] = (char) (chars[codepoints[length - 1 - i] - delta] - charTableOffset);
		}

		return new String(decoded);
	}
}
