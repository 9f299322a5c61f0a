/*
 * Carries an app version code and name plus a core version code and name, and toString prints all
 * four.
 */
package app.payment;

public final class VersionInfo
{
	public final int coreVersionCode;
	public final int versionCode;

	public final String coreVersionName;
	public final String versionName;


	public VersionInfo(int versionCode, String versionName, String coreVersionName)
	{
		this.versionCode = versionCode;
		this.versionName = versionName;

		// Not taken from any argument: every instance gets this same constant core version code,
		// whatever versionCode is passed.
		this.coreVersionCode = 1010001;
		this.coreVersionName = coreVersionName;
	}

	@Override
	public final String toString()
	{
		return new StringBuilder()
				.append("{ versionCode: ")
				.append(versionCode)

				.append(", versionName: \"")
				.append(versionName)
				.append('"')

				.append(", coreVersionCode: ")
				.append(coreVersionCode)

				.append(", coreVersionName: \"")
				.append(coreVersionName)
				.append('"')
				.
						append(" }")
				.toString();
	}
}
