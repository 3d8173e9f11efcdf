package ti.modules.titanium.ui;

public final class Manifest {
	/**
	 * Values must stay identical to those in es.branetro.panno.Manifest.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE="es.branetro.panno.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE="es.branetro.panno.permission.MAPS_RECEIVE";
	}
}
