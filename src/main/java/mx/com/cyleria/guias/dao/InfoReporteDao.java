/*
 * Reads the data for shipping-guide reports through DBManager, with most SQL taken from properties
 * by PropsReader. obtieneInfoGral builds the order list for one fulfillment region, and
 * llenaInfoGralBean turns each row into an InfoGralBean with a barcode made from its folio. The
 * other public methods look up extra data for one vision number: recipient, attorney, lot, payment
 * type, business unit, equipment and accessories. All methods except obtieneUbicaciónAccesorio run
 * on dbMan, and each call replaces its statement and result set, so each result must be read
 * before the next call on that manager.
 */
package mx.com.cyleria.guias.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mx.com.cyleria.guias.barcode.GeneraBarcode;
import mx.com.cyleria.guias.bean.EquiposBean;
import mx.com.cyleria.guias.bean.InfoGralBean;
import mx.com.cyleria.guias.bsn.BsnMigracionEvolution;
import mx.com.cyleria.guias.bundle.PropsReader;
import mx.com.cyleria.guias.database.DBManager;
import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;

import org.apache.log4j.Logger;

public class InfoReporteDao {

private static final Logger LOGGER = Logger.getLogger(InfoReporteDao.class);
	
	/**
	 * Manager for every query except the accessory location lookup; both argument constructors set
	 * it.
	 */
	private transient DBManager dbMan;
	private transient DBManager dbMan1;
	/**
	 * Set only by the two-argument constructor and read only by obtieneUbicaciónAccesorio, so
	 * obtieneInfoGral with opcion "1" or "2" needs an instance built with it.
	 */
	private transient DBManager dbMan2;
	
	public InfoReporteDao(){
		
	}
	
	public InfoReporteDao (DBManager dbMan){
		this.dbMan = dbMan;
	}

	public InfoReporteDao (DBManager dbMan, DBManager dbMan2){
		this.dbMan = dbMan;
		this.dbMan2 = dbMan2;
	}

	
	/**
	 * Returns VISION_NUMBER of every row of query.noImpresos.reporte, in the query's order, or an
	 * empty list when it has no rows.
	 */
	public List obtieneVisNumber()throws ImpGuiasEmbarqueException{
		List listVisNumbers = new ArrayList();
		String  searchVisNumbers = PropsReader.getString("query.noImpresos.reporte");
		LOGGER.info("Query obtiene Vision Numbers: "+searchVisNumbers);
		
		dbMan.setPreparedStatement(searchVisNumbers);
		
				
		dbMan.executeQueryPrd();
		while(dbMan.next()){
			listVisNumbers.add(obtenVisNumber(dbMan.getResultSet()));
		}
		
		return listVisNumbers;
	}
	
	/**
	 * Reads only the current row; an SQLException is rethrown as code 201.
	 */
	private String obtenVisNumber(ResultSet resultSet) throws ImpGuiasEmbarqueException{
		String visNumber = null;
		try {
			
			visNumber = resultSet.getString("VISION_NUMBER");
			
			
		} catch (SQLException e) {
			throw new ImpGuiasEmbarqueException(201,e);
		}
		return visNumber;
	}
	
