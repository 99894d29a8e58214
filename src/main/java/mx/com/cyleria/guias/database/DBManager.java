package mx.com.cyleria.guias.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import mx.com.cyleria.guias.bundle.ConfigDBProps;
import mx.com.cyleria.guias.bundle.PropsReader;
import mx.com.cyleria.guias.exception.DBManagerException;

import org.apache.log4j.Logger;

/**
 * Clase que se encarga de todas las funcionalidades relacionadas con la
 * comunicación y ejecución de operaciones en la base de datos.
 * 
 */

public class DBManager {

	// Logger
	private static final Logger LOGGER = Logger.getLogger(DBManager.class);

	/**
	 * One connection, statement and result set are held per instance, so an instance serves one
	 * query sequence at a time.
	 */
	private Connection conn;
	private transient PreparedStatement prdStatement;
	private transient ResultSet resultSet;
	/**
	 * Query timeout in seconds, applied to every statement created by setPreparedStatement.
	 */
	private static final int TIME = 90;
	private final transient ConfigDBProps config = new ConfigDBProps();
	private final transient String url = config.getString("db.url");
	private final transient String user = config.getString("db.user");
	private final transient String password = config.getString("db.password");
	
	/**
	 * Se encarga de crear una nueva conexión con la base de datos.
	 * 
	 * @return Connection, conexión a la base de datos.
	 * @throws DBManagerException
	 */
	public Connection createConnection() throws DBManagerException {

		LOGGER.info("---------->> CREANDO CONEXIÓN");

		try {
			// The connection is kept in the field as well as returned; a later call replaces it
			// without closing the earlier one.
			conn = DriverManager.getConnection(url, user, password);
			LOGGER.info("---------->> CONEXIÓN CREADA");
		} catch (SQLException e) {
			LOGGER.error("No se pudo crear la conexión!!! " + e.getMessage());
			throw new DBManagerException(101, e);
		}
		return conn;
	}

	/**
	 * Cierra la conexión con la base de datos; los errores se registran en el
	 * log.
	 */
	public void closeConnection() {

		LOGGER.info("---------->> CERRANDO CONEXIÓN");

		// The result set and statement are closed before the connection, which is closed even when
		// they fail. Any failure is logged with message 102 and not thrown, so callers never get an
		// exception from this method.
		try {
			try {
				closeResultSet();
				closePrdStatement();
			} finally {
				if (null != conn) {
					conn.close();
					LOGGER.info("---------->> CONEXIÓN CERRADA");
				}
			}
		} catch (Exception e) {
			LOGGER.error(PropsReader.getString("DBManagerProps", 102 + ""), e);
		}
	}

	/**
	 * Se encarga de invocar al método prepareStatement del objeto conn.
	 * 
	 * @param vquery
	 *            , consulta a ejecutar
	 * @throws DBManagerException
	 */
	public void setPreparedStatement(String vquery) throws DBManagerException {

		try {
			// Needs conn from createConnection or setConn first. The held statement is closed,
			// with its result set, before it is replaced.
			closePrdStatement();
			prdStatement = conn.prepareStatement(vquery);
			// A timeout failure arrives here as code 104 and is wrapped again as 103, with the 104
			// exception as its cause.
			this.setPreparedQryTimeOut(TIME);
		} catch (Exception e) {
			throw new DBManagerException(103, e);
		}
	}

	/**
	 * Se encarga de llamar al método setQueryTimeout del objeto
	 * preparedStatement.
	 * 
	 * @param time
	 *            , tiempo de espera
	 * @throws DBManagerException
	 */
	public void setPreparedQryTimeOut(int time) throws DBManagerException {
		try {
			prdStatement.setQueryTimeout(time);
		} catch (Exception e) {
			throw new DBManagerException(104, e);
		}

	}

	/**
	 * Se encarga de llamar al método setString del objeto preparedStatement.
	 * 
	 * @param index
	 *            , número de Bind
	 * @param vValue
	 *            , valor a asignar
	 * @throws DBManagerException
	 */
	public void setString(int index, String vValue) throws DBManagerException {

		

		try {
			// JDBC bind indexes start at 1. In message 105 the value is argument {0} and the index
			// is argument {1}.
			prdStatement.setString(index, vValue);

		} catch (Exception e) {
			throw new DBManagerException(105, new Object[] {
					vValue,
					Integer.toString(index) }, e);

		}
	}

	/**
	 * Cierra el preparedstatement.
	 * 
	 * @throws DBManagerException
	 */
	public void closePrdStatement() throws DBManagerException {
		try {
			if (null != prdStatement) {
				prdStatement.close();
			}
		} catch (Exception e) {
			throw new DBManagerException(106, e);
		}
	}

	/**
	 * Ejecuta la consulta en la base de datos.
	 * 
	 * @throws DBManagerException
	 */
	public void executeQueryPrd() throws DBManagerException {

		try {
			// Replaces the held result set; next, getString and getLong read from it.
			resultSet = prdStatement.executeQuery();
		} catch (Exception e) {
			throw new DBManagerException(107, e);
		}
	}

	/**
	 * Cierra el ResultSet asociado.
	 * 
	 * @throws DBManagerException
	 */
	public void closeResultSet() throws DBManagerException {
		try {
			if (null != resultSet) {
				resultSet.close();
			}
		} catch (Exception e) {
			throw new DBManagerException(108, e);
		}
	}

	/**
	 * Avanza al siguiente registro en la consulta.
	 * 
	 * @return boolean.
	 * @throws DBManagerException
	 */
	public boolean next() throws DBManagerException {
		try {
			// Fails with 109 when no query has been run and no result set has been set.
			return this.resultSet.next();
		} catch (Exception e) {
			throw new DBManagerException(109, e);
		}
	}

	/**
	 * Obtiene el string de la columna especificada por parámetro en la
	 * consulta.
	 * 
	 * @param campo
	 *            , columna
	 * @return String, valor de la columna especificada por parámetro.
	 * @throws DBManagerException
	 */
	public String getString(final String campo) throws DBManagerException {
		try {
			// Returns null for an SQL NULL. A failure uses code 110 with the column name as
			// argument {0}.
			return this.resultSet.getString(campo);
		} catch (Exception e) {
			try {
				Thread.sleep(100);

			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
				throw new DBManagerException(110, new Object[] { campo }, ie);
			}
			throw new DBManagerException(110, new Object[] { campo }, e);
		}
	}

	/**
	 * Obtiene el número entero largo de la columna especificada por parámetro
	 * en la consulta.
	 * 
	 * @param campo
	 *            , columna
	 * @return long, valor de la columna especificada por parámetro.
	 * @throws DBManagerException
	 */
	public long getLong(final String campo) throws DBManagerException {
		try {
			// An SQL NULL reads as 0; getResultSet().wasNull() tells the two apart. Failures share
			// code 110 with getString.
			return this.resultSet.getLong(campo);
		} catch (Exception e) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
				throw new DBManagerException(110, new Object[] { campo }, ie);
			}
			throw new DBManagerException(110, new Object[] { campo }, e);
		}
	}

	/**
	 * @return Connection, conexión con la base de datos.
	 */
	public Connection getConn() {
		return conn;
	}

	/**
	 * @param conn
	 *            , asigna la conexión con la base de datos.
	 */
	public void setConn(Connection conn) {
		this.conn = conn;
	}

	/**
	 * @return ResultSet
	 */
	public ResultSet getResultSet() {
		return resultSet;
	}

	/**
	 * @param resultSet
	 *            , asigna el ResultSet.
	 */
	public void setResultSet(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

}
