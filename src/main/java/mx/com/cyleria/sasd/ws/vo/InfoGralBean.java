/*
 * Receives one pending shipment guide from the SASD reply: order, seller, coordinator and
 * recipient data, invoice files, equipment rows and documents. Because of field access, JAXB fills
 * the protected fields directly, and the class exposes only getters, so after unmarshalling the
 * data is read as delivered. The propOrder list fixes the element sequence of the XML type and
 * names all 42 fields. Adding, renaming or removing a field therefore means changing that list
 * too, or JAXB refuses the class when it builds its context.
 */
package mx.com.cyleria.sasd.ws.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Guia de embarque pendiente (tipo complejo infoGralBean del servicio SASD).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoGralBean", propOrder = {
		"visionNumber", "numCajas", "folio", "sufijo", "cuenta", "canalVenta", "compDomicilio", "importe",
		"factura", "apoderado", "mensajeria", "lote", "cliente", "clienteId", "numRadios", "tipoPago",
		"vendedorId", "nomVendedor", "idenVendedor", "coorId", "nomCoord", "idenCoord", "tipoContrato",
		"coment", "ubicacion", "rutaSubreporte", "IN", "folioRelacionado", "segmento", "numFolio",
		"destinatario", "numCalle", "colonia", "delegacion", "ciudad", "codPostal", "estado", "telefono",
		"telefonoSec", "facturasNext", "equiposBean", "documentVO" })
public class InfoGralBean {

	protected String visionNumber;
	// A Long wrapper, so it is null when the reply carries no numCajas element; unboxing it
	// without a check would throw a NullPointerException.
	protected Long numCajas;
	protected String folio;
	protected String sufijo;
	protected String cuenta;
	protected String canalVenta;
	protected String compDomicilio;
	protected String importe;
	protected String factura;
	protected String apoderado;
	protected String mensajeria;
	protected String lote;
	protected String cliente;
	protected String clienteId;
	protected String numRadios;
	protected String tipoPago;
	protected String vendedorId;
	protected String nomVendedor;
	protected String idenVendedor;
	protected String coorId;
	protected String nomCoord;
	protected String idenCoord;
	protected String tipoContrato;
	protected String coment;
	protected String ubicacion;
	protected String rutaSubreporte;
	// A Boolean wrapper read through isIN, so the getter returns null when the element is absent;
	// using that result directly in a condition would then throw.
	protected Boolean IN;
	protected String folioRelacionado;
	protected String segmento;
	protected String numFolio;
	protected String destinatario;
	protected String numCalle;
	protected String colonia;
	protected String delegacion;
	protected String ciudad;
	protected String codPostal;
	protected String estado;
	protected String telefono;
	protected String telefonoSec;
	// Each entry holds one whole file as bytes; JAXB carries byte arrays in the XML as base64
	// text.
	protected List<byte[]> facturasNext;
	// Each element comes from one repeated equiposBean element, kept in the order the reply lists
	// them.
	protected List<EquiposBean> equiposBean;
	protected List<DocumentVO> documentVO;

	public String getVisionNumber() {
		return visionNumber;
	}

	public Long getNumCajas() {
		return numCajas;
	}

	public String getFolio() {
		return folio;
	}

	public String getSufijo() {
		return sufijo;
	}

	public String getCuenta() {
		return cuenta;
	}

	public String getCanalVenta() {
		return canalVenta;
	}

	public String getCompDomicilio() {
		return compDomicilio;
	}

	public String getImporte() {
		return importe;
	}

	public String getFactura() {
		return factura;
	}

	public String getApoderado() {
		return apoderado;
	}

	public String getMensajeria() {
		return mensajeria;
	}

	public String getLote() {
		return lote;
	}

	public String getCliente() {
		return cliente;
	}

	public String getClienteId() {
		return clienteId;
	}

	public String getNumRadios() {
		return numRadios;
	}

	public String getTipoPago() {
		return tipoPago;
	}

	public String getVendedorId() {
		return vendedorId;
	}

	public String getNomVendedor() {
		return nomVendedor;
	}

	public String getIdenVendedor() {
		return idenVendedor;
	}

	public String getCoorId() {
		return coorId;
	}

	public String getNomCoord() {
		return nomCoord;
	}

	public String getIdenCoord() {
		return idenCoord;
	}

	public String getTipoContrato() {
		return tipoContrato;
	}

	public String getComent() {
		return coment;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public String getRutaSubreporte() {
		return rutaSubreporte;
	}

	public Boolean isIN() {
		return IN;
	}

	public String getFolioRelacionado() {
		return folioRelacionado;
	}

	public String getSegmento() {
		return segmento;
	}

	public String getNumFolio() {
		return numFolio;
	}

	public String getDestinatario() {
		return destinatario;
	}

	public String getNumCalle() {
		return numCalle;
	}

	public String getColonia() {
		return colonia;
	}

	public String getDelegacion() {
		return delegacion;
	}

	public String getCiudad() {
		return ciudad;
	}

	public String getCodPostal() {
		return codPostal;
	}

	public String getEstado() {
		return estado;
	}

	public String getTelefono() {
		return telefono;
	}

	public String getTelefonoSec() {
		return telefonoSec;
	}

	// Creates the list on first call, so callers never receive null, even when the reply had no
	// facturasNext elements. The returned list is the field itself, so adding to it changes this
	// bean.
	public List<byte[]> getFacturasNext() {
		if (facturasNext == null) {
			facturasNext = new ArrayList<byte[]>();
		}
		return facturasNext;
	}

	// Same lazy creation as getFacturasNext: a reply with no rows gives an empty list that stays
	// attached to the bean.
	public List<EquiposBean> getEquiposBean() {
		if (equiposBean == null) {
			equiposBean = new ArrayList<EquiposBean>();
		}
		return equiposBean;
	}

	public List<DocumentVO> getDocumentVO() {
		if (documentVO == null) {
			documentVO = new ArrayList<DocumentVO>();
		}
		return documentVO;
	}
}
