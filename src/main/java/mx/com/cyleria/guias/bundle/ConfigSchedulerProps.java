/*
 * Reads the tiempo.ejecuta.impresion setting from properties/ConfigScheduler.properties, relative
 * to the working directory, and reopens the file on every call. The value comes back as text, and
 * a missing key yields the string "null". A failure to load or close the file is logged and thrown
 * as IllegalArgumentException.
 */
package mx.com.cyleria.guias.bundle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigSchedulerProps {

	/**
	 * No instances; only the static doConfigure is used.
	 */
	private ConfigSchedulerProps() {
	}

	private static final Logger LOGGER = Logger.getLogger(ConfigSchedulerProps.class);

	public static String doConfigure() {
		String fileScheduler = "properties/ConfigScheduler.properties";

		FileInputStream istream = null;
		StringBuffer returnValue = new StringBuffer();
		try {
			istream = new FileInputStream(fileScheduler);
			if (istream != null) {
				final Properties props = new Properties();
				props.load(istream);
				returnValue.append(props.getProperty("tiempo.ejecuta.impresion"));

			}
		} catch (IOException e) {
			String err = "Error al intentar cargar el archivo " + fileScheduler
					+ " o al leer el codigo tiempo.ejecuta.impresion con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		} finally {
			try {
				if (istream != null)
					istream.close();
			} catch (IOException e) {
				String err = "Error al intentar cerrar el archivo: " + fileScheduler;
				LOGGER.error(err, e);
				throw new IllegalArgumentException(err);
			}
		}
		return returnValue.toString();
	}

}
