// Stand-in for the app framework's application class: keeps the running app and its app info.
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	/** The framework's hook once appInfo is set; the stand-in has nothing to do there. */
	protected void postAppInfo() {}

	/** The framework's hook at the end of start-up; the stand-in has nothing to do there. */
	protected void postOnCreate() {}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
