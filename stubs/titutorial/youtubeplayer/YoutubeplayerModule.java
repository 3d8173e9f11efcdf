// Plain stand-in for the YouTube player module; the module itself is not rebuilt.
package titutorial.youtubeplayer;

import org.appcelerator.titanium.TiApplication;

public final class YoutubeplayerModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
