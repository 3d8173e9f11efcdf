/*
 * Checks what the application's start-up installs: its app info, the runtime's external modules
 * and their module info, the app's own permissions, and the reader used for scripts. Robolectric
 * creates the application for each test, so each test reads the state that start-up left in static
 * holders.
 */
package es.branetro.panno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PermissionInfo;

import com.shareourideas.locale.LocaleBootstrap;

import facebook.FacebookBootstrap;

import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.cloudpush.CloudpushBootstrap;
import ti.map.MapBootstrap;

import titutorial.youtubeplayer.YoutubeplayerBootstrap;

@RunWith(RobolectricTestRunner.class)
public class DrPannoApplicationTest
{
	@Test
	public void startInstallsAppInfoRuntimeAndModules()
	{
		// Robolectric builds the application named in the manifest, so this cast only holds if
		// that is DrPannoApplication.
		DrPannoApplication app = (DrPannoApplication) RuntimeEnvironment.getApplication();
		assertSame(app, TiApplication.getInstance());
		assertTrue(app.getAppInfo() instanceof DrPannoAppInfo);
		assertEquals("production", app.getAppInfo().getDeployType());
		assertEquals("es.branetro.panno", app.getAppInfo().getId());

		Map<String, Class<?>> modules = ((V8Runtime) KrollRuntime.getInstance()).externalModules;
		// The size check rules out any module beyond the five named below.
		assertEquals(5, modules.size());
		assertSame(YoutubeplayerBootstrap.class, modules.get("titutorial.youtubeplayer"));
		assertSame(FacebookBootstrap.class, modules.get("facebook"));
		assertSame(MapBootstrap.class, modules.get("ti.map"));
		assertSame(LocaleBootstrap.class, modules.get("com.shareourideas.locale"));
		assertSame(CloudpushBootstrap.class, modules.get("ti.cloudpush"));

		// Each module id must also have module info under the same id; a missing entry fails with
		// NullPointerException, not an assertion error.
		for (String id : modules.keySet()) {
			assertEquals(id, KrollModule.getCustomModuleInfo(id).id);
		}
		assertEquals("2.3.6", KrollModule.getCustomModuleInfo("ti.map").version);
	}

	@Test
	public void bothPermissionsAreTheAppsOwnSignaturePermissions() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Manifest here is the app's generated class, so these are permissions the app declares
		// itself.
		for (String name : new String[] { Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE }) {
			PermissionInfo info = app.getPackageManager().getPermissionInfo(name, 0);
			assertEquals("es.branetro.panno", info.packageName);
			assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
		}
	}

	@Test
	public void scriptsAreReadThroughTheAppsCrypt()
	{
		// readAsset hands each name to the AssetCrypt the application set; a name it cannot find
		// gives null.
		assertEquals(48, KrollAssetHelper.readAsset("alloy/CFG.js").length());
		assertEquals(1120, KrollAssetHelper.readAsset("_app_props_.json").length());
		assertNull(KrollAssetHelper.readAsset("alloy/controllers/Missing.js"));
	}
}
