/*
 * Loads properties/ConfigDB.properties once per instance and serves its values by key through
 * getString. The relative path is resolved against the process working directory. A failure to
 * read or close the file is logged and thrown as IllegalArgumentException, so an instance only
 * exists with its properties loaded.
 */
package mx.com.cyleria.guias.bundle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigDBProps {
	private static final Logger LOGGER = Logger.getLogger(ConfigDBProps.class);

	private transient Properties props;

	public ConfigDBProps() {
		String file = "properties/ConfigDB.properties"; // Archivo de properties
		FileInputStream istream = null;

		try {
			istream = new FileInputStream(file);

			if (istream != null) {
				props = new Properties();
				props.load(istream);
			}
		} catch (IOException e) {
			String err = "Error al intentar cargar el archivo " + file + " con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		} finally {
			try {
				if (istream != null)
					istream.close();
			} catch (IOException e) {
				String err = "Error al intentar cerrar el archivo: "+file;
				LOGGER.error(err, e);
				throw new IllegalArgumentException(err);
			}
		}
	}

	public String getString(String codigo) {
		StringBuffer returnValue = new StringBuffer();

		try {
			// When the key is absent, getProperty returns null and StringBuffer.append writes it
			// as the text "null", so callers get that string and never a null reference.
			returnValue.append(props.getProperty(codigo));
		} catch (Exception e) {
			String err = "Error al intentar cargar el código " + codigo + " con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		}

		return returnValue.toString();
	}

}
