/*
 * Holds the data for one shipping guide as plain properties, on top of those inherited from
 * DestinatarioBean: account and sale details, seller and coordinator names and ids, a barcode
 * image, equipment rows with a subreport path, invoice bytes and attached documents. The getters
 * and setters only read or write their own field, with no checks, defaults or copies, so lists and
 * the image are shared with whoever passed them in. getFieldValue and next do not use the stored
 * fields and return fixed values.
 */
package mx.com.cyleria.guias.bean;

import java.awt.Image;
import java.io.Serializable;
import java.util.List;

import mx.com.cyleria.sasd.ws.vo.DocumentVO;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Wrapper de la informacion del destinatario de la guia de embarque.
 */
public class InfoGralBean extends DestinatarioBean implements Serializable {

	/**
	 * Util para cuestiones de serializacion.
	 */
	private static final long serialVersionUID = -5675560082047832620L;
	
	private String visionNumber;
	/**
	 * Boxed Long, so it stays null until set; code that unboxes it for arithmetic must check for
	 * null first.
	 */
	private Long numCajas;
	private String folio;
	private String sufijo;
	private String cuenta;
	private String canalVenta;
	private String compDomicilio;
	/**
	 * The amount is kept as text; no parsing or formatting of it happens in this class.
	 */
	private String importe;
	private String factura;
	private String apoderado;
	private String mensajeria;
	private String lote;
	private String cliente;
	private String clienteId;
	private String numRadios;
	private String tipoPago;
	private String vendedorId;
	private String nomVendedor;
	private String idenVendedor;
	private String coorId;
	private String nomCoord;
	private String idenCoord;
	private String tipoContrato;
	private String coment;
	private String ubicacion;
	/**
	 * Image for the guide's barcode; nothing here requires it, so it may stay null when no barcode
	 * was produced.
	 */
	private Image codeBar;
	/**
	 * Equipment rows for the guide, kept as the exact list passed to the setter.
	 */
	private List<EquiposBean> reporteEquipos; //jrBean 
	private String rutaSubreporte;
	/**
	 * Three-state flag: true, false, or null when never set; read through isIN, which returns the
	 * Boolean object, so callers must handle null.
	 */
	private Boolean IN;
	private String folioRelacionado;
	private String segmento;
	private String numFolio;
	/**
	 * Each element is one invoice as a raw byte array; the class does not read or check the bytes.
	 */
	private List<byte[]> facturasNext;
	private List<DocumentVO> documentos;
	
	
	
	/**
	 * Returns the stored list itself, so changes made through it also change this bean.
	 */
	public List<byte[]> getFacturasNext() {
		return facturasNext;
	}

	public void setFacturasNext(List<byte[]> facturasNext) {
		this.facturasNext = facturasNext;
	}

	public List<DocumentVO> getDocumentos() {
		return documentos;
	}

	public void setDocumentos(List<DocumentVO> documentos) {
		// Stores the list reference; documents the caller adds to it later appear here too.
		this.documentos = documentos;
	}
	
	/**
	 * @return sufijo
	 */
	public String getSufijo() {
		return sufijo;
	}
	/**
	 * @param sufijo sufijo
	 */
	public void setSufijo(String sufijo) {
		this.sufijo = sufijo;
	}

	
	
	/**
	 * @return numFolio
	 */
	public String getNumFolio() {
		return numFolio;
	}

	/**
	 * @param numFolio numFolio
	 */
	public void setNumFolio(String numFolio) {
		this.numFolio = numFolio;
	}

	/**
	 * @return folioRelacionado
	 */
	public String getFolioRelacionado() {
		return folioRelacionado;
	}

	/**
	 * @param folioRelacionado folioRelacionado
	 */
	public void setFolioRelacionado(String folioRelacionado) {
		this.folioRelacionado = folioRelacionado;
	}

	public String getComent() {
		return coment;
	}

	public void setComent(String coment) {
		this.coment = coment;
	}

	/**
	 * Leaves every field of this class null.
	 */
	public InfoGralBean() {
		super();
	}

