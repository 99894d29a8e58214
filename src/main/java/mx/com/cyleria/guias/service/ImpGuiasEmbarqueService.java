package mx.com.cyleria.guias.service;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPrintPage;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import mx.com.cyleria.guias.Constants;
import mx.com.cyleria.guias.barcode.GeneraBarcode;
import mx.com.cyleria.guias.bean.InfoGralBean;
import mx.com.cyleria.guias.bundle.ConfigFFProps;
import mx.com.cyleria.guias.bundle.ConfigSchedulerProps;
import mx.com.cyleria.guias.dao.ImpGuiasEmbarqueDao;
import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;
import mx.com.cyleria.sasd.ws.services.SASDntException;
import mx.com.cyleria.sasd.ws.services.ServicesASDImpl;
import mx.com.cyleria.sasd.ws.services.ServicesASDImplService;
import mx.com.cyleria.sasd.ws.vo.DocumentVO;
import mx.com.cyleria.sasd.ws.vo.ListInfoGralBean;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

/**
 * La Clase ImpGuiasEmbarqueService se encarga de contener la logica necesaria
 * para la impresion de las guias de embarque
 *
 */

public class ImpGuiasEmbarqueService {
	/** Logger */
	private static transient Logger LOGGER = Logger.getLogger(ImpGuiasEmbarqueService.class);

	/** Lista de la informacion de los registros en la tabla */
	private transient List lstInfReporte;

	/** Boleano para verificar si aun no termina de imprimir las facturas NEXT */
	public static boolean boFin = false;

	/**
	 * Constructor Default
	 */
	public ImpGuiasEmbarqueService() {
		super();
	}

	/**
	 * Constructor ImpGuiasEmbarqueService
	 *
	 * @param lstInfReporte
	 *            An lstInfReporte
	 */
	public ImpGuiasEmbarqueService(List lstInfReporte) {
		super();
		this.lstInfReporte = lstInfReporte;
	}

	/**
	 * El metodo <code>generaReporte()</code> se encarga de validalidar y
	 * procesar las guias de embarque.
	 * 
	 * @throws InterruptedException
	 */
	public void generaReporte() throws InterruptedException {
		// Stays true for the whole run, including the invoice, document and guide printing steps.
		boFin = true;
		List lstReporte = new ArrayList();
		List lstReporteNext = new ArrayList();
		List lstDocumentos = new ArrayList();

		try {

			/*
			 * Generamos la lista de las guias de embarque
			 */
			lstReporte = generaListaReporte("0");
			// generaListaReporte never returns null, so size() is safe before the check below.
			LOGGER.info("SE OBTUVIERON " + lstReporte.size()
					+ " EQUIPOS PARA IMPRIMIR GUIAS.");

			if (lstReporte != null && !lstReporte.isEmpty()) {

				/*
				 * Sacamos del reporte de guias de embarque todas las facturas que
				 * son de next y que necestien imprimirse
				 */
				for (int index = 0; index < lstReporte.size(); index++) {

					InfoGralBean infoGralBean = (InfoGralBean) lstReporte.get(index);

					if (infoGralBean.getFacturasNext().size() != 0) {
						lstReporteNext.add(lstReporte.get(index));
					}

					if (infoGralBean.getDocumentos().size() != 0) {
						lstDocumentos.add(lstReporte.get(index));
					}
				}

				/*
				 * Imprimimos las facturas de NEXT
				 */
				if (lstReporteNext != null && !lstReporteNext.isEmpty()) {
					LOGGER.info("EXISTEN " + lstReporteNext.size()
							+ " FACTURAS DE NEXT");

					// The invoice and document steps only log their outcome. A failure in either
					// one does not stop the guides from being printed.
					boolean boimprimeNext = FacturaNextPDF(lstReporteNext);

					if (boimprimeNext) {
						LOGGER.warn(" FINALIZO LA IMPRESION FACTURAS DE NEXT.");
					} else {
						LOGGER.warn(" NO SE IMPRIMIERON CORRECTAMENTE LAS FACTURAS DE NEXT.");
					}

				} else {
					LOGGER.info("NO EXISTEN FACTURAS DE NEXT.");
				}

				/*
				 * Imprimimos DOCUMENTOS
				 */
				if (lstDocumentos != null && !lstDocumentos.isEmpty()) {
					LOGGER.info("EXISTEN " + lstDocumentos.size()
							+ " DOCUMENTOS");

					boolean boImprimeDocumentos = DocumentosPDF(lstDocumentos);

					if (boImprimeDocumentos) {
						LOGGER.warn(" FINALIZO LA IMPRESION DE DOCUMENTOS.");
					} else {
						LOGGER.warn(" NO SE IMPRIMIERON CORRECTAMENTE LOS DOCUMENTOS.");
					}

				} else {
					LOGGER.info("NO EXISTEN DOCUMENTOS.");
				}

				/*
				 * Imprimimos GUIA DE EMBARQUE
				 */
				if (lstReporte != null && !lstReporte.isEmpty()) {

					LOGGER.info("EXISTEN " + lstReporte.size()
							+ " GUIAS DE EMBARQUE DE FULLFILMENT");

					JasperPrint jsPrint = llenaReporte(lstReporte, "0");

					// An empty fill produces no print job, and the guides are not marked as
					// printed.
					if (jsPrint != null && !jsPrint.getPages().isEmpty()) {
						boolean boImprime = enviaReporteAImpresion(jsPrint, "1");

						if (boImprime) {
							// Runs only when the guide print job reports success. The list passed
							// here carries one entry per box, so a vision number with 3 boxes is
							// sent three times. Failures in the invoice or document steps do not
							// prevent this update.
							actualizaVisionNumber(lstReporte);
						} else {
							LOGGER.warn(" NO SE PUDIERON IMPRIMIR LAS GUIAS DE EMBARQUE DE EQUIPOS");
						}
					}
				} else {
					LOGGER.info("NO EXISTEN GUIAS DE EMBARQUE DE FULLFILMENT");
				}

			}
		} catch (ImpGuiasEmbarqueException e) {
			LOGGER.error(e.getMessage(), e);
		} finally {
			// Runs even if an unchecked exception escapes, such as a bean with a null invoice or
			// document list, so boFin is always cleared when the run ends.
			boFin = false;
		}
	}

