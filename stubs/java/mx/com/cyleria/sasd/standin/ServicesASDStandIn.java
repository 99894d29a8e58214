// Stand-in for the SASD web service: see the class comment and the README.
package mx.com.cyleria.sasd.standin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.bind.JAXB;
import javax.xml.ws.Endpoint;

import mx.com.cyleria.guias.bundle.ConfigFFProps;
import mx.com.cyleria.sasd.ws.services.ServicesASDImpl;
import mx.com.cyleria.sasd.ws.vo.InfoGralBean;
import mx.com.cyleria.sasd.ws.vo.ListInfoGralBean;

/**
 * Stand-in for the SASD web service (ServicesASDImplService). It publishes the project's
 * ServicesASDImpl port at the address that properties/ConfigFF.properties names and answers
 * from the guide files of stubs/sasd: JAXB XML of ListInfoGralBean, one file per fulfillment and
 * opcion, named FULFILLMENT_OPCION.xml. Guides marked printed are remembered in memory.
 */
@WebService(endpointInterface = "mx.com.cyleria.sasd.ws.services.ServicesASDImpl",
		targetNamespace = "http://services.ws.sasd.example/", serviceName = "ServicesASDImplService",
		portName = "ServicesASDImplPort")
public class ServicesASDStandIn implements ServicesASDImpl {

	private final File carpeta;
	private final Set<String> impresas = ConcurrentHashMap.newKeySet();

	public ServicesASDStandIn(File carpeta) {
		this.carpeta = carpeta;
	}

	public ListInfoGralBean getShipmentGuideAddContract(String fulfillment, String opcion, String ip) {
		ListInfoGralBean pendientes = new ListInfoGralBean();
		for (InfoGralBean guia : lee(new File(carpeta, fulfillment + "_" + opcion + ".xml"))) {
			if (!impresas.contains(guia.getVisionNumber())) {
				pendientes.getInfoGralBean().add(guia);
			}
		}
		return pendientes;
	}

	public boolean updatePrintedGuides(List<String> visionNumbers) {
		Set<String> conocidas = new HashSet<String>();
		for (File archivo : carpeta.listFiles((dir, nombre) -> nombre.endsWith(".xml"))) {
			for (InfoGralBean guia : lee(archivo)) {
				conocidas.add(guia.getVisionNumber());
			}
		}
		boolean marcadas = false;
		for (String visionNumber : visionNumbers) {
			if (conocidas.contains(visionNumber) && impresas.add(visionNumber)) {
				marcadas = true;
			}
		}
		return marcadas;
	}

	private static List<InfoGralBean> lee(File archivo) {
		if (!archivo.isFile()) {
			return new ArrayList<InfoGralBean>();
		}
		return JAXB.unmarshal(archivo, ListInfoGralBean.class).getInfoGralBean();
	}

	/**
	 * Publishes the stand-in at the configured address; the caller stops it.
	 */
	public static Endpoint publica(File carpeta) {
		String direccion = ConfigFFProps.doConfigureServicesASD().replaceFirst("\\?wsdl$", "");
		Endpoint endpoint = Endpoint.publish(direccion, new ServicesASDStandIn(carpeta));
		System.out.println("SASD stand-in answering at " + direccion);
		return endpoint;
	}

	public static void main(String[] args) {
		publica(new File("stubs/sasd"));
	}

}
