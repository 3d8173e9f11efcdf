package es.branetro.panno;

public final class Manifest {
	/**
	 * Permission names are built from the application id es.branetro.panno.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE="es.branetro.panno.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE="es.branetro.panno.permission.MAPS_RECEIVE";
	}
}
