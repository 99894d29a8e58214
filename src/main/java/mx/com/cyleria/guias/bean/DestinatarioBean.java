/*
 * Holds a shipment recipient's name, address parts and two phone numbers as nine plain string
 * properties. Each setter stores the value it is given with no trimming or checking, and each
 * getter returns what was last set. A property that was never set reads back as null, so callers
 * must allow for that.
 */
package mx.com.cyleria.guias.bean;

/**
 * Datos del destinatario de la guia de embarque.
 */
public class DestinatarioBean {

	private String destinatario;
	private String numCalle;
	private String colonia;
	private String delegacion;
	private String ciudad;
	/**
	 * Kept as a String rather than a number, so a code with a leading zero such as 01000 keeps it;
	 * the code is never parsed or range-checked here.
	 */
	private String codPostal;
	private String estado;
	private String telefono;
	private String telefonoSec;

	public String getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(String destinatario) {
		this.destinatario = destinatario;
	}

	public String getNumCalle() {
		return numCalle;
	}

	public void setNumCalle(String numCalle) {
		this.numCalle = numCalle;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getDelegacion() {
		return delegacion;
	}

	public void setDelegacion(String delegacion) {
		this.delegacion = delegacion;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public void setCodPostal(String codPostal) {
		this.codPostal = codPostal;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getTelefonoSec() {
		return telefonoSec;
	}

	public void setTelefonoSec(String telefonoSec) {
		this.telefonoSec = telefonoSec;
	}

}
