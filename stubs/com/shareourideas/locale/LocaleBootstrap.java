// Plain stand-in for the locale module's bootstrap; the module itself is not rebuilt.
package com.shareourideas.locale;

public final class LocaleBootstrap
{
}
