/*
 * Runs whole print cycles. Each test publishes ServicesASDStandIn over a folder of guide files,
 * records which PDFs already sit in the output folder, and calls ImpresionGuiasEmbarque.test(). It
 * then judges the run by the new PDFs, the saved contract document and what the service still
 * reports as pending. Templates are compiled once before any test, and each test's endpoint is
 * stopped after it, so the next test can publish at the same address.
 */
package mx.com.cyleria.guias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.ws.Endpoint;

import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;
import mx.com.cyleria.sasd.standin.ServicesASDStandIn;

import org.apache.log4j.Logger;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.SimpleLayout;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/**
 * One generation through ImpresionGuiasEmbarque.test(), against the SASD stand-in and the CUPS
 * cups-pdf printer that stubs/printer.sh sets up (each print lands in $HOME/PDF).
 */
public class GeneracionGuiasTest {

	private static final File IMPRESIONES = new File(System.getProperty("user.home"), "PDF");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Endpoint sasd;

	@BeforeClass
	public static void compilaPlantillas() {
		ReportCompiler.main(new String[0]);
	}

	@After
	public void detieneSasd() {
		if (sasd != null) {
			sasd.stop();
		}
	}

	@Test
	public void unaGeneracionImprimeFacturaYGuiasGuardaDocumentoYMarcaImpresas() throws Exception {
		// getImplementor returns the published instance itself, so afterwards the test can ask it
		// directly what is still pending without going through SOAP.
		sasd = ServicesASDStandIn.publica(new File("stubs/sasd"));
		ServicesASDStandIn servicio = (ServicesASDStandIn) sasd.getImplementor();
		Set<String> antes = pdfs();
		// The document is filed under a folder named by date and hour. Deleting it first means a
		// file found later was written by this run.
		String hora = carpetaHora();
		Path documento = Paths.get("C:/wrapper-att-x86-32-3.2.3/prints", hora, "CONTRATO_OR-1003.pdf");
		Files.deleteIfExists(documento);

		ImpresionGuiasEmbarque.test();

		// NEXT invoice: one page; guides: OR-1001 has 2 boxes, OR-1002 one, OR-1003 none given
		// and two equipment lines, which must still fit on its one page.
		List<File> nuevos = esperaPdfs(antes, 2);
		// Only the guides PDF has more than one page. Pages 1 and 4 are its first and last guide:
		// OR-1001 takes 2 pages, OR-1002 one and OR-1003 one, so 2 + 1 + 1 = 4.
		List<Integer> paginas = new ArrayList<Integer>();
		String guias = "";
		for (File pdf : nuevos) {
			PdfReader reader = new PdfReader(pdf.getPath());
			paginas.add(reader.getNumberOfPages());
			if (reader.getNumberOfPages() > 1) {
				guias = PdfTextExtractor.getTextFromPage(reader, 1) + PdfTextExtractor.getTextFromPage(reader, 4);
			}
			reader.close();
		}
		// The new files come from a HashSet, whose order is not fixed, so the page counts are
		// sorted before comparing.
		Collections.sort(paginas);
		assertEquals(Arrays.asList(1, 4), paginas);
		assertTrue(guias, guias.contains("F1001") && guias.contains("356789012345672") && guias.contains("F1003"));

		// The run may cross into the next hour, so the document is accepted in either hour folder.
		Path documentoDespues = Paths.get("C:/wrapper-att-x86-32-3.2.3/prints", carpetaHora(), "CONTRATO_OR-1003.pdf");
		assertTrue(Files.isRegularFile(documento) || Files.isRegularFile(documentoDespues));

		// After the run every FF_CENTRO guide is expected to be marked printed, while the one
		// FF_NORTE guide must stay pending.
		assertTrue(servicio.getShipmentGuideAddContract("FF_CENTRO", "0", "").getInfoGralBean().isEmpty());
		assertEquals(1, servicio.getShipmentGuideAddContract("FF_NORTE", "0", "").getInfoGralBean().size());
	}

	@Test
	public void sinGuiasPendientesNoSeImprimeNada() throws Exception {
		sasd = ServicesASDStandIn.publica(tmp.getRoot());
		Set<String> antes = pdfs();

		ImpresionGuiasEmbarque.test();

		Thread.sleep(3000);
		assertEquals(antes, pdfs());
	}

	@Test
	public void sinFulfillmentTerminaConError204() throws Exception {
		sasd = ServicesASDStandIn.publica(new File("stubs/sasd"));
		Path config = Paths.get("properties/ConfigFF.properties");
		byte[] original = Files.readAllBytes(config);
		StringWriter log = new StringWriter();
		Logger.getLogger(ImpGuiasEmbarqueException.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		Set<String> antes = pdfs();
		try {
			// Blanks the orden.contratacio.ff value. The finally block restores the original bytes
			// and removes the appender even if the run throws, so later tests see the real file
			// and normal logging.
			String sinFulfillment = new String(original, StandardCharsets.UTF_8).replaceFirst("orden.contratacio.ff=.*", "orden.contratacio.ff=");
			Files.write(config, sinFulfillment.getBytes(StandardCharsets.UTF_8));

			ImpresionGuiasEmbarque.test();
		} finally {
			Files.write(config, original);
			Logger.getLogger(ImpGuiasEmbarqueException.class).removeAllAppenders();
		}

		// Error code 204 must reach the exception's log, and nothing may be printed or marked: all
		// 3 FF_CENTRO guides stay pending.
		assertTrue(log.toString(), log.toString().contains("#204#"));
		Thread.sleep(3000);
		assertEquals(antes, pdfs());
		assertEquals(3, ((ServicesASDStandIn) sasd.getImplementor()).getShipmentGuideAddContract("FF_CENTRO", "0", "").getInfoGralBean().size());
	}

	private static String carpetaHora() {
		return new SimpleDateFormat("yyMMdd_HH").format(new Date());
	}

	private static Set<String> pdfs() {
		String[] nombres = IMPRESIONES.list();
		return nombres == null ? new HashSet<String>() : new HashSet<String>(Arrays.asList(nombres));
	}

	private static List<File> esperaPdfs(Set<String> antes, int cuantos) throws InterruptedException {
		List<File> nuevos = new ArrayList<File>();
		// Polls at most 120 times at 500 ms, about 60 seconds, rebuilding the list each round and
		// stopping once enough new files appear. The extra second lets the printer finish writing,
		// and the count must then match exactly.
		for (int i = 0; i < 120 && nuevos.size() < cuantos; i++) {
			Thread.sleep(500);
			nuevos.clear();
			for (String nombre : pdfs()) {
				if (!antes.contains(nombre)) {
					nuevos.add(new File(IMPRESIONES, nombre));
				}
			}
		}
		Thread.sleep(1000);
		assertEquals("PDF nuevos en " + IMPRESIONES, cuantos, nuevos.size());
		return nuevos;
	}
}