	/**
	 * El metodo <code>FacturaNextPDF()</code> se encarga de crear y escribir el
	 * archivo en disco; Posteriormente toma ese archivo y lo abre para imprimir
	 * el documento.
	 */
	public boolean FacturaNextPDF(List lstReporteNext) {
		boolean exito = true;
		byte[] archiboBase64 = null;

		try {
			LOGGER.info("IMPRIMIENDO FACTURAS DE NEXT..");

			for (int index = 0; index < lstReporteNext.size(); index++) {

				InfoGralBean infoGralBean = (InfoGralBean) lstReporteNext.get(index);

				for (byte[] bytes : infoGralBean.getFacturasNext()) {
					// Invoices arrive Base64-encoded and must be decoded before they can be parsed
					// as PDF.
					archiboBase64 = Base64.decodeBase64(bytes);
					// The decoded bytes are a PDF. "Next" is used as the temp-file prefix, which
					// meets the three-character minimum of File.createTempFile.
					// imprimeDocumentoPDF handles its own errors, so one failed invoice does not
					// stop the loop.
					imprimeDocumentoPDF(archiboBase64, "pdf", "Next",
							infoGralBean.getVisionNumber());
				}
			}
			LOGGER.info("SE TERMINA LA IMPRESION DE FACTURAS DE NEXT");
		} catch (Exception e) {
			LOGGER.error("FacturaNextPDF: " + e.getMessage(), e);
			exito = false;
		}

		return exito;
	}

	/**
	 * El metodo <code>DocumentosPDF()</code> se encarga de guardar en disco
	 * los documentos de cada guia de embarque.
	 */
	public boolean DocumentosPDF(List lstGuiasEmbarque) {
		boolean exito = true;

		try {
			LOGGER.info("IMPRIMIENDO DOCUMENTOS..");

			for (int index = 0; index < lstGuiasEmbarque.size(); index++) {

				InfoGralBean infoGralBean = (InfoGralBean) lstGuiasEmbarque.get(index);

				for (int index2 = 0; index2 < infoGralBean.getDocumentos()
						.size(); index2++) {
					DocumentVO docWS = infoGralBean.getDocumentos().get(index2);
					guardaDocumento(docWS.getDatos(), docWS.getFormato(),
							docWS.getNombre(), infoGralBean.getVisionNumber());

				}

			}
			LOGGER.info("SE TERMINA LA IMPRESION DE DOCUMENTOS");
		} catch (Exception e) {
			LOGGER.error("DocumentosPDF: " + e.getMessage(), e);
			exito = false;
		}

		return exito;
	}

