/*
 * Checks that ReportCompiler.main compiles each of five templates into a .jasper file in the
 * jasper folder, whose report name matches the file name.
 */
package mx.com.cyleria.guias;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.Test;

public class ReportCompilerTest {

	@Test
	public void compilaLasCincoPlantillasJuntoAlJrxml() throws Exception {
		String[] nombres = { "DetalleEquipos_ACC", "DetalleEquipos", "REP_IMP_GUIAS_EMBARQUE_ACC",
				"REP_IMP_GUIAS_EMBARQUE_ESA", "REP_IMP_GUIAS_EMBARQUE" };
		for (String nombre : nombres) {
			// Removed first so that any file loaded below must have been written by this run; a
			// file that is already missing is simply skipped.
			new File("jasper/" + nombre + ".jasper").delete();
		}

		ReportCompiler.main(new String[0]);

		for (String nombre : nombres) {
			JasperReport reporte = (JasperReport) JRLoader.loadObject(new File("jasper/" + nombre + ".jasper"));
			assertEquals(nombre, reporte.getName());
		}
	}
}