	/**
	 * Metodo que recibe la region a la que pertenecen las ordenes a buscar en base
	 * consultaInfoGral para llenar el objeto <b>InfoGralBean</b> y posteriormente se
	 * agrega a una lista
	 * @return List lstInfoGral
	 * @throws ImpGuiasEmbarqueException
	 */
	public List obtieneInfoGral(String fulfillment, String opcion)throws ImpGuiasEmbarqueException{
		// The list gets the rows of the opcion-dependent query first, each flagged IN false, then
		// the rows of the 'IN' suffix query, flagged IN true.
		List lstInfoGral = new ArrayList();
		InfoGralBean infoGralBean = null;
		Boolean IN =  new Boolean(false);
		StringBuffer query = new StringBuffer();
		query.append("");
		// Without loaded suffixes the list is IN(''), as for an empty setting.
		String[] sufijos = (BsnMigracionEvolution.TYPE_MIG_SUFFIX == null ? "" : BsnMigracionEvolution.TYPE_MIG_SUFFIX).split(";");
		// Opcion "0" keeps an order when its unit count equals its equipment details that have a
		// CO_ID, or when its suffix is a migration suffix.
		if(opcion.equals("0")){
			query.append(PropsReader.getString("query.infoGral.reporte"));
			query.append(" AND (OC.CANT_UNIDADES = (SELECT COUNT(1) FROM VIS_DETALLE_EQUIPO " +
					"WHERE EQUIPO_ID IN (SELECT EQUIPO_ID FROM VIS_EQUIPOS WHERE VISION_NUMBER = OC.VISION_NUMBER) AND CO_ID IS NOT NULL) " +
					"OR ORDEN_SUFIJO IN(");
			
			// Each suffix is quoted and followed by a comma, e.g. "A;B" gives IN('A','B',, and the
			// comma is removed on the next step.
			for(int i = 0; i < sufijos.length; i++){
				query.append("'"+sufijos[i]+"',");
			}
			// Drops the trailing comma so the list reads IN('A','B' )); with no suffixes the loop
			// still runs once for the single empty string.
			query.deleteCharAt(query.length()-1);
			query.append(" )) ");
			query.append(" AND OC.REGIONAL_FF = ?  ORDER BY 1");
		}
		// Opcion "1" keeps orders whose unit count equals the sum of accessory quantities for the
		// vision number.
		if(opcion.equals("1")){ 
			query.append(PropsReader.getString("query.infoGral.reporte"));
	 		query.append(" AND OC.CANT_UNIDADES = (SELECT sum(CANTIDAD) FROM VIS_ACCESORIO WHERE  VISION_NUMBER = OC.VISION_NUMBER)");
	 		query.append(" AND OC.REGIONAL_FF = ?  ORDER BY 1");	
	 	}	
		// Opcion "2" uses a different base query and counts all equipment details, whether or not
		// they have a CO_ID.
		if(opcion.equals("2")){ 
			query.append(PropsReader.getString("query.infoGral.equipoSA"));
			query.append(" AND OC.CANT_UNIDADES = (SELECT COUNT(1) FROM VIS_DETALLE_EQUIPO WHERE EQUIPO_ID IN (SELECT EQUIPO_ID FROM VIS_EQUIPOS WHERE VISION_NUMBER = OC.VISION_NUMBER))"); 
	 		query.append(" AND OC.REGIONAL_FF = ?  ORDER BY 1");	
	 	}	
		
		LOGGER.info("Query Gral: "+query.toString());
	
		//obtiene info de orden padre por orden de visión
		dbMan.setPreparedStatement(query.toString());
		// When opcion is not "0", "1" or "2" the query stays empty and no parameter is bound.
		if(query.length() > 0){
			dbMan.setString(1, fulfillment);
		}
		
	
		dbMan.executeQueryPrd();
		while(dbMan.next()){
			infoGralBean = llenaInfoGralBean(dbMan.getResultSet(),IN,opcion);
			lstInfoGral.add(infoGralBean);
		}	
		
		
		// The 'IN' suffix query always runs, whatever opcion is, and its rows are flagged IN true.
		// It runs on dbMan, whose first query is read, since llenaInfoGralBean queries dbMan2.
		IN =  new Boolean(true);
		// This second query uses query.infoGral.reporte for every opcion, but llenaInfoGralBean
		// still gets the caller's opcion, so with "1" or "2" its rows also take the accessory
		// location lookup.
		String query2 = PropsReader.getString("query.infoGral.reporte") + " AND OC.ORDEN_SUFIJO = 'IN' AND OC.REGIONAL_FF = ?  ORDER BY 1";
		LOGGER.info("Query Gral 2: "+query2);
		
		dbMan.setPreparedStatement(query2);
		dbMan.setString(1, fulfillment);
		
				
		dbMan.executeQueryPrd();
		while(dbMan.next()){
			infoGralBean = llenaInfoGralBean(dbMan.getResultSet(),IN,opcion);
			lstInfoGral.add(infoGralBean);
		}		
		
		return lstInfoGral;
	}
	
	
	/**
	 * Metodo que construye objeto InfoGralBean.
	 * @param resultSet registro actual de la consulta general
	 * @return InfoGralBean con la informacion del registro
	 * @throws ImpGuiasEmbarqueException
	 */
	private InfoGralBean llenaInfoGralBean(ResultSet resultSet,Boolean IN,String opcion)throws ImpGuiasEmbarqueException {
		InfoGralBean infoBean = new InfoGralBean();
		String ubicacion ="";		
		try {
			// For opcion "1" or "2" the location comes from obtieneUbicaciónAccesorio on dbMan2,
			// and CREADOPOR is used when it returns an empty string, i.e. when no row matched. A
			// null UBICACION comes back as the text "null", not empty, so the fallback is not
			// taken then.
			if(opcion.equals("1") || opcion.equals("2")){  				
				ubicacion = obtieneUbicaciónAccesorio(resultSet.getString("VISIONNUM"));
				if(ubicacion.equals("")){
					ubicacion=resultSet.getString("CREADOPOR");
				}
			}else{
				// Opcion "0" and any other value read the location straight from the UBICACION
				// column of the row.
				ubicacion = resultSet.getString("UBICACION");
			}
			infoBean.setSufijo(resultSet.getString("SUFIJO"));
			infoBean.setVisionNumber(resultSet.getString("VISIONNUM"));
			infoBean.setFolio(resultSet.getString("FOLIO"));
			infoBean.setNumFolio(resultSet.getString("NUM_FOLIO"));
			infoBean.setCuenta(resultSet.getString("CUENTA"));
			infoBean.setCanalVenta(resultSet.getString("TVENTA"));
			infoBean.setCompDomicilio(resultSet.getString("CDOMICILIO"));
			infoBean.setImporte(resultSet.getString("IMPORTE"));
			infoBean.setFactura(resultSet.getString("FACTURA"));
			infoBean.setMensajeria(resultSet.getString("MENSAJERIA"));
			infoBean.setCliente(resultSet.getString("CLIENTE"));
			infoBean.setNumRadios(resultSet.getString("NUMRADIOS"));
			infoBean.setVendedorId(resultSet.getString("VENDEDOR"));
			infoBean.setCoorId(resultSet.getString("COORDINADOR"));
			infoBean.setTipoContrato(resultSet.getString("CONTRATACION"));
			// getLong gives 0 for a SQL NULL, so a missing box count becomes 0 rather than null.
			infoBean.setNumCajas(new Long(resultSet.getLong("CAJAS")));
			infoBean.setUbicacion(ubicacion);
			infoBean.setFolioRelacionado(resultSet.getString("FOLIO_RELACIONADO"));		
			// The barcode is made from the folio set a few lines above, so FOLIO must be read
			// before this step.
			infoBean.setCodeBar(GeneraBarcode.generaBarcode(infoBean.getFolio()));			
			infoBean.setIN(IN);
		} catch (NumberFormatException e) {
			throw new ImpGuiasEmbarqueException(201,e);
		} catch (SQLException e) {
			throw new ImpGuiasEmbarqueException(201,e);
		} catch (Exception e) {
			throw new ImpGuiasEmbarqueException(201,e);
		}
		return infoBean;
	}
	/**
	 * Metodo que recibe la orden de vision a buscar para obtener la informacion del destinatario
	 * @param visionNumber
	 * @param infoGralBean objeto en el que se guarda la informacion del destinatario
	 * @throws ImpGuiasEmbarqueException
	 */
	public void obtieneInfoDestinatario(String visionNumber, InfoGralBean infoGralBean)throws ImpGuiasEmbarqueException{
		String  query = PropsReader.getString("query.infoDest.reporte");
		LOGGER.info("Query Destinatario: "+query);
		
		dbMan.setPreparedStatement(query);
		dbMan.setString(1, visionNumber);
				
		dbMan.executeQueryPrd();
		// Only the first row is used; with no row the bean keeps its previous recipient fields.
		if(dbMan.next()){
			infoGralBean.setDestinatario(dbMan.getString("DESTINATARIO"));
			infoGralBean.setNumCalle(dbMan.getString("CALLE_NUM"));
			infoGralBean.setColonia(dbMan.getString("COLONIA"));
			infoGralBean.setDelegacion(dbMan.getString("DELEG_MUNI"));
			infoGralBean.setCiudad(dbMan.getString("CIUDAD"));
			infoGralBean.setCodPostal(dbMan.getString("COD_POSTAL"));
			infoGralBean.setEstado(dbMan.getString("ESTADO"));
			infoGralBean.setTelefono(dbMan.getString("TELEF_PRINCIPAL"));
			infoGralBean.setTelefonoSec(dbMan.getString("TELEF_SECUNDARIO"));
			infoGralBean.setComent(dbMan.getString("COMENTARIO"));
		}
	}

