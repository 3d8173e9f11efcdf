// Stand-in for the V8 JavaScript engine: it runs nothing and keeps what it is handed.
package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	/** Each external module id with its bootstrap class, in the order they were added. */
	public final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();
	/** Each script handed to runScript, source by name. */
	public final Map<String, String> scripts = new LinkedHashMap<String, String>();

	public void addExternalModule(String id, Class<?> bootstrap)
	{
		externalModules.put(id, bootstrap);
	}

	@Override
	public void runScript(String source, String name)
	{
		scripts.put(name, source);
	}
}
