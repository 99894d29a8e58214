/*
 * Wraps the guides that getShipmentGuideAddContract returns as one repeated infoGralBean element.
 */
package mx.com.cyleria.sasd.ws.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Lista de guias de embarque (tipo complejo listInfoGralBean del servicio SASD).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listInfoGralBean", propOrder = { "infoGralBean" })
public class ListInfoGralBean {

	protected List<InfoGralBean> infoGralBean;

	// Never returns null. With no guides in the reply it makes and keeps an empty list, and
	// callers add to the returned list directly.
	public List<InfoGralBean> getInfoGralBean() {
		if (infoGralBean == null) {
			infoGralBean = new ArrayList<InfoGralBean>();
		}
		return infoGralBean;
	}

}
