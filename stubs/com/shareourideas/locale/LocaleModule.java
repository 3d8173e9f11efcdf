// Plain stand-in for the locale switch module; the module itself is not rebuilt.
package com.shareourideas.locale;

import org.appcelerator.titanium.TiApplication;

public final class LocaleModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
