package mx.com.cyleria.guias.exception;

import java.text.MessageFormat;

import mx.com.cyleria.guias.bundle.PropsReader;

import org.apache.log4j.Logger;

/**
 * Clase que maneja todas las excepciones del aplicativo.
 * 
 */

@SuppressWarnings("rawtypes")
public class ImpGuiasEmbarqueException extends Exception {

	// versión del serial
	private static final long serialVersionUID = -7528634950408236133L;
	// define un recurso de mensajes y una clase base para las excepciones
	private static final String DEF_RESOURCE = "GeneralProps";
	private static final Class DEF_CLASS = ImpGuiasEmbarqueException.class;

	/**
	 * Code whose message was resolved; 0 when a literal message was given, 100 when only a cause
	 * was given.
	 */
	private int errorCode;

	/**
	 * Método para manejo de excepciones con clave de error.
	 * 
	 * @param errorCode
	 *            , clave de error
	 */
	public ImpGuiasEmbarqueException(int errorCode) {
		this(DEF_RESOURCE, errorCode, DEF_CLASS);

	}

	/**
	 * Método para manejo de excepciones con clave de error y argumentos.
	 * 
	 * @param errorCode
	 *            , clave de error
	 * @param args
	 *            , lista de argumentos
	 */
	public ImpGuiasEmbarqueException(int errorCode, Object[] args) {
		this(DEF_RESOURCE, errorCode, args, DEF_CLASS);

	}

	/**
	 * Método para manejo de excepciones con mensaje.
	 * 
	 * @param mensaje
	 *            , descripción de la excepción
	 */
	public ImpGuiasEmbarqueException(String mensaje) {
		this(mensaje, DEF_CLASS);

	}

	/**
	 * Método para manejo de excepciones que traen un throwable.
	 * 
	 * @param thr
	 *            , throwable
	 */
	public ImpGuiasEmbarqueException(Throwable thr) {
		this(DEF_RESOURCE, thr, DEF_CLASS);

	}

	/**
	 * Método para manejo de excepciones con clave de error y la excepción
	 * causante.
	 * 
	 * @param errorCode
	 *            , clave de error
	 * @param thr
	 *            , excepción causante
	 */
	public ImpGuiasEmbarqueException(int errorCode, Throwable thr) {
		this(DEF_RESOURCE, errorCode, thr, DEF_CLASS);

	}

	/**
	 * Método para manejo de excepciones con clave de error, argumentos y la
	 * excepción causante.
	 * 
	 * @param errorCode
	 *            , clave de error
	 * @param args
	 *            , lista de argumentos
	 * @param thr
	 *            , excepción causante
	 */
	public ImpGuiasEmbarqueException(int errorCode, Object[] args, Throwable thr) {
		this(DEF_RESOURCE, errorCode, args, thr, DEF_CLASS);
	}

	/**
	 * Método para manejo de excepciones con mensaje y la excepción causante.
	 * 
	 * @param mensaje
	 *            , descripción de la excepción
	 * @param thr
	 *            , excepción causante
	 */
	public ImpGuiasEmbarqueException(String mensaje, Throwable thr) {
		this(DEF_CLASS, mensaje, thr);
	}

	/**
	 * Método para manejo de excepciones con clave de error.
	 * 
	 * @param resource
	 *            , archivo de propiedades
	 * @param errorCode
	 *            , clave de error
	 * @param clase
	 *            , clase causante
	 */
	public ImpGuiasEmbarqueException(String resource, int errorCode, Class clase) {

		// The code doubles as the bundle key, so code 101 reads key "101".
		super(PropsReader.getString(resource, String.valueOf(errorCode)));

		this.errorCode = errorCode;

		// Each constructor logs at error level as "#code# message" under the given class, so every
		// wrapping layer adds its own log line.
		Logger.getLogger(clase).error("#" + errorCode + "# " + super.getMessage());
	}

