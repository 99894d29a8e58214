package mx.com.cyleria.guias.exception;

/**
 * Clase que maneja las excepciones personalizadas de los métodos de DBManager.
 * 
 */
public class DBManagerException extends ImpGuiasEmbarqueException {

	private static final long serialVersionUID = 3268419627465652199L;

	/**
	 * Every constructor that takes a code looks its message up in this bundle, keyed by the code
	 * as text.
	 */
	private static final String RESOURCE = "DBManagerProps";
	private static final Class CLASS = DBManagerException.class;

	/**
	 * @param errorCode
	 */
	public DBManagerException(int errorCode) {
		super(RESOURCE, errorCode, CLASS);

	}

	/**
	 * @param errorCode
	 * @param args
	 */
	public DBManagerException(int errorCode, Object[] args) {
		super(RESOURCE, errorCode, args, CLASS);

	}

	/**
	 * @param mensaje
	 */
	public DBManagerException(String mensaje) {
		super(mensaje, CLASS);

	}

	/**
	 * @param thr
	 */
	public DBManagerException(Throwable thr) {
		// No code is given here, so the superclass stores 100 and uses key "100" of this bundle.
		super(RESOURCE, thr, CLASS);

	}

	/**
	 * @param errorCode
	 * @param thr
	 */
	public DBManagerException(int errorCode, Throwable thr) {
		super(RESOURCE, errorCode, thr, CLASS);

	}

	/**
	 * @param errorCode
	 * @param args
	 * @param thr
	 */
	public DBManagerException(int errorCode, Object[] args, Throwable thr) {
		super(RESOURCE, errorCode, args, thr, CLASS);

	}

	/**
	 * @param mensaje
	 * @param thr
	 */
	public DBManagerException(String mensaje, Throwable thr) {
		super(CLASS, mensaje, thr);

	}

}