	/**
	 * El metodo <code>imprimeDocumentoPDF()</code> se encarga de crear y
	 * escribir el archivo en disco; Posteriormente toma ese archivo y lo abre
	 * para imprimir el documento.
	 */
	public boolean imprimeDocumentoPDF(byte[] bytes, String tipoArchivo,
			String nombreArchivo, String orderId) {

		boolean exito = true;
		FileInputStream fileInputStream = null;
		File tempFile = null;

		try {

			if (bytes != null) {
				double margin = 0;

				LOGGER.info("[ORDER_ID " + orderId
						+ "] TAMANIO ESTIMADO ARCHIVO (Bytes): " + bytes.length);

				// Genera el archivo temporal en disco.
				tempFile = File.createTempFile(nombreArchivo, "." + tipoArchivo);
				LOGGER.info("[ORDER_ID " + orderId
						+ "] SE CREA EL ARCHIVO TEMPORAL (File.createTempFile()): "
						+ tempFile);
				// Escribe los bytes en el archivo temporal.
				Files.write(tempFile.toPath(), bytes);
				LOGGER.info("[ORDER_ID " + orderId
						+ "] SE ESCRIBE EL ARCHIVO TEMPORAL (Files.write()): "
						+ tempFile);

				// Realiza la afectacion a imprimir el archivo temporal.
				fileInputStream = new FileInputStream(tempFile);
				FileChannel fileChannel = fileInputStream.getChannel();
				// PDFFile parses from a ByteBuffer, which is why the bytes go through a file that
				// is memory-mapped read-only.
				ByteBuffer byteBuffer = fileChannel.map(
						FileChannel.MapMode.READ_ONLY, 0, fileChannel.size());
				PDFFile pdfFile = new PDFFile(byteBuffer);
				PrinterJob pjob = PrinterJob.getPrinterJob();
				Book book = new Book();
				PDFPrintPage pages = new PDFPrintPage(pdfFile);
				
				Paper paper = new Paper();
				PageFormat pageFormat = PrinterJob.getPrinterJob().defaultPage();
			    // With margin 0 the printable area starts at the paper origin. It is twice the
			    // default page width wide and the full default height tall, so a 612 x 792 point
			    // page gives 1224 x 792.
			    paper.setImageableArea(margin, margin, (pageFormat.getWidth()*2)-margin, pageFormat.getHeight());
			    pageFormat.setPaper(paper);
			    pjob.setJobName(tempFile.getName());
			    // One PDFPrintPage painter is registered for every page in the file, all with the
			    // same format.
			    book.append(pages, pageFormat, pdfFile.getNumPages());
			    pjob.setPageable(book);
			    LOGGER.info("[ORDER_ID " + orderId
						+ "] SE IMPRIME FACTURA (PrinterJob.print()): "
						+ tempFile);                  
				// No print dialog is shown, so the job goes straight to the default print service.
				pjob.print();
				LOGGER.info("[ORDER_ID " + orderId
						+ "] SE ELIMINA ARCHIVO TEMPORAL (Files.delete()): "
						+ tempFile);
			} else {
				LOGGER.error("[ORDER_ID "
						+ orderId
						+ "] ImprimeDocumentoPDF: No fue posible imprimir el documento: El arreglo de bytes es nulo. Archivo: "
						+ nombreArchivo);
				exito = false;
			}

		} catch (Exception e) {
			LOGGER.error("[ORDER_ID " + orderId
					+ "] ImprimeDocumentoPDF: No fue posible imprimir el documento: "
					+ nombreArchivo + " Exception:" + e.getMessage(), e);
			exito = false;
		} finally {
			// Libera los recursos del archivo temporal, tambien cuando falla la impresion.
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			} catch (IOException e) {
				LOGGER.error("[ORDER_ID " + orderId + "] ImprimeDocumentoPDF: " + e.getMessage(), e);
			}
			if (tempFile != null) {
				tempFile.delete();
			}
		}