	/**
	 * Metodo usado para obtener informacion del Apoderado del cliente
	 * @param visionNumber
	 * @return String
	 * @throws ImpGuiasEmbarqueException
	 */
	public String obtieneInfoApoderado(String visionNumber)throws ImpGuiasEmbarqueException{
		StringBuffer returnValue = new StringBuffer();
		String query = "";
		returnValue.append("");		
		query = PropsReader.getString("query.infoApod.reporte");
		LOGGER.info("Query Apoderado: "+query);

		dbMan.setPreparedStatement(query);
		dbMan.setString(1, visionNumber);

		dbMan.executeQueryPrd();
		// Returns an empty string when no row matches; a null APODERADO is appended as the text
		// "null".
		if(dbMan.next()){
			returnValue.append(dbMan.getString("APODERADO"));
		}
		return returnValue.toString();
	}

	/**
	 * Runs on dbMan2 so it can be called from llenaInfoGralBean while dbMan's result set is still
	 * being read. It returns an empty string when no row matches.
	 */
	public String obtieneUbicaciónAccesorio(String visionNumber)throws ImpGuiasEmbarqueException{
		StringBuffer returnValue = new StringBuffer();
                String query = "";
                returnValue.append("");	   
            query = PropsReader.getString("query.ubicacion.accesorios");
            LOGGER.info("Query Ubicacion: "+query);

            dbMan2.setPreparedStatement(query);
            dbMan2.setString(1, visionNumber);

            dbMan2.executeQueryPrd();
            if(dbMan2.next()){
                returnValue.append(dbMan2.getString("UBICACION"));
            }
		return returnValue.toString();
	}
	
	
	/**
	 * Metodo usado para obtener el lote asociado a la orden
	 * @param visionNumber
	 * @param opcion 
	 * @return String
	 * @throws ImpGuiasEmbarqueException
	 */
	public String obtieneInfoLote(String visionNumber,String opcion)throws ImpGuiasEmbarqueException{
		StringBuffer returnValue = new StringBuffer();
		String query = "";
		returnValue.append("");
		// The accessory lot query binds one parameter; the general lot query has two placeholders,
		// and both take the vision number.
		if(opcion.equals("1")){
			query = PropsReader.getString("query.lote.accesorios");
			dbMan.setPreparedStatement(query);
			dbMan.setString(1, visionNumber);
			
			dbMan.executeQueryPrd();
		}else{
			query = PropsReader.getString("query.infoLote.reporte");
			dbMan.setPreparedStatement(query);
			dbMan.setString(1, visionNumber);
			dbMan.setString(2, visionNumber);
			dbMan.executeQueryPrd();
		}
		// The query is logged after it has already run, in either branch.
		LOGGER.info("Query Lote: " + query);

		if(dbMan.next()){
			returnValue.append(dbMan.getString("LOTE"));
		}

		return returnValue.toString();
	}
	
