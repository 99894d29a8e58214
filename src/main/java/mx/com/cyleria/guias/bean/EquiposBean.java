/*
 * Carries one row of the equipment or accessory detail as eight string properties with plain
 * getters and setters and no checks, so unset values read back as null.
 */
package mx.com.cyleria.guias.bean;

/**
 * Renglon del detalle de equipos o accesorios de la guia de embarque.
 */
public class EquiposBean {

	private String id;
	private String modelo;
	private String imei;
	private String needSIM;
	/**
	 * In the DAO tests an order marked IN holds "-" in dn and ufmi, and a row can leave ufmi null,
	 * so code that prints these must handle both.
	 */
	private String dn;
	private String ufmi;
	private String color;
	private String descripcion;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getNeedSIM() {
		return needSIM;
	}

	public void setNeedSIM(String needSIM) {
		this.needSIM = needSIM;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getUfmi() {
		return ufmi;
	}

	public void setUfmi(String ufmi) {
		this.ufmi = ufmi;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
