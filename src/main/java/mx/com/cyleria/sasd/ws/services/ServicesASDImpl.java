/*
 * Declares the SASD port. One call fetches the pending shipment guides for a fulfillment, an
 * opcion and an ip, and the other marks guides printed by their vision numbers; both can fail with
 * SASDntException.
 */
package mx.com.cyleria.sasd.ws.services;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import mx.com.cyleria.sasd.ws.vo.ListInfoGralBean;

/**
 * Puerto del servicio web SASD.
 */
@WebService(name = "ServicesASDImpl", targetNamespace = "http://services.ws.sasd.example/")
public interface ServicesASDImpl {

	@WebMethod
	@WebResult(name = "return")
	ListInfoGralBean getShipmentGuideAddContract(@WebParam(name = "fulfillment") String fulfillment,
			@WebParam(name = "opcion") String opcion, @WebParam(name = "ip") String ip) throws SASDntException;

	@WebMethod
	@WebResult(name = "return")
	boolean updatePrintedGuides(@WebParam(name = "visionNumbers") List<String> visionNumbers)
			throws SASDntException;

}