	/**
	 * Metodo que se usa para obtener el tipo de pago en base a la orden de visión
	 * @param visionNumber
	 * @return String
	 * @throws ImpGuiasEmbarqueException
	 */
	public String obtieneInfoTipoPago(String visionNumber)throws ImpGuiasEmbarqueException{
		// Returns the TPAGO of the first matching row, or an empty string when none matches.
		StringBuffer returnValue = new StringBuffer();
		String query = "";
		returnValue.append("");
		query = PropsReader.getString("query.infoPago.reporte");
		LOGGER.info("Query Tipo de Pago: "+query);
		
		dbMan.setPreparedStatement(query);
		dbMan.setString(1, visionNumber);
		
		dbMan.executeQueryPrd();
		if(dbMan.next()){
			returnValue.append(dbMan.getString("TPAGO"));
		}
		
		return returnValue.toString();
	}
	
	/**
	 * Mandando como parametro el ID de una unidad de negocio se obtiene nombre e identificador de esta
	 * @param uniNegId
	 * @return Object[]
	 * @throws ImpGuiasEmbarqueException
	 */
	public Object[] obtieneInfoEmpUnidadNegocio(String uniNegId)throws ImpGuiasEmbarqueException{
		// Element 0 holds NOMBRE and element 1 holds IDEN; both stay null when no row matches.
		Object[] objUnidad = new Object[2];
		String query = PropsReader.getString("query.infoNego.reporte");		
		LOGGER.info("Query Empleado Unidad Negocio: "+query);
		
		dbMan.setPreparedStatement(query);
		dbMan.setString(1, uniNegId);
		
		dbMan.executeQueryPrd();
		if(dbMan.next()){
			objUnidad[0] = dbMan.getString("NOMBRE");
			objUnidad[1] = dbMan.getString("IDEN");
			
		}		
		return objUnidad;
	}
	
