/*
 * Covers three helpers of ImpGuiasEmbarqueService: agregaImagenPDF turning an image into a PDF,
 * guardaDocumento filing bytes under the prints folder's hour subfolder, and main creating a fixed
 * prints subfolder.
 */
package mx.com.cyleria.guias.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStream;

public class ImpGuiasEmbarqueServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void agregaImagenPDFWritesThePictureIntoThePdf() throws Exception {
		File imagen = tmp.newFile("logo.png");
		// A 40 by 20 black picture; its width is read back below from the PDF's image object.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", imagen);
		File pdf = new File(tmp.getRoot(), "logo.pdf");

		assertTrue(new ImpGuiasEmbarqueService().agregaImagenPDF(imagen, pdf));

		PdfReader reader = new PdfReader(pdf.getPath());
		// The first XObject on page 1 is expected to be the image written from the file.
		PdfDictionary xobjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
		PdfStream stream = (PdfStream) PdfReader.getPdfObject(xobjects.get(xobjects.getKeys().iterator().next()));
		assertEquals(PdfName.IMAGE, stream.getAsName(PdfName.SUBTYPE));
		assertEquals(40, stream.getAsNumber(PdfName.WIDTH).intValue());
		reader.close();
	}

	@Test
	public void agregaImagenPDFAnswersFalseForAMissingImage() {
		File pdf = new File(tmp.getRoot(), "sin_imagen.pdf");
		// A missing image gives false rather than an exception.
		assertFalse(new ImpGuiasEmbarqueService().agregaImagenPDF(new File(tmp.getRoot(), "no_existe.png"), pdf));
	}

	@Test
	public void guardaDocumentoRefusesNoDataAndNamesOutsideThePrintsFolder() {
		ImpGuiasEmbarqueService service = new ImpGuiasEmbarqueService();
		File prints = new File("C:/wrapper-att-x86-32-3.2.3/prints");

		assertFalse(service.guardaDocumento(null, "pdf", "SIN_DATOS", "OR-1"));
		// A name that climbs out with .. or gives an absolute path is refused, and no file is left
		// at the escaped location.
		assertFalse(service.guardaDocumento(new byte[] { 1 }, "pdf", "../FUERA", "OR-1"));
		assertFalse(new File(prints, "FUERA.pdf").exists());
		assertFalse(service.guardaDocumento(new byte[] { 1 }, "pdf", tmp.getRoot() + "/ABSOLUTO", "OR-1"));
		assertFalse(new File(tmp.getRoot(), "ABSOLUTO.pdf").exists());
		// Taken just before saving, since files land in a yyMMdd_HH folder; the file is deleted
		// afterwards and the result of the delete is ignored.
		String hora = new SimpleDateFormat("yyMMdd_HH").format(new Date());
		assertTrue(service.guardaDocumento(new byte[] { 1 }, "pdf", "DENTRO", "OR-1"));
		new File(prints, hora + "/DENTRO.pdf").delete();
	}

	@Test
	public void mainCreatesThePrintsFolder() throws Exception {
		File carpeta = new File("C:/wrapper-att-x86-32-3.2.3/prints/C200713_1345/OR_31377");
		// Removed first, so only main can have made the folder the assertion finds.
		Files.deleteIfExists(carpeta.toPath());

		ImpGuiasEmbarqueService.main(new String[0]);

		assertTrue(carpeta.isDirectory());
	}
}
