/*
 * Binds a JAX-WS client to the SASD service found at the given WSDL location and QName, and hands
 * out proxies for its port.
 */
package mx.com.cyleria.sasd.ws.services;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Cliente del servicio web SASD.
 */
@WebServiceClient(name = "ServicesASDImplService", targetNamespace = "http://services.ws.sasd.example/")
public class ServicesASDImplService extends Service {

	public ServicesASDImplService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "ServicesASDImplPort")
	public ServicesASDImpl getServicesASDImplPort() {
		// getPort fails with a WebServiceException if the WSDL has no port of this name in this
		// namespace.
		return super.getPort(new QName("http://services.ws.sasd.example/", "ServicesASDImplPort"),
				ServicesASDImpl.class);
	}

}
