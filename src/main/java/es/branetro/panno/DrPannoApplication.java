/*
 * Boots the Titanium application by installing app metadata, setting an asset crypt handler,
 * building a V8 runtime with five external modules keyed by id, and starting the Kroll runtime.
 * Only after postOnCreate do the module hooks run, and each module then gets a descriptive info
 * record. Three of the five modules have an onAppCreate hook; map and cloudpush only get info
 * records.
 */
package es.branetro.panno;

import com.shareourideas.locale.LocaleBootstrap;
import com.shareourideas.locale.LocaleModule;

import facebook.FacebookBootstrap;
import facebook.TiFacebookModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.cloudpush.CloudpushBootstrap;
import ti.map.MapBootstrap;

import titutorial.youtubeplayer.YoutubeplayerBootstrap;
import titutorial.youtubeplayer.YoutubeplayerModule;

public final class DrPannoApplication extends TiApplication
{
	private static final String TAG = "DrPannoApplication";

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Assigned before postAppInfo is called so that call sees this app's metadata.
		appInfo = new DrPannoAppInfo(this);
		postAppInfo();

		// Installed before KrollRuntime.init so the handler is already in place when the runtime
		// starts.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Each module id is tied to its bootstrap class, and all are added before the runtime is
		// initialized.
		V8Runtime runtime = new V8Runtime();
		runtime.addExternalModule("titutorial.youtubeplayer", YoutubeplayerBootstrap.class);
		runtime.addExternalModule("facebook", FacebookBootstrap.class);
		runtime.addExternalModule("ti.map", MapBootstrap.class);
		runtime.addExternalModule("com.shareourideas.locale", LocaleBootstrap.class);
		runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
		
		// postOnCreate and every module hook below must follow this call.
		KrollRuntime.init(this, runtime);
		postOnCreate();
		YoutubeplayerModule.onAppCreate(this);
		// Info records hold descriptive metadata keyed by name and module id, and this one matches
		// the youtubeplayer id registered above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"youtubeplayer",
			"titutorial.youtubeplayer",
			"fe4633ad-a640-4881-b95e-06673ce33b64",
			"0.1",
			"Android module that plays videos from YouTube",
			"Alex Example",
			"Specify your license",
			"Copyright (c) 2013 by TitaniumTutorial"));
		TiFacebookModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"Facebook",
			"facebook",
			"e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9",
			"5.2.0",
			"facebook",
			"Sam Sample and Chris Demo (Appcelerator)",
			"Apache License Version 2.0",
			"Copyright (c) 2014 by Sam Sample, Copyright (c) 2009-2016 by Appcelerator"));
		// The map module gets an info record but no onAppCreate hook.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"map",
			"ti.map",
			"f0d8fd44-86d2-4730-b67d-bd454577aeee",
			"2.3.6",
			"External version of Map module to support new Google Map v2 sdk",
			"Jordan Placeholder",
			"Apache Public License v2",
			"Copyright (c) 2013 by Appcelerator, Inc."));
		LocaleModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"locale",
			"com.shareourideas.locale",
			"4e53c8b4-d58c-4d32-9a6d-7545de319347",
			"0.1",
			"My module",
			"Your Name",
			"Specify your license",
			"Copyright (c) 2013 by Your Company"));
		// Like map, cloudpush gets only an info record.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"cloudpush",
			"ti.cloudpush",
			"2d542783-c83c-4597-bd61-1073aa16ece2",
			"3.4.1",
			"ACS Push notifications for Android",
			"Taylor Test, Morgan Mock, Casey Dummy and Riley Stub",
			"Appcelerator Commercial License",
			"Copyright (c) 2012-2014 by Appcelerator, Inc."));
	}

	/**
	 * Overridden with an empty body, so no custom-module verification is done for the given root
	 * activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}

}
