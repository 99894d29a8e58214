/*
 * Compiles a fixed list of JasperReports .jrxml designs into .jasper files, one by one; an
 * exception on one name is logged and the loop moves on, so one broken design does not stop the
 * others.
 */
package mx.com.cyleria.guias;

import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.apache.log4j.Logger;

public class ReportCompiler {

    private static Logger logger = Logger.getLogger(ReportCompiler.class);

    public static void main(String[] args) {
        try {

            // This is a relative path: .jrxml sources are read from, and .jasper files are written
            // to, jasper/ under the working directory.
            String source = "jasper/";
            File file = new File(source);
            // Logs the absolute form of jasper/ so the working directory actually in use can be
            // checked.
            logger.info("FILES HERE: " + file.getAbsolutePath());

            String[] filenames = new String[] {
            		"DetalleEquipos_ACC",
                    "DetalleEquipos",
                    "REP_IMP_GUIAS_EMBARQUE_ACC",
                    "REP_IMP_GUIAS_EMBARQUE_ESA",
                    "REP_IMP_GUIAS_EMBARQUE"
                    
            };
            for (int i = 0; i < filenames.length; i++) {
                try {
                    logger.info("Building " + filenames[i] + ".jasper ...");
                    // Each name N reads jasper/N.jrxml and writes jasper/N.jasper, e.g.
                    // DetalleEquipos produces jasper/DetalleEquipos.jasper.
                    JasperCompileManager.compileReportToFile(source + filenames[i] + ".jrxml", source + filenames[i]
                            + ".jasper");
                    logger.info(filenames[i] + ".jasper OK");

                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }

            logger.info("PROCESO TERMINADO...");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
