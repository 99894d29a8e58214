/*
 * Reads single settings from properties/ConfigFF.properties, resolved against the working
 * directory: the fulfillment value and the servicesasd web service URL. Each call opens, loads and
 * closes the file again, so edits to the file show on the next call, and no state is kept between
 * calls. A failure to load or close the file is logged and rethrown as IllegalArgumentException.
 */
package mx.com.cyleria.guias.bundle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Clase para obtener información de un archivo Properties
 */
public class ConfigFFProps {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private ConfigFFProps(){ }

	private static final Logger LOGGER = Logger.getLogger(ConfigFFProps.class);
	
	/**
	* Obtiene el valor de fulfillment desde el archivo ConfigFF.properties
	* @return String con el valor de fulfillment
	*/
	public static String doConfigure() {
		String fileFulfillment ="properties/ConfigFF.properties";
		FileInputStream istream = null;
		StringBuffer returnValue = new StringBuffer();
		try{
			istream = new FileInputStream(fileFulfillment);
			if (istream != null) {
				final Properties props = new Properties();
				props.load(istream);
				// If the file has no orden.contratacio.ff key, getProperty gives null and append
				// turns it into the text "null", so the method never returns null.
				returnValue.append (props.getProperty("orden.contratacio.ff"));
				
			}
		} catch (IOException e) {
			String err = "Error al intentar cargar el archivo "+ fileFulfillment  +" o al leer el codigo orden.contratacio.ff con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		}finally{
			try{
				if (istream != null) istream.close();
			} catch (IOException e) {
				String err = "Error al intentar cerrar el archivo: "+fileFulfillment;
				LOGGER.error(err, e);
				throw new IllegalArgumentException(err);
			}
		}
		return returnValue.toString();

	}
	
	/**
	* Obtiene el valor del URL del webservice servicesasd desde el archivo ConfigFF.properties
	* @return String con el valor del URL
	*/
	public static String doConfigureServicesASD() {
		// Same file and same open, load and close steps as doConfigure; only the key read,
		// url.webservice.servicesasd, differs.
		String fileFulfillment ="properties/ConfigFF.properties";
		FileInputStream istream = null;
		StringBuffer returnValue = new StringBuffer();
		try{
			istream = new FileInputStream(fileFulfillment);
			if (istream != null) {
				final Properties props = new Properties();
				props.load(istream);
				returnValue.append (props.getProperty("url.webservice.servicesasd"));
				
			}
		} catch (IOException e) {
			String err = "Error al intentar cargar el archivo "+ fileFulfillment  +" o al leer el codigo url.webservice.servicesasd con la siguiente excepción: \n" + e.getMessage();
			LOGGER.error(err, e);
			throw new IllegalArgumentException(err);
		}finally{
			try{
				if (istream != null) istream.close();
			} catch (IOException e) {
				String err = "Error al intentar cerrar el archivo: "+fileFulfillment;
				LOGGER.error(err, e);
				throw new IllegalArgumentException(err);
			}
		}
		return returnValue.toString();
	}

}
