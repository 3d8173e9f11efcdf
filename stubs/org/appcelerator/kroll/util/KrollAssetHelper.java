// Stand-in for the app framework's asset reader: hands each read to the AssetCrypt that was set.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String assetName);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static String readAsset(String assetName)
	{
		return assetCrypt.readAsset(assetName);
	}
}