	public List<Object> obtieneDetalleEquipos(String vision, boolean IN)throws ImpGuiasEmbarqueException { 
		List<Object> lstEquipos = new ArrayList<Object>();
		EquiposBean eqBean= null;
		// The vision filter and ORDER BY 5 are appended, so the properties query must end in a
		// WHERE clause that an AND can extend.
		String query = PropsReader.getString("query.infoGral.equipos") +" AND VE.VISION_NUMBER = ? ORDER BY 5 ASC ";
		int id =0;
		LOGGER.info("Query Equipos: "+query);
		
		dbMan.setPreparedStatement(query);
		dbMan.setString(1, vision);
		
		dbMan.executeQueryPrd();
		while(dbMan.next()){
			eqBean = new EquiposBean();
			// Ids are consecutive from 1 in result order, e.g. three rows give "1", "2" and "3".
			id ++;
			eqBean.setId(id +"");
			eqBean.setModelo(dbMan.getString("MODELO"));
			eqBean.setImei(dbMan.getString("IMEI"));
			// A null REQUIERE_SIM becomes an empty string.
			eqBean.setNeedSIM(dbMan.getString("REQUIERE_SIM") != null  ?dbMan.getString("REQUIERE_SIM"):"");
			// For 'IN' orders the DN and UFMI are shown as "-" and the columns are not read. For
			// other orders UFMI is trimmed, and a null UFMI stays null.
			if(IN){
				eqBean.setDn("-");
				eqBean.setUfmi("-");
			}else{
				eqBean.setDn(dbMan.getString("DN"));
				eqBean.setUfmi(dbMan.getString("UFMI") != null ? dbMan.getString("UFMI").trim() : null);
			}			
			lstEquipos.add(eqBean); 
		}
		return lstEquipos;
	}
	
	public List<Object> obtieneDetalleAccesorios(String vision, boolean IN)throws ImpGuiasEmbarqueException { 
		List<Object> lstAccesorios = new ArrayList<Object>();
		EquiposBean eqBean= null;
		// Accessory rows are sorted by their third column and numbered from 1 like equipment rows;
		// only model, color and description are set on each bean.
		String query = PropsReader.getString("query.infoGral.accesorios") +" AND A.VISION_NUMBER= ? ORDER BY 3 ASC ";
		int id =0;
		LOGGER.info("Query Accesorios: "+query);
		
		dbMan.setPreparedStatement(query);		
		dbMan.setString(1, vision);
		
		dbMan.executeQueryPrd();
		while(dbMan.next()){
			eqBean = new EquiposBean();
			id ++;
			eqBean.setId(id +"");
			eqBean.setModelo(dbMan.getString("MODELO"));
			eqBean.setColor(dbMan.getString("COLOR"));
			eqBean.setDescripcion(dbMan.getString("DESCRIPCION"));			
			lstAccesorios.add(eqBean); 
		}
		return lstAccesorios;
	}
	
	/**
	 * Looks up a default value by system, API and parameter; returns null when no row matches,
	 * unlike the lookups above, which return an empty string.
	 */
	public String getParameterValue(String sistema,String api, String parametro)throws ImpGuiasEmbarqueException{
		String value = null;
		String query = "SELECT VALOR FROM VISION.VIS_VALORES_DEFAULT WHERE SISTEMA = ? AND API = ? AND PARAMETRO = ?";
		dbMan.setPreparedStatement(query);
		dbMan.setString(1, sistema);
		dbMan.setString(2, api);
		dbMan.setString(3, parametro);
		dbMan.executeQueryPrd();
		if(dbMan.next()){
			value  = dbMan.getString("VALOR");
		}
		return value;
	}
	
	
}
