/*
 * Supplies fixed application metadata to the Titanium framework through ITiAppInfo, with every
 * getter returning a constant literal, so changing a value means editing it here.
 */
package es.branetro.panno;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class DrPannoAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored and no state is kept.
	 */
	public DrPannoAppInfo(TiApplication app) {}
	public String getDeployType() { return "production"; }
	public String getId() { return "es.branetro.panno"; }
	public String getName() { return "Dr. Panno"; }
	public String getVersion() { return "2.6.4"; }
	public String getPublisher() { return "Example Publisher"; }
	public String getUrl() { return "http://publisher.example"; }
	public String getCopyright() { return "2016 by Example Publisher"; }
	public String getDescription() { return "undefined"; }
	public String getIcon() { return "appicon.png"; }
	public boolean isAnalyticsEnabled() { return true; }
	public String getGUID() { return "YOUR_APP_GUID"; }
	public boolean isFullscreen() { return false; }
	public String getBuildType() { return ""; }
}
