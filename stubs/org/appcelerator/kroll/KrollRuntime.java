// Stand-in for the app framework's JavaScript runtime base: keeps the runtime that init is given.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	/** Runs a script's source under its name. */
	public abstract void runScript(String source, String name);
}
