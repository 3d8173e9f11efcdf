// Plain stand-in for the map module's bootstrap; the module itself is not rebuilt.
package ti.map;

public final class MapBootstrap
{
}
