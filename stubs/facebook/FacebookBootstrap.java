// Plain stand-in for the Facebook sign-in module's bootstrap; the module itself is not rebuilt.
package facebook;

public final class FacebookBootstrap
{
}