	/**
	 * Método para manejo de excepciones con clave de error y argumentos.
	 * 
	 * @param resource
	 *            , archivo de propiedades
	 * @param errorCode
	 *            , clave de error
	 * @param args
	 *            , lista de argumentos
	 * @param clase
	 *            , clase causante
	 */
	public ImpGuiasEmbarqueException(String resource, int errorCode, Object[] args,
			Class clase) {

		// MessageFormat fills {0}, {1} and so on in the bundle text from args in order; a single
		// quote in that text starts a quoted literal and must be doubled to show.
		super(MessageFormat.format(PropsReader.getString(resource,
				String.valueOf(errorCode)), args));

		this.errorCode = errorCode;

		Logger.getLogger(clase).error("#" + errorCode + "# " + super.getMessage());

	}

	/**
	 * Método para manejo de excepciones con mensaje.
	 * 
	 * @param mensaje
	 *            , descripción de la excepción
	 * @param clase
	 *            , clase causante
	 */

	public ImpGuiasEmbarqueException(String mensaje, Class clase) {
		super(mensaje);

		// A literal message has no bundle key, so the code is 0.
		this.errorCode = 0;

		Logger.getLogger(clase).error("#" + errorCode + "# " + mensaje);
	}

	/**
	 * Método para manejo de excepciones que traen un throwable.
	 * 
	 * @param resource
	 *            , archivo de propiedades
	 * @param thr
	 *            , throwable
	 * @param clase
	 *            , clase causante
	 */
	public ImpGuiasEmbarqueException(String resource, Throwable thr, Class clase) {
		// Only a cause is given, so the fixed key "100" and code 100 are used; the cause's own
		// message is not part of the text.
		super(PropsReader.getString(resource, "100"), thr);

		this.errorCode = 100;

		Logger.getLogger(clase).error("#" + errorCode + "# " + super.getMessage(), thr);

	}

	/**
	 * Método para manejo de excepciones con mensaje y la excepción causante.
	 * 
	 * @param clase
	 *            , clase causante
	 * @param mensaje
	 *            , descripción del error
	 * @param thr
	 *            , excepción causante
	 */
	public ImpGuiasEmbarqueException(Class clase, String mensaje, Throwable thr) {

		super(mensaje, thr);

		this.errorCode = 0;

		// The cause is passed to the logger as well, so its stack trace is written with the line.
		Logger.getLogger(clase).error("#" + errorCode + "# " + mensaje, thr);
	}

	/**
	 * Método para manejo de excepciones con clave de error y la excepción
	 * causante.
	 * 
	 * @param resource
	 *            , archivo de propiedades
	 * @param errorCode
	 *            , clave de error
	 * @param thr
	 *            , excepción causante
	 * @param clase
	 *            , clase causante
	 */
	public ImpGuiasEmbarqueException(String resource, int errorCode, Throwable thr,
			Class clase) {

		super(PropsReader.getString(resource, String.valueOf(errorCode)), thr);

		this.errorCode = errorCode;

		Logger.getLogger(clase).error("#" + errorCode + "# " + super.getMessage(), thr);

	}

	/**
	 * Método para manejo de excepciones con clave de error, argumentos y la
	 * excepción causante.
	 * 
	 * @param resource
	 *            , archivo de propiedades
	 * @param errorCode
	 *            , clave de error
	 * @param args
	 *            , lista de argumentos
	 * @param thr
	 *            , excepción causante
	 * @param clase
	 *            , clase causante
	 */
	public ImpGuiasEmbarqueException(String resource, int errorCode, Object[] args,
			Throwable thr, Class clase) {

		super(MessageFormat.format(PropsReader.getString(resource,
				String.valueOf(errorCode)), args), thr);

		this.errorCode = errorCode;

		Logger.getLogger(clase).error("#" + errorCode + "# " + super.getMessage(), thr);

	}

	/**
	 * @return int, errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode
	 *            , código de error.
	 */
	public void setErrorCode(int errorCode) {
		// Changes only the stored code; the message and the log line written by the constructor
		// keep the original code.
		this.errorCode = errorCode;
	}

}
