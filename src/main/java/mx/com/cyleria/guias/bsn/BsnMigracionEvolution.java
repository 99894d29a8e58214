package mx.com.cyleria.guias.bsn;

import mx.com.cyleria.guias.dao.InfoReporteDao;
import mx.com.cyleria.guias.database.DBManager;
import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;

import org.apache.log4j.Logger;

/**
 * Holds the migration suffix settings in static fields shared by the whole process;
 * cargaConfigMigraciones fills them from the database.
 */
public class BsnMigracionEvolution {

	private static final Logger logger = Logger.getLogger(BsnMigracionEvolution.class);

	/** SUFIJOS DE MIGRACION TECNOLOGICA */
	public static String TYPE_MIG_SUFFIX = null;
	/** SUFIJO DE MIGRACION DIFERENTE A TECNOLOGICA "MIS" */
	private static final String MIS_SUFFIX = "MIS";
	/** COMENTARIO ADICIONAL PARA EL TIPO DE MIGRACION "MIS" */
	public static String MIS_COMMENT = null;

	/**
	 * 
	 * Metodo cargar los sufijos de migraciones, tecnologica y diferente a tecnologica "MIS"
	 */
	public void cargaConfigMigraciones() throws ImpGuiasEmbarqueException {

		logger.info("Cargando configuracion MIGRACIONES...");
		DBManager dbMan = null;
		InfoReporteDao infoRepDao;
		// Errors are logged and rethrown, so the caller does not go on with unloaded settings.
		try {
			dbMan = new DBManager();
			dbMan.createConnection();
			infoRepDao = new InfoReporteDao(dbMan);
			TYPE_MIG_SUFFIX = infoRepDao.getParameterValue("NCAP", "MIG_TECNOLOGICA", "SUFIJOS");
			
			if (TYPE_MIG_SUFFIX != null) {
				logger.info("SUFIJOS DE MIGRACION TECNOLOGICA: " + TYPE_MIG_SUFFIX);
			}else {
				logger.error("No fue posible recuperar los sufijos correspondientes a migracion tecnologica.");
			}

			MIS_COMMENT = infoRepDao.getParameterValue("NCAP","MIG_TECNOLOGICA", "MIS_COMMENT");
			if (MIS_COMMENT != null) {
				logger.info("COMENTARIO PARA SUFIJO MIS: " + MIS_COMMENT);
			}else {
				logger.error("No fue posible recuperar el comentario correspondiente a migracion tecnologica MIS");
			}

		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw e;
		}finally {
			// Runs even if createConnection fails, so the connection is released on every path.
			if (dbMan != null)
				dbMan.closeConnection();
		}
	}

	/**
	 * Verificar si el sufijo corresponde a un sufijo de migracion
	 */
	public static boolean esSufijoMigracion(String sufijo) {

		boolean esMigracion = false;

		if (sufijo != null) {
			// Without suffixes loaded by cargaConfigMigraciones no suffix is a migration. This is a
			// substring test on the configured text, not a lookup in a list.
			esMigracion = TYPE_MIG_SUFFIX != null && (TYPE_MIG_SUFFIX.indexOf(sufijo.trim().toUpperCase()) >= 0);
		} else {
			logger.warn("El sufijo a validar es nulo");
		}

		return esMigracion;
	}

	/**
	 * Verificar si el sufijo MIS (Migracion tecnologica diferente a actual
	 * tecnologica)
	 */
	public static boolean esSufijoMIS(String sufijo) {

		boolean esMIS = false;

		if (sufijo != null) {
			// Comparison ignores surrounding spaces and case, so " mis " counts as MIS.
			esMIS = (MIS_SUFFIX.equals(sufijo.trim().toUpperCase()));
		} else {
			logger.warn("El sufijo a validar es nulo");
		}

		return esMIS;
	}

}
