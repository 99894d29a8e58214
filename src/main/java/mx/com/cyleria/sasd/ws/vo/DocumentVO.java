package mx.com.cyleria.sasd.ws.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento de una guia de embarque (tipo complejo documentVO del servicio SASD).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentVO", propOrder = { "nombre", "formato", "datos" })
public class DocumentVO {

	protected String nombre;
	protected String formato;
	protected byte[] datos;

	public String getNombre() {
		return nombre;
	}

	public String getFormato() {
		return formato;
	}

	public byte[] getDatos() {
		return datos;
	}

}
