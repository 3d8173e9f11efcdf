/*
 * Starts the activity under Robolectric and checks that app.js, read through the asset helper,
 * reaches the runtime's runScript with the expected length.
 */
package es.branetro.panno;

import static org.junit.Assert.assertEquals;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrPannoActivityTest
{
	@Test
	public void launchHandsAppJsToTheRuntime()
	{
		Robolectric.buildActivity(DrPannoActivity.class).setup();
		// The cast needs the application's V8Runtime; scripts keeps each runScript source by name.
		String appJs = ((V8Runtime) KrollRuntime.getInstance()).scripts.get("app.js");
		assertEquals(2304, appJs.length());
	}
}
