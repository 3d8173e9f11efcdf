// Stand-in for the framework's closed verify library: it decodes nothing and returns the range as it
// stands, so the app's hidden bundle stays hidden.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