	/**
	 * Sets only visionNumber; all other fields of this class stay null.
	 */
	public InfoGralBean(String visionNumber) {
		super();
		this.visionNumber = visionNumber;
		
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getCanalVenta() {
		return canalVenta;
	}

	public void setCanalVenta(String canalVenta) {
		this.canalVenta = canalVenta;
	}

	public String getCompDomicilio() {
		return compDomicilio;
	}

	public void setCompDomicilio(String compDomicilio) {
		this.compDomicilio = compDomicilio;
	}

	public String getCoorId() {
		return coorId;
	}

	public void setCoorId(String coorId) {
		this.coorId = coorId;
	}

	public String getCuenta() {
		return cuenta;
	}

	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	public String getFolio() {
		return folio;
	}

	public void setFolio(String folio) {
		this.folio = folio;
	}

	public String getImporte() {
		return importe;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getMensajeria() {
		return mensajeria;
	}

	public void setMensajeria(String mensajeria) {
		this.mensajeria = mensajeria;
	}

	public String getFactura() {
		return factura;
	}

	public void setFactura(String factura) {
		this.factura = factura;
	}

	public String getNumRadios() {
		return numRadios;
	}

	public void setNumRadios(String numRadios) {
		this.numRadios = numRadios;
	}

	public String getTipoContrato() {
		return tipoContrato;
	}

	public void setTipoContrato(String tipoContrato) {
		this.tipoContrato = tipoContrato;
	}

	public String getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(String tipoPago) {
		this.tipoPago = tipoPago;
	}

	public String getVendedorId() {
		return vendedorId;
	}

	public void setVendedorId(String vendedorId) {
		this.vendedorId = vendedorId;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getClienteId() {
		return clienteId;
	}

	public void setClienteId(String clienteId) {
		this.clienteId = clienteId;
	}

	public String getApoderado() {
		return apoderado;
	}

	public void setApoderado(String apoderado) {
		this.apoderado = apoderado;
	}

	

	public String getLote() {
		return lote;
	}

	public void setLote(String lote) {
		this.lote = lote;
	}

	public Long getNumCajas() {
		return numCajas;
	}

	public void setNumCajas(Long numCajas) {
		this.numCajas = numCajas;
	}

	public String getVisionNumber() {
		return visionNumber;
	}

	public void setVisionNumber(String visionNumber) {
		this.visionNumber = visionNumber;
	}

	public String getIdenCoord() {
		return idenCoord;
	}

	public void setIdenCoord(String idenCoord) {
		this.idenCoord = idenCoord;
	}

	public String getIdenVendedor() {
		return idenVendedor;
	}

	public void setIdenVendedor(String idenVendedor) {
		this.idenVendedor = idenVendedor;
	}

	public String getNomCoord() {
		return nomCoord;
	}

	public void setNomCoord(String nomCoord) {
		this.nomCoord = nomCoord;
	}

	public String getNomVendedor() {
		return nomVendedor;
	}

	public void setNomVendedor(String nomVendedor) {
		this.nomVendedor = nomVendedor;
	}

	 
	/**
	 * Ignores the requested field and returns null whatever is asked for.
	 */
	public Object getFieldValue(JRField campo) throws JRException {
		return null;
	}

	 
	/**
	 * Returns false on every call, so a loop driven by it never runs its body.
	 */
	public boolean next() throws JRException {
		return false;
	}

	public Image getCodeBar() {
		return codeBar;
	}

	public void setCodeBar(Image codeBar) {
		this.codeBar = codeBar;
	}

	/**
	 * Keeps a reference to the given list rather than a copy; a null argument is stored as is.
	 */
	public void setReporteEquipos(List<EquiposBean> reporteEquipos) {
		this.reporteEquipos = reporteEquipos;
	}

	public List<EquiposBean> getReporteEquipos() {
		return reporteEquipos;
	}

	public void setRutaSubreporte(String rutaSubreporte) {
		this.rutaSubreporte = rutaSubreporte;
	}

	/**
	 * Returns the subreport path exactly as set; no path resolution or existence check happens
	 * here.
	 */
	public String getRutaSubreporte() {
		return rutaSubreporte;
	}

	public void setIN(Boolean iN) {
		IN = iN;
	}

	public Boolean isIN() {
		return IN;
	}

	/**
	 * @return the segmento
	 */
	public String getSegmento() {
		return segmento;
	}

	/**
	 * @param segmento the segmento to set
	 */
	public void setSegmento(String segmento) {
		this.segmento = segmento;
	}
	

}