		// Retorna el resultado de la operacion.
		return exito;
	}

	public static void main(String[] args) throws IOException {
		 String fileName = "C:/wrapper-att-x86-32-3.2.3/prints/C200713_1345/OR_31377";
		 
		 Path mypath = Paths.get(fileName);
		    if (!Files.exists(mypath)) {
		      Files.createDirectories(mypath);
		      System.out.println("Directory created");
		    } else {
		      System.out.println("Directory already exists");
		    }

	}

	/**
	 * El metodo <code>guardaDocumento()</code> se encarga de crear y
	 * escribir el archivo en disco; en la ruta de impresiones del wrapper
	 */
	public boolean guardaDocumento(byte[] bytes, String tipoArchivo,
			String nombreArchivo, String orderId) {

		boolean exito = true;
		FileInputStream fileInputStream = null;
		File tempFile = null;
		// The folder changes every hour, and files with the same name written within one hour
		// overwrite each other.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd_HH");
		String pathFile =  "C:/wrapper-att-x86-32-3.2.3/prints/" + simpleDateFormat.format(new Date());
		Path mypath = Paths.get(pathFile);

		try {

			if (bytes != null) {

				if (!Files.exists(mypath)) {
					LOGGER.info("Creando directorio created");
					Files.createDirectories(mypath);
					LOGGER.info("Directorio creado");
				} else {
					LOGGER.info(  "Directorio ya existe");
				}

				LOGGER.info("[ORDER_ID " + orderId
						+ "] TAMANIO ESTIMADO ARCHIVO (Bytes): " + bytes.length);

				// Genera el archivo en disco.
				Path base = mypath.toAbsolutePath().normalize();
				Path destino = base.resolve(nombreArchivo + "." + tipoArchivo)
						.normalize();
				// Keeps the written file inside the hourly print folder. A name such as "../x"
				// normalizes to the parent folder and an absolute name replaces the base, so both
				// fail startsWith. A name that resolves to the folder itself is also refused. The
				// IOException is caught below and the method returns false.
				if (!destino.startsWith(base) || destino.equals(base)) {
					throw new IOException("Ruta de archivo fuera del directorio de impresiones: "
							+ nombreArchivo + "." + tipoArchivo);
				}
				tempFile = destino.toFile();
				
					LOGGER.info("[ORDER_ID " + orderId
							+ "] SE CREA EL ARCHIVO TEMPORAL (File.createTempFile()): "
							+ tempFile);
					
					// Escribe los bytes en el archivo.
					Files.write(tempFile.toPath(), bytes);
					LOGGER.info("[ORDER_ID " + orderId
							+ "] SE ESCRIBE EL ARCHIVO TEMPORAL (Files.write()): "
							+ tempFile);

					fileInputStream = new FileInputStream(tempFile);
					FileChannel fileChannel = fileInputStream.getChannel();

					// Libera los recursos del archivo.
					fileChannel.close();
					fileInputStream.close();

			} else {
				LOGGER.error("[ORDER_ID "
						+ orderId
						+ "] guardaDocumento: No fue posible guardar el documento: El arreglo de bytes es nulo. Archivo: "
						+ nombreArchivo);
				exito = false;
			}

		} catch (Exception e) {
			LOGGER.error("[ORDER_ID " + orderId
					+ "] guardaDocumento: No fue posible guardar el documento: "
					+ nombreArchivo + " Exception:" + e.getMessage(), e);
			exito = false;
		}

		// Retorna el resultado de la operacion.
		return exito;
	}

	/**
	 * El metodo <code>agregaImagenPDF()</code> se encarga de generar un archivo
	 * PDF con una imagen
	 * 
	 * @param archivoImagen
	 *            An <code>File</code> Objeto del archivo imagen
	 * @param archivoPDF
	 *            An <code>File</code> Objeto del archivo PDF
	 * @return An <code>boolean</code> El estatus de la generacion
	 */
	public boolean agregaImagenPDF(File archivoImagen, File archivoPDF) {
		boolean exito = true;
		Document documento = new Document();

		try {
			// The image is loaded first, so an image that cannot be read leaves no output stream open.
			Image imagen = Image.getInstance(archivoImagen.getPath());
			PdfWriter.getInstance(documento, new FileOutputStream(archivoPDF
					.getPath()));

			documento.open();
			documento.add(imagen);
		} catch (Exception ex) {
			LOGGER.error("AgregaImagenPDF(): No fue posible agregar la imagen al archivo PDF. Exception: "
					+ ex.getMessage(), ex);
			exito = false;
		} finally {
			// Valida que si el documento sigue abierto, lo cierre.
			if (documento.isOpen()) {
				documento.close();
			}
		}

		// Retorna el resultado de la operacion.
		return exito;
	}

	/**
	 * El metodo <code>actualizaVisionNumber()</code> actauliza a bandera que la
	 * guia de emabjrque fue impresa
	 * 
	 * @param listGuia
	 *            An List
	 * @throws ImpGuiasEmbarqueException
	 */
	public void actualizaVisionNumber(List listGuia)
			throws ImpGuiasEmbarqueException {
		String urlServicesASD = ConfigFFProps.doConfigureServicesASD();
		List<String> visionNumber = new ArrayList<String>();

		for (int i = 0; i < listGuia.size(); i++) {
			InfoGralBean infoGralBean = (InfoGralBean) listGuia.get(i);
			visionNumber.add(infoGralBean.getVisionNumber());
			// Logs the list accumulated so far, so it grows by one entry each pass.
			LOGGER.info("VISION NUMBER A ACTUALIZAR: " + visionNumber);
		}

		try {

			ServicesASDImplService servicesASDImplService = new ServicesASDImplService(
					new URL(urlServicesASD), new QName(
							Constants.targetServiceASD,
							Constants.serviceServiceASD));
			ServicesASDImpl servicesASDImpl = servicesASDImplService
					.getServicesASDImplPort();

			if (servicesASDImpl.updatePrintedGuides(visionNumber)) {
				LOGGER.info("SE ACTUALIZARON ORDERS ID.");
			} else {
				LOGGER.warn(" NO SE ACTUALIZARON ORDERS ID.");
			}

		} catch (MalformedURLException | SASDntException e) {
			throw new ImpGuiasEmbarqueException(203, new Object[] { visionNumber }, e);
		}
	}

	/**
	 * El metodo <code>generaListaReporte()</code> se encarga de generar la lista
	 * a imprimir apartir del fulfillment
	 * 
	 * @param opcion
	 *            An <code>String</code>
	 * @return An <code>List</code>
	 * @throws ImpGuiasEmbarqueException
	 */
	private List generaListaReporte(String opcion)
			throws ImpGuiasEmbarqueException {
		List lstReporte = new ArrayList();
		/*
		 * Obtenemos el fulfillment de las propiedades y realizamos las
		 * validaciones necesarias
		 */
		String fulfillment = obtieneFulfillment();
		LOGGER.info("FULFILLMENT: " + fulfillment);
		// A missing or blank fulfillment aborts the run with code 204 before the service is
		// called.
		if (fulfillment == null || "".equals(fulfillment.trim())) {
			throw new ImpGuiasEmbarqueException(204);
		}

		/*
		 * Se obtiene la informacion necesaria para el reporte
		 */
		lstInfReporte = obtieneGuiasEmbarqueServicesASD(fulfillment, opcion);
		if (lstInfReporte != null && !lstInfReporte.isEmpty()) {

			/*
			 * Se genera la lista inicial de las guias a imprimir
			 */
			for (int i = 0; i < lstInfReporte.size(); i++) {
				InfoGralBean infoGralBean = (InfoGralBean) lstInfReporte.get(i);

				Long numCajas = infoGralBean.getNumCajas();
				LOGGER.info("NUMERO DE COPIAS: " + numCajas);

				// A null or zero box count still yields one copy. Otherwise the same bean instance
				// is added numCajas times, so numCajas 3 gives three entries that all refer to one
				// object.
				if (numCajas == null || numCajas == 0) {
					LOGGER.info("Info Gral Bean caja: " + infoGralBean);
					lstReporte.add(infoGralBean);
				} else {
					for (int j = 0; j < numCajas; j++) {
						LOGGER.info("Info Gral Bean cajas: " + infoGralBean);
						lstReporte.add(infoGralBean);
					}
				}
			}

		} else {
			LOGGER.info("EN ESTE MOMENTO NO EXISTEN GUIAS DE EMBARQUE QUE IMPRIMIR PARA EL FULFILLMENT "
					+ fulfillment);
		}

		return lstReporte;
	}

	/**
	 * El metodo <code>llenaReporte()</code> se encarga de llenar el objeto
	 * JasperPrint con el reporte
	 * 
	 * @param lstReporte
	 *            An List
	 * @param opcion
	 *            An <code>String</code>
	 * @return An JasperPrint
	 * @throws ImpGuiasEmbarqueException
	 */
	private JasperPrint llenaReporte(List lstReporte, String opcion)
			throws ImpGuiasEmbarqueException {
		String fileNameJasper = "";
		String subreporte = "";

		/*
		 * Se obtiene el archivo .jasper compilado para llenar el reporte
		 */

		if (opcion.equals("0")) {
			LOGGER.info("ARCHIVOS JASPER REP_IMP_GUIAS_EMBARQUE.jasper,DetalleEquipos.jasper ");
			fileNameJasper = "jasper/REP_IMP_GUIAS_EMBARQUE.jasper";
			subreporte = "jasper/DetalleEquipos.jasper";
		}
		if (opcion.equals("1")) {
			LOGGER.info("ARCHIVOS JASPER REP_IMP_GUIAS_EMBARQUE_ACC.jasper,DetalleEquipos_ACC.jasper ");
			fileNameJasper = "jasper/REP_IMP_GUIAS_EMBARQUE_ACC.jasper";
			subreporte = "jasper/DetalleEquipos_ACC.jasper";
		}
		if (opcion.equals("2")) {
			LOGGER.info("ARCHIVOS JASPER REP_IMP_GUIAS_EMBARQUE_SA.jasper,DetalleEquipos.jasper ");
			fileNameJasper = "jasper/REP_IMP_GUIAS_EMBARQUE_ESA.jasper";
			subreporte = "jasper/DetalleEquipos.jasper";
		}

		Map parametros = new HashMap();
		File rutaSub = new File(subreporte);
		// The path is resolved against the working directory, so the jasper folder must sit under
		// the directory the process starts in.
		parametros.put("SUBREPORT_DIR", rutaSub.getAbsolutePath());
		JasperPrint jsPrint = null;
		try {

			jsPrint = JasperFillManager.fillReport(fileNameJasper, parametros,
					new JRBeanCollectionDataSource(lstReporte));

		} catch (JRException e) {
			throw new ImpGuiasEmbarqueException(205, e);
		} catch (Exception e) {
			throw new ImpGuiasEmbarqueException(206, e);
		}

		return jsPrint;
	}

	/**
	 * El metodo <code>enviaReporteAImpresion()</code> se encarga de enviar a la
	 * impresora el documento
	 * 
	 * @param jsPrint
	 *            An <code>JasperPrint</code> Objeto de Jasperprint Reports
	 * @throws ImpGuiasEmbarqueException
	 */
	private boolean enviaReporteAImpresion(JasperPrint jsPrint, String rep)
			throws ImpGuiasEmbarqueException {
		boolean boImprimeRep = false;
		try {
			LOGGER.info("IMPRIMIENDO REPORTE...");
			// False means the job was not printed. No dialog is shown.
			boImprimeRep = JasperPrintManager.printReport(jsPrint, false);
			LOGGER.info("TERMINO DE IMPRIMIR REPORTE...");
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new ImpGuiasEmbarqueException(206, e);
		}

		return boImprimeRep;
	}

	/**
	 * El metodo <code>obtieneFulfillment()</code> se encarga de obtener el
	 * valor de la variable fulfillment del archivo .properties
	 * 
	 * @return An <code>String</code> El valor del variable fulfillment
	 */
	private String obtieneFulfillment() {
		String fulfillmentAux = ConfigFFProps.doConfigure();
		// Trimmed and upper-cased before use. A null value passes through and is rejected by
		// generaListaReporte.
		return fulfillmentAux == null ? fulfillmentAux : fulfillmentAux
				.trim().toUpperCase();
	}

	/**
	 * El metodo <code>obtieneInfoReporte()</code> se encarga de obtener la
	 * lista con guias de embarque pendientes de imprimir para el fulfillment
	 * dado
	 * 
	 * @param fulfillment
	 *            An <code>String</code>
	 * @return An <code>List</code>
	 * @throws ImpGuiasEmbarqueException
	 */
	private List obtieneInfoReporte(String fulfillment, String opcion)
			throws ImpGuiasEmbarqueException {
		ImpGuiasEmbarqueDao guiasEmbarqueDao = new ImpGuiasEmbarqueDao();
		List listGuias = guiasEmbarqueDao.obtieneInfoReporte(fulfillment, opcion);
		return obtieneDatosCCI(listGuias);
	}

	/**
	 * El metodo <code>obtieneIntervaloTiempoScheduler()</code> se encarga de
	 * generar la cadena para indicarle al calendario expresion cuanto esperar
	 * para ejecutar los procesos
	 * 
	 * @return An <code>String</code> El intervalo para la ejecución del
	 *         scheduler
	 * @throws ImpGuiasEmbarqueException
	 */
	public static String obtieneIntervaloTiempoScheduler()
			throws ImpGuiasEmbarqueException {
		String cadCron = "";
		String tiempo = ConfigSchedulerProps.doConfigure();

		if (tiempo != null && !"".equals(tiempo.trim())) {
			// Six-field cron with seconds first. A tiempo of "5" gives "0 0/5 * * * ?", which
			// fires at second 0 of every fifth minute, counting from minute 0.
			cadCron = "0 0/" + tiempo + " * * * ?";
		} else {
			throw new ImpGuiasEmbarqueException(208);
		}
		return cadCron;
	}

	/**
	 * El metodo <code>obtieneDatosCCI()</code> regresa la lista de guias
	 * sin modificaciones
	 * 
	 * @return An <code>List</code> la misma Lista recibida
	 */

	public List obtieneDatosCCI(List listGuias) {
		return listGuias;
	}

	/**
	 * El metodo <code>obtieneGuiasEmbarqueServicesASD()</code> se encarga de
	 * obtener la lista con guias de embarque del Servicio SASD
	 * 
	 * @param fulfillment
	 *            An <code>String</code>
	 * @return An <code>List</code>
	 * @throws ImpGuiasEmbarqueException
	 */
	@SuppressWarnings("unchecked")
	private List obtieneGuiasEmbarqueServicesASD(String fulfillment,
			String opcion) throws ImpGuiasEmbarqueException {

		ListInfoGralBean listOrdenesASD = null;
		String urlServicesASD = ConfigFFProps.doConfigureServicesASD();
		InfoGralBean beanBatch = null;
		List lstReporte = new ArrayList();
		String ipLocal = null;

		try {

			ipLocal = this.obtieneIpLocal();

			ServicesASDImplService servicesASDImplService = new ServicesASDImplService(
					new URL(urlServicesASD), new QName(
							Constants.targetServiceASD,
							Constants.serviceServiceASD));
			ServicesASDImpl servicesASDImpl = servicesASDImplService
					.getServicesASDImplPort();
			// The local IP is sent along with the fulfillment and option in the request.
			listOrdenesASD = servicesASDImpl.getShipmentGuideAddContract(
					fulfillment, opcion, ipLocal);

			if (listOrdenesASD == null) {
				LOGGER.error(" Error desconocido al obtener las guias de embarque  ");
				// The null response is thrown inside the try, so the catch below wraps it again as
				// 209.
				throw new ImpGuiasEmbarqueException(209, new Exception());
			} else {

				if (listOrdenesASD.getInfoGralBean().size() > 0) {
					LOGGER.info("Parseamos la lista que nos retorno el servicesASD");

					for (mx.com.cyleria.sasd.ws.vo.InfoGralBean single : listOrdenesASD
							.getInfoGralBean()) {
						beanBatch = this.castInfoGralBeanWsToBatch(single);
						lstReporte.add(beanBatch);
						beanBatch = null;
					}

					return lstReporte;

				} else {
					LOGGER.error("EN ESTE MOMENTO NO EXISTEN GUIAS DE EMBARQUE QUE IMPRIMIR PARA EL FULFILLMENT "
							+ fulfillment);

					// An empty answer from the service is a normal empty result, not an error for
					// the caller.
					return new ArrayList();
				}

			}

		} catch (MalformedURLException e) {
			LOGGER.error(" MalformedURLException obtieneGuiasEmbarqueServicesASD "
					+ e.getMessage());

			throw new ImpGuiasEmbarqueException(209, e);
		} catch (Exception e) {
			LOGGER.error(" MalformedURLException obtieneGuiasEmbarqueServicesASD "
					+ e.getMessage());

			throw new ImpGuiasEmbarqueException(209, e);
		}

	}

	/**
	 * El metodo <code>castInfoGralBeanWsToBatch()</code> se encarga de obtener
	 * la lista con guias de embarque del Servicio SASD y parsear lo necesario
	 * para rellenar el Bean del modulo Batch de Impresiones
	 * 
	 * @param beanWs
	 *            An <code>InfoGralBean</code>
	 * @return An <code>InfoGralBean<code>
	 */
	private InfoGralBean castInfoGralBeanWsToBatch(
			mx.com.cyleria.sasd.ws.vo.InfoGralBean beanWs) {

		InfoGralBean beanBatch = new InfoGralBean();

		LOGGER.info("RMT castInfoGralBeanWsToBatch with Order ID : "
				+ beanWs.getVisionNumber());

		if (beanWs != null) {

			/*
			 * REPORTE DE EQUIPOS ADICIONALES
			 */
			beanBatch.setVisionNumber(beanWs.getVisionNumber());
			beanBatch.setNumCajas(beanWs.getNumCajas());
			beanBatch.setFolio(beanWs.getFolio());
			beanBatch.setSufijo(beanWs.getSufijo());
			beanBatch.setCuenta(beanWs.getCuenta());
			beanBatch.setCanalVenta(beanWs.getCanalVenta());
			beanBatch.setCompDomicilio(beanWs.getCompDomicilio());
			beanBatch.setImporte(beanWs.getImporte());
			beanBatch.setFactura(beanWs.getFactura());
			beanBatch.setApoderado(beanWs.getApoderado());
			beanBatch.setMensajeria(beanWs.getMensajeria());
			beanBatch.setLote(beanWs.getLote());
			beanBatch.setCliente(beanWs.getCliente());
			beanBatch.setClienteId(beanWs.getClienteId());
			beanBatch.setNumRadios(beanWs.getNumRadios());
			beanBatch.setTipoPago(beanWs.getTipoPago());
			beanBatch.setVendedorId(beanWs.getVendedorId());
			beanBatch.setNomVendedor(beanWs.getNomVendedor());
			beanBatch.setIdenVendedor(beanWs.getIdenVendedor());
			beanBatch.setCoorId(beanWs.getCoorId());
			beanBatch.setNomCoord(beanWs.getNomCoord());
			beanBatch.setIdenCoord(beanWs.getIdenCoord());
			beanBatch.setTipoContrato(beanWs.getTipoContrato());
			beanBatch.setComent(beanWs.getComent());
			beanBatch.setUbicacion(beanWs.getUbicacion());
			// The barcode image is derived from the folio, so a folio change must also regenerate
			// this value.
			beanBatch.setCodeBar(GeneraBarcode.generaBarcode(beanWs.getFolio()));
			beanBatch.setRutaSubreporte(beanWs.getRutaSubreporte());

			beanBatch.setIN(beanWs.isIN());
			beanBatch.setFolioRelacionado(beanWs.getFolioRelacionado());

			/*
			 * DATOS ACC
			 */
			beanBatch.setSegmento(beanWs.getSegmento());
			beanBatch.setNumFolio(beanWs.getNumFolio());
			beanBatch.setDestinatario(beanWs.getDestinatario());
			beanBatch.setNumCalle(beanWs.getNumCalle());
			beanBatch.setColonia(beanWs.getColonia());
			beanBatch.setDelegacion(beanWs.getDelegacion());
			beanBatch.setCiudad(beanWs.getCiudad());
			beanBatch.setCodPostal(beanWs.getCodPostal());
			beanBatch.setEstado(beanWs.getEstado());
			beanBatch.setTelefono(beanWs.getTelefono());
			beanBatch.setTelefonoSec(beanWs.getTelefonoSec());

			/*
			 * DATOS NEXT
			 */
			beanBatch.setFacturasNext(beanWs.getFacturasNext());

			/*
			 * LISTAS
			 */
			beanBatch.setReporteEquipos((List) beanWs.getEquiposBean());

			beanBatch.setDocumentos(beanWs.getDocumentVO());
		}

		return beanBatch;
	}

	public String obtieneIpLocal() throws ImpGuiasEmbarqueException {
		String ip = "";

		try {
			InetAddress ipAddress;

			ipAddress = InetAddress.getLocalHost();
			ip = ipAddress.getHostAddress();
		} catch (Exception e) {
			LOGGER.error(" Exception obtieneIpLocal() " + e.getMessage());

			throw new ImpGuiasEmbarqueException(" Exception obtieneIpLocal() ",
					e);
		}

		return ip;
	}

}
