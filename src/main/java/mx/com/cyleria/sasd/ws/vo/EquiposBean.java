/*
 * Receives one equipment or accessory row from the SASD reply. Field access lets JAXB fill the
 * protected fields directly, and only getters are exposed, so callers can read the row but not
 * change it.
 */
package mx.com.cyleria.sasd.ws.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Renglon de equipos o accesorios (tipo complejo equiposBean del servicio SASD).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "equiposBean", propOrder = { "id", "modelo", "imei", "needSIM", "dn", "ufmi", "color",
		"descripcion" })
public class EquiposBean {

	// Field names must match the propOrder entries one for one, because JAXB rejects a propOrder
	// that names a missing property.
	protected String id;
	protected String modelo;
	protected String imei;
	protected String needSIM;
	protected String dn;
	protected String ufmi;
	protected String color;
	protected String descripcion;

	public String getId() {
		return id;
	}

	public String getModelo() {
		return modelo;
	}

	public String getImei() {
		return imei;
	}

	public String getNeedSIM() {
		return needSIM;
	}

	public String getDn() {
		return dn;
	}

	public String getUfmi() {
		return ufmi;
	}

	public String getColor() {
		return color;
	}

	public String getDescripcion() {
		return descripcion;
	}

}
