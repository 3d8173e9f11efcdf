// Plain stand-in for the YouTube player module's bootstrap; the module itself is not rebuilt.
package titutorial.youtubeplayer;

public final class YoutubeplayerBootstrap
{
}
