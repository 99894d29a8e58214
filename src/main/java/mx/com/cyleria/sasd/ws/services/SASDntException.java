package mx.com.cyleria.sasd.ws.services;

import javax.xml.ws.WebFault;

/**
 * Falla declarada por las operaciones del servicio web SASD.
 */
@WebFault(name = "SASDntException", targetNamespace = "http://services.ws.sasd.example/")
public class SASDntException extends Exception {

	private static final long serialVersionUID = 1L;

	public SASDntException(String message) {
		super(message);
	}

}
