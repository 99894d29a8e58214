package mx.com.cyleria.guias.dao;

import mx.com.cyleria.guias.bundle.PropsReader;
import mx.com.cyleria.guias.database.DBManager;
import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;

import org.apache.log4j.Logger;

/**
 * Clase de acceso a datos para la actualización del estatus de impresión
 */
public class ActualizaImpresoDao {

	private static final Logger LOGGER = Logger.getLogger(ActualizaImpresoDao.class);
	private transient DBManager dbMan;

	/**
	 * Leaves dbMan null, so actulizaVisionNumber needs the DBManager constructor.
	 */
	public ActualizaImpresoDao() {
		
	}
	/**
	* Constructor que recibe el objeto de conexión de base de datos
	* @param dbMan
	*/
	public ActualizaImpresoDao(DBManager dbMan) {
		this.dbMan = dbMan;
	}

	/**
	* Realiza la actualización del estatus del procesamiento del folio
	* @param visionNumber
	* @throws ImpGuiasEmbarqueException
	*/
	public void actulizaVisionNumber(String visionNumber) throws ImpGuiasEmbarqueException {
		try {
			// The SQL text comes from GeneralProps and must contain exactly one parameter, which
			// is bound to the folio.
			String query = PropsReader.getString("update.impreso");
			LOGGER.info("Query: " + query);
			dbMan.setPreparedStatement(query);
			dbMan.setString(1, visionNumber);
			dbMan.executeQueryPrd();
		} catch (Exception e) {
			// Any failure is wrapped in error code 203, with the folio as the message argument.
			throw new ImpGuiasEmbarqueException(203, new Object[] { visionNumber }, e);
		}
	}

}
