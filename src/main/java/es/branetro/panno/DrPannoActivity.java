/*
 * Root activity that inherits all behaviour from the Titanium root activity.
 */
package es.branetro.panno;

import org.appcelerator.titanium.TiRootActivity;

public final class DrPannoActivity extends TiRootActivity
{
	
}
