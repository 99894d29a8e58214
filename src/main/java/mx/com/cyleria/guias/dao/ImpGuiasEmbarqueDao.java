/*
 * Builds the list of folios for a report run and later marks a list of folios as printed.
 * obtieneInfoReporte opens two database connections and has InfoReporteDao fetch the general rows.
 * It then completes each bean with further lookups plus an equipment or accessory detail chosen by
 * opcion, and appends the configured MIS comment when the suffix is MIS. actualizaGuiaAimpresa
 * walks the list given to the constructor and updates each vision number through
 * ActualizaImpresoDao on a single connection. Every connection opened is closed in a finally
 * block.
 */
package mx.com.cyleria.guias.dao;

import java.util.ArrayList;
import java.util.List;

import mx.com.cyleria.guias.bean.InfoGralBean;
import mx.com.cyleria.guias.bsn.BsnMigracionEvolution;
import mx.com.cyleria.guias.database.DBManager;
import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;

import org.apache.log4j.Logger;

/**
 * Clase de acceso a datos para obtener la información de los folios a procesar
 */
public class ImpGuiasEmbarqueDao {

	private static final Logger LOGGER = Logger.getLogger(ImpGuiasEmbarqueDao.class);
	/**
	 * Set only by the one-argument constructor, so actualizaGuiaAimpresa needs an instance built
	 * with a list.
	 */
	private transient List lstVisionNumber;

	public ImpGuiasEmbarqueDao() {
		
	}
	/**
	* Contructor que recibe el listado de folios a ser procesados
	* @param lstVisionNumber
	*/
	public ImpGuiasEmbarqueDao(List lstVisionNumber) {
		this.lstVisionNumber = lstVisionNumber;
	}

	/**
	* Metodo para obtener la información de los folios a procesar
	* @param fulfillment
	* @param opcion
	* @return List con la información de los folios a procesar
	* @throws ImpGuiasEmbarqueException
	*/
	public List obtieneInfoReporte(String fulfillment, String opcion) throws ImpGuiasEmbarqueException {

		DBManager dbMan = null;
		DBManager dbMan2 = null;
		List lstInfoGral;
		InfoReporteDao infoRepDao;
		InfoGralBean infoGralBean;
		List<InfoGralBean> lstInfoRep = new ArrayList<InfoGralBean>();
		String visionNumber;
		List rpEquipos;
		Object[] objInfo = null;

		try {

			dbMan = new DBManager();
			dbMan.createConnection();

			dbMan2 = new DBManager();
			dbMan2.createConnection();

			// Both connections stay open for the whole loop and are closed only in the finally
			// block below.
			infoRepDao = new InfoReporteDao(dbMan, dbMan2);
			lstInfoGral = infoRepDao.obtieneInfoGral(fulfillment, opcion);
			rpEquipos = new ArrayList();

			if (lstInfoGral != null && !lstInfoGral.isEmpty()) {

				for (int i = 0; i < lstInfoGral.size(); i++) {
					infoGralBean = (InfoGralBean) lstInfoGral.get(i);

					visionNumber = infoGralBean.getVisionNumber();
					LOGGER.info("VISION NUMBER: " + visionNumber);

					infoRepDao.obtieneInfoDestinatario(visionNumber, infoGralBean);
					infoGralBean.setApoderado(infoRepDao.obtieneInfoApoderado(visionNumber));
					infoGralBean.setLote(infoRepDao.obtieneInfoLote(visionNumber, opcion));

					infoGralBean.setTipoPago(infoRepDao.obtieneInfoTipoPago(visionNumber));
					// The returned array is read as name at index 0 and identifier at index 1, and
					// the same lookup serves both the seller id and the coordinator id.
					objInfo = infoRepDao.obtieneInfoEmpUnidadNegocio(infoGralBean.getVendedorId());
					infoGralBean.setNomVendedor((String) objInfo[0]);
					infoGralBean.setIdenVendedor((String) objInfo[1]);
					objInfo = infoRepDao.obtieneInfoEmpUnidadNegocio(infoGralBean.getCoorId());
					infoGralBean.setNomCoord((String) objInfo[0]);
					infoGralBean.setIdenCoord((String) objInfo[1]);

					// opcion "0" or "2" selects equipment detail and "1" selects accessory detail.
					// rpEquipos is declared outside the loop and only these branches reassign it.
					// A null opcion throws NullPointerException here, after the general query has
					// already run.
					if (opcion.equals("0") || opcion.equals("2")) {
						rpEquipos = infoRepDao.obtieneDetalleEquipos(visionNumber, infoGralBean.isIN());
					} // Fin if Opcion
					if (opcion.equals("1")) {
						rpEquipos = infoRepDao.obtieneDetalleAccesorios(visionNumber, infoGralBean.isIN());
					}
					infoGralBean.setReporteEquipos(rpEquipos);

					/** Bloque para considerar la informacion complementaria de una Migracion Tecnologica diferente a la actual */
					if(BsnMigracionEvolution.esSufijoMIS(infoGralBean.getSufijo())) {
						
						// With an existing comment, the MIS text is appended after " | ", so
						// "Entrega" becomes "Entrega | " followed by MIS_COMMENT. MIS_COMMENT is
						// only filled after BsnMigracionEvolution.cargaConfigMigraciones has run.
						if(infoGralBean.getComent()!=null) {
							infoGralBean.setComent(infoGralBean.getComent() + " | " + BsnMigracionEvolution.MIS_COMMENT);
						}
						else {
							infoGralBean.setComent(BsnMigracionEvolution.MIS_COMMENT);
						}
					}
					lstInfoRep.add(infoGralBean);
				}

			}
		} finally {
			// With no catch, an exception from any lookup propagates once both connections are
			// closed, and no partial list is returned.
			if (dbMan != null)
				dbMan.closeConnection();
			if (dbMan2 != null)
				dbMan2.closeConnection();
		}
		// The result is an empty list, not null, when obtieneInfoGral finds nothing.
		return lstInfoRep;

	}

	/**
	* Método para actualizar el estatus del folio
	* @exception ImpGuiasEmbarqueException
	*/
	public void actualizaGuiaAimpresa() throws ImpGuiasEmbarqueException {

		DBManager dbMan = null;
		InfoGralBean infoGralBean;
		String visionNumber;
		ActualizaImpresoDao actualizaDao;

		try {

			dbMan = new DBManager();
			dbMan.createConnection();
			actualizaDao = new ActualizaImpresoDao(dbMan);

			// Each folio is updated with its own statement on the shared connection; an exception
			// for one folio leaves the loop, so later folios are not updated.
			for (int i = 0; i < lstVisionNumber.size(); i++) {
				infoGralBean = (InfoGralBean) lstVisionNumber.get(i);
				visionNumber = infoGralBean.getVisionNumber();

				LOGGER.info("VISION NUMBER A ACTUALIZAR: " + visionNumber);
				actualizaDao.actulizaVisionNumber(visionNumber);
			}
		} finally {
			if (dbMan != null)
				dbMan.closeConnection();
		}

	}

}
