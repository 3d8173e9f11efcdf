/*
 * Serves an app's script and config files from one byte array held in memory instead of from
 * separate files. A fixed table maps each asset path to an offset and length in that array.
 * readAsset looks the path up, passes that slice to a reflectively loaded filterDataInRange
 * method, and turns the returned bytes into a String. Both static fields are built once when the
 * class loads and are only read afterwards, and in a production build readAsset ends the process
 * before any lookup if a debugger is attached.
 */
package es.branetro.panno;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	/**
	 * ISO-8859-1 maps every char from U+0000 to U+00FF to exactly one byte, so char positions in
	 * the source string line up with the byte offsets in the table; a charset that used several
	 * bytes for some chars would shift every later range.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Built once during class initialisation and wrapped as unmodifiable, so later code can only
	 * read it.
	 */
	private static final Map<String, Range> assets = initAssets();

	// Placeholder for the hidden script bundle: blank chars up to where the table's last range ends.
	private static String initAssetsBytes() {
		// 328784 equals 327664 + 1120, the end of the _app_props_.json range, so every range in
		// the table fits inside the resulting array; a range ending past this length would point
		// beyond the data.
		return new String(new char[328784]);
	}

	/**
	 * Ranges are laid end to end in table order: "alloy/CFG.js" covers bytes 0 to 47, "app.js"
	 * starts at 0 + 48 = 48 and runs 2304 bytes to 2351, and "alloy/backbone.js" starts at 48 +
	 * 2304 = 2352. Keys are paths with no leading slash and must match the caller's name exactly;
	 * a repeated key in put would replace the earlier range.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assetsMap = new HashMap<String, Range>();
		assetsMap.put("alloy/CFG.js", new Range(0, 48));
 		assetsMap.put("app.js", new Range(48, 2304));
 		assetsMap.put("alloy/backbone.js", new Range(2352, 16416));
 		assetsMap.put("alloy/constants.js", new Range(18768, 6048));
 		assetsMap.put("alloy/controllers/Avisos.js", new Range(24816, 5552));
 		assetsMap.put("alloy/controllers/BarraNavegacion.js", new Range(30368, 3056));
 		assetsMap.put("alloy/controllers/BaseController.js", new Range(33424, 2400));
 		assetsMap.put("alloy/controllers/Blog.js", new Range(35824, 3184));
 		assetsMap.put("alloy/controllers/BlogDetail.js", new Range(39008, 1680));
 		assetsMap.put("alloy/controllers/CalculadoraPelos.js", new Range(40688, 1600));
 		assetsMap.put("alloy/controllers/Consultas.js", new Range(42288, 2656));
 		assetsMap.put("alloy/controllers/ContactoComparte.js", new Range(44944, 13312));
 		assetsMap.put("alloy/controllers/DatosPaciente.js", new Range(58256, 11824));
 		assetsMap.put("alloy/controllers/Documentacion.js", new Range(70080, 2608));
 		assetsMap.put("alloy/controllers/EnviarMensaje.js", new Range(72688, 3760));
 		assetsMap.put("alloy/controllers/GaleriaPaciente.js", new Range(76448, 4144));
 		assetsMap.put("alloy/controllers/GaleriaPublica-backup.js", new Range(80592, 1328));
 		assetsMap.put("alloy/controllers/GaleriaPublica.js", new Range(81920, 2800));
 		assetsMap.put("alloy/controllers/Indicaciones.js", new Range(84720, 3328));
 		assetsMap.put("alloy/controllers/Indicaciones_backup.js", new Range(88048, 2000));
 		assetsMap.put("alloy/controllers/Intro.js", new Range(90048, 1744));
 		assetsMap.put("alloy/controllers/ListPacienteLocalidadProvincia.js", new Range(91792, 2816));
 		assetsMap.put("alloy/controllers/Login.js", new Range(94608, 6128));
 		assetsMap.put("alloy/controllers/LoginPrivado.js", new Range(100736, 9600));
 		assetsMap.put("alloy/controllers/MapaModal.js", new Range(110336, 1648));
 		assetsMap.put("alloy/controllers/PaginaWebModal.js", new Range(111984, 1632));
 		assetsMap.put("alloy/controllers/PedirCita.js", new Range(113616, 8256));
 		assetsMap.put("alloy/controllers/PedirCitaPrivado.js", new Range(121872, 9568));
 		assetsMap.put("alloy/controllers/Picker.js", new Range(131440, 2656));
 		assetsMap.put("alloy/controllers/Promociones.js", new Range(134096, 3360));
 		assetsMap.put("alloy/controllers/PromocionesEspeciales-backup.js", new Range(137456, 2048));
 		assetsMap.put("alloy/controllers/PromocionesEspeciales.js", new Range(139504, 3728));
 		assetsMap.put("alloy/controllers/Promociones_backup.js", new Range(143232, 2000));
 		assetsMap.put("alloy/controllers/QuienesSomos.js", new Range(145232, 1920));
 		assetsMap.put("alloy/controllers/RecordarPass.js", new Range(147152, 4032));
 		assetsMap.put("alloy/controllers/SobreNosotros.js", new Range(151184, 6560));
 		assetsMap.put("alloy/controllers/TecnicasQuirurgicas.js", new Range(157744, 2048));
 		assetsMap.put("alloy/controllers/TecnicasTratamientoPublico.js", new Range(159792, 2128));
 		assetsMap.put("alloy/controllers/Terminos.js", new Range(161920, 2352));
 		assetsMap.put("alloy/controllers/Tienda.js", new Range(164272, 1648));
 		assetsMap.put("alloy/controllers/TratamientosQuirurgicosCosmeticos.js", new Range(165920, 2352));
 		assetsMap.put("alloy/controllers/Videos.js", new Range(168272, 3184));
 		assetsMap.put("alloy/controllers/Videos_backup.js", new Range(171456, 2160));
 		assetsMap.put("alloy/controllers/ViewMenu.js", new Range(173616, 5360));
 		assetsMap.put("alloy/controllers/VistaHtml.js", new Range(178976, 1376));
 		assetsMap.put("alloy/controllers/VistaPrincipalCarga.js", new Range(180352, 2880));
 		assetsMap.put("alloy/controllers/cambiarPass.js", new Range(183232, 5216));
 		assetsMap.put("alloy/controllers/filasPersonalizadasConsultas.js", new Range(188448, 1264));
 		assetsMap.put("alloy/controllers/filasPersonalizadasTratamientos.js", new Range(189712, 1760));
 		assetsMap.put("alloy/controllers/index.js", new Range(191472, 6848));
 		assetsMap.put("alloy/controllers/tratamientoPaciente.js", new Range(198320, 3744));
 		assetsMap.put("alloy/styles/Avisos.js", new Range(202064, 1440));
 		assetsMap.put("alloy/styles/BarraNavegacion.js", new Range(203504, 1392));
 		assetsMap.put("alloy/styles/Blog.js", new Range(204896, 800));
 		assetsMap.put("alloy/styles/BlogDetail.js", new Range(205696, 736));
 		assetsMap.put("alloy/styles/CalculadoraPelos.js", new Range(206432, 752));
 		assetsMap.put("alloy/styles/Consultas.js", new Range(207184, 816));
 		assetsMap.put("alloy/styles/ContactoComparte.js", new Range(208000, 4864));
 		assetsMap.put("alloy/styles/DatosPaciente.js", new Range(212864, 4256));
 		assetsMap.put("alloy/styles/Documentacion.js", new Range(217120, 752));
 		assetsMap.put("alloy/styles/EnviarMensaje.js", new Range(217872, 1696));
 		assetsMap.put("alloy/styles/GaleriaPaciente.js", new Range(219568, 992));
 		assetsMap.put("alloy/styles/GaleriaPublica-backup.js", new Range(220560, 32));
 		assetsMap.put("alloy/styles/GaleriaPublica.js", new Range(220592, 1328));
 		assetsMap.put("alloy/styles/Indicaciones.js", new Range(221920, 1152));
 		assetsMap.put("alloy/styles/Indicaciones_backup.js", new Range(223072, 32));
 		assetsMap.put("alloy/styles/Intro.js", new Range(223104, 816));
 		assetsMap.put("alloy/styles/ListPacienteLocalidadProvincia.js", new Range(223920, 848));
 		assetsMap.put("alloy/styles/Login.js", new Range(224768, 2768));
 		assetsMap.put("alloy/styles/LoginPrivado.js", new Range(227536, 3536));
 		assetsMap.put("alloy/styles/MapaModal.js", new Range(231072, 752));
 		assetsMap.put("alloy/styles/PaginaWebModal.js", new Range(231824, 848));
 		assetsMap.put("alloy/styles/PedirCita.js", new Range(232672, 3312));
 		assetsMap.put("alloy/styles/PedirCitaPrivado.js", new Range(235984, 3728));
 		assetsMap.put("alloy/styles/Picker.js", new Range(239712, 832));
 		assetsMap.put("alloy/styles/Promociones.js", new Range(240544, 1152));
 		assetsMap.put("alloy/styles/PromocionesEspeciales-backup.js", new Range(241696, 32));
 		assetsMap.put("alloy/styles/PromocionesEspeciales.js", new Range(241728, 1168));
 		assetsMap.put("alloy/styles/Promociones_backup.js", new Range(242896, 32));
 		assetsMap.put("alloy/styles/QuienesSomos.js", new Range(242928, 832));
 		assetsMap.put("alloy/styles/RecordarPass.js", new Range(243760, 2624));
 		assetsMap.put("alloy/styles/SobreNosotros.js", new Range(246384, 4848));
 		assetsMap.put("alloy/styles/TecnicasQuirurgicas.js", new Range(251232, 848));
 		assetsMap.put("alloy/styles/TecnicasTratamientoPublico.js", new Range(252080, 848));
 		assetsMap.put("alloy/styles/Terminos.js", new Range(252928, 1440));
 		assetsMap.put("alloy/styles/Tienda.js", new Range(254368, 816));
 		assetsMap.put("alloy/styles/TratamientosQuirurgicosCosmeticos.js", new Range(255184, 896));
 		assetsMap.put("alloy/styles/Videos.js", new Range(256080, 816));
 		assetsMap.put("alloy/styles/Videos_backup.js", new Range(256896, 32));
 		assetsMap.put("alloy/styles/ViewMenu.js", new Range(256928, 592));
 		assetsMap.put("alloy/styles/VistaHtml.js", new Range(257520, 816));
 		assetsMap.put("alloy/styles/VistaPrincipalCarga.js", new Range(258336, 1424));
 		assetsMap.put("alloy/styles/cambiarPass.js", new Range(259760, 2768));
 		assetsMap.put("alloy/styles/filasPersonalizadasConsultas.js", new Range(262528, 848));
 		assetsMap.put("alloy/styles/filasPersonalizadasTratamientos.js", new Range(263376, 960));
 		assetsMap.put("alloy/styles/index.js", new Range(264336, 2448));
 		assetsMap.put("alloy/styles/tratamientoPaciente.js", new Range(266784, 848));
 		assetsMap.put("alloy/sync/localStorage.js", new Range(267632, 1104));
 		assetsMap.put("alloy/sync/properties.js", new Range(268736, 1136));
 		assetsMap.put("alloy/sync/sql.js", new Range(269872, 7376));
 		assetsMap.put("alloy/underscore.js", new Range(277248, 14432));
 		assetsMap.put("alloy/widget.js", new Range(291680, 800));
 		assetsMap.put("alloy.js", new Range(292480, 6752));
 		assetsMap.put("ti.cloud.js", new Range(299232, 28432));
 		// The only non-script entry; its end, 327664 + 1120 = 328784, must match the length used
 		// to size the byte string.
 		assetsMap.put("_app_props_.json", new Range(327664, 1120));
		// Wrapping makes any later put or remove throw UnsupportedOperationException, so the table
		// cannot drift from the byte layout at run time.
		return Collections.unmodifiableMap(assetsMap);
	}

	/* (non-Javadoc)
	 * @see org.appcelerator.kroll.util.KrollAssetHelper.AssetCrypt#readAsset(java.lang.String)
	 */
	@Override
	public String readAsset(String assetName)
	{
		//Security: Halt the app if production & debugger connected
		TiApplication app = TiApplication.getInstance();
		// A null TiApplication instance counts as non-production, so the debugger check below is
		// skipped in that case.
		boolean isProduction = (app != null)
			? "production".equals(app.getAppInfo().getDeployType())
			: false;
		// Debug.isDebuggerConnected reports whether a debugger is attached to this process;
		// outside production builds an attached debugger is allowed and reading continues.
		if (isProduction && Debug.isDebuggerConnected()) {
				Log.e("AssetCryptImpl", "Illegal State. Exit.");
				// System.exit(1) stops the whole process, so readAsset never returns in this case
				// and no asset bytes are sliced.
				System.exit(1);
		}

		// Lookup is exact and case-sensitive; a name absent from the table returns null, while a
		// failed read of a known name yields an empty string, so callers can tell the two apart.
		Range range = assets.get(assetName);
		// new String(byte[]) decodes with the platform default charset, not ISO-8859-1, so the
		// sliced bytes are interpreted in that charset.
		return (range == null) ? null
			: new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	/* Returns a byte array that corresponds to the specified
	 * range in the input byte array.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// Finds the slicing method by reflection on every call with no caching, so TiVerify is not
		// needed at compile time.
		byte[] result;
		try {
			// Class.forName throws ClassNotFoundException if TiVerify is absent, which the catch
			// below turns into an empty result.
			Class tiVerify = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class and Integer.TYPE is the primitive int, so the lookup
			// matches only a method declared with parameters (byte[], int, int), not (byte[],
			// Integer, Integer).
			Method m = tiVerify.getMethod("filterDataInRange",
							data.getClass(), Integer.TYPE, Integer.TYPE);
			// The Class object is passed as the receiver, which Method.invoke ignores when the
			// target is static; the ints are boxed on the way in and the result is cast back to
			// byte[].
			result = (byte[])m.invoke(tiVerify, data, offset, length);
		} catch(Exception e) {
			// Any failure, whether a missing class or method, an access error, an exception thrown
			// inside the target (wrapped as InvocationTargetException) or a wrong return type, is
			// logged with its stack trace and replaced by an empty array, so readAsset returns ""
			// for that asset instead of throwing.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			result = new byte[0];
		}
		return result;
	}

	/**
	 * One table entry: a start index into assetsBytes and a byte count, where offset + length is
	 * the exclusive end, e.g. 48 + 2304 = 2352 for app.js.
	 */
	private static class Range
	{
		int offset, length;

		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}
}
