// Plain stand-in for the push notification module's bootstrap; the module itself is not rebuilt.
package ti.cloudpush;

public final class CloudpushBootstrap
{
}
