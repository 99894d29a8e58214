/*
 * Looks up string values in classpath resource bundles through ResourceBundle, using the
 * GeneralProps bundle when no bundle name is given.
 */
package mx.com.cyleria.guias.bundle;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Clase de utilería para la obtención de valores desde un Properties
 */
public class PropsReader {

	private PropsReader() {
	};

	private static final Logger LOGGER = Logger.getLogger(PropsReader.class);
	private static final String DEF_PROPS = "GeneralProps";

	public static String getString(String resource, String codigo) {
		LOGGER.info("RESOURCE: " + resource);
		String retVal = null;
		try {
			// A missing bundle or key makes ResourceBundle throw, and the exception is rewrapped
			// as IllegalArgumentException, so a missing key never comes back as null.
			retVal = ResourceBundle.getBundle(resource).getString(codigo);
		} catch (Exception e) {
			String err = "Error al intentar cargar el archivo " + resource + " o el código " + codigo
					+ " con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		}

		return retVal;
	}

	public static String getString(String codigo) {

		return getString(DEF_PROPS, codigo);
	}

}
