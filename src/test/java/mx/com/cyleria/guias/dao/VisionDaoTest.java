/*
 * Drives the DAO layer against a live database through DBManager. It lists guides per fulfillment
 * and opcion, checks their order and field mapping, marks them printed, and checks the migration
 * suffix rules. Before each test the data script runs again and the migration config is reloaded.
 * This matters because one test marks guides printed and another deletes the SUFIJOS row, and both
 * changes would otherwise leak into later tests.
 */
package mx.com.cyleria.guias.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.cyleria.guias.bean.EquiposBean;
import mx.com.cyleria.guias.bean.InfoGralBean;
import mx.com.cyleria.guias.bsn.BsnMigracionEvolution;
import mx.com.cyleria.guias.database.DBManager;
import mx.com.cyleria.guias.exception.DBManagerException;

import org.junit.Before;
import org.junit.Test;

/**
 * The DAO layer against the local PostgreSQL, with the schema of src/main/resources/vision.sql
 * and the rows of src/test/resources/vision-datos.sql.
 */
public class VisionDaoTest {

	@Before
	public void cargaDatos() throws Exception {
		ejecuta(new String(Files.readAllBytes(Paths.get("src/test/resources/vision-datos.sql")), StandardCharsets.UTF_8));
		new BsnMigracionEvolution().cargaConfigMigraciones();
	}

	/**
	 * Runs the whole script as one statement on a fresh connection, and closes the connection in
	 * finally even if the SQL fails.
	 */
	private static void ejecuta(String sql) throws Exception {
		DBManager db = new DBManager();
		try {
			db.createConnection().createStatement().execute(sql);
		} finally {
			db.closeConnection();
		}
	}

	@Test
	public void obtieneGuiasLasMarcaImpresasYYaNoSeListan() throws Exception {
		assertEquals("MIG;MT;MIS", BsnMigracionEvolution.TYPE_MIG_SUFFIX);
		assertEquals("MIGRACION A OTRA TECNOLOGIA", BsnMigracionEvolution.MIS_COMMENT);

		List guias = new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "0");
		// Opcion 0 of FF_PRUEBA lists T-100 to T-103 and T-106 in this order. T-104 and T-105 are
		// absent here and turn up under opcion 1 and 2.
		assertEquals(Arrays.asList("T-100", "T-101", "T-102", "T-103", "T-106"), visionNumbers(guias));
		InfoGralBean guia = (InfoGralBean) guias.get(1);
		assertEquals("JUAN PEREZ", guia.getDestinatario());
		assertEquals("REFORMA 120", guia.getNumCalle());
		assertEquals("APOD 101", guia.getApoderado());
		assertEquals("L-101", guia.getLote());
		assertEquals("CONTADO", guia.getTipoPago());
		assertEquals("ANA LOPEZ", guia.getNomVendedor());
		assertEquals("IDEN-C1", guia.getIdenCoord());
		assertEquals("RACK 2", guia.getUbicacion());
		assertEquals(Long.valueOf(2), guia.getNumCajas());
		EquiposBean equipo = guia.getReporteEquipos().get(0);
		assertEquals("SAMSUNG A15", equipo.getModelo());
		assertEquals("5510000010", equipo.getDn());
		assertEquals("52*101*1", equipo.getUfmi());

		InfoGralBean accesorios = (InfoGralBean) new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "1").get(0);
		assertEquals("T-104", accesorios.getVisionNumber());
		assertEquals("RACK 5", accesorios.getUbicacion());
		assertEquals("L-104", accesorios.getLote());
		assertEquals(2, accesorios.getReporteEquipos().size());
		assertEquals("FUNDA RIGIDA", accesorios.getReporteEquipos().get(1).getDescripcion());

		// Marks the guides just read as printed. Afterwards T-101 is no longer pending, while
		// guides left out of that list, such as T-104, T-105 and T-200, still are.
		new ImpGuiasEmbarqueDao(guias).actualizaGuiaAimpresa();

		List pendientes = pendientes();
		assertFalse(pendientes.contains("T-101"));
		assertTrue(pendientes.containsAll(Arrays.asList("T-104", "T-105", "T-200")));
		assertTrue(new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_NO_EXISTE", "0").isEmpty());
	}

	@Test
	public void cadaOpcionFiltraSusOrdenesYLasInSeListanAlFinal() throws Exception {
		// As the test name says, guides of IN orders, here T-103 and T-106, come after the others
		// in each opcion.
		assertEquals(Arrays.asList("T-104", "T-103", "T-106"),
				visionNumbers(new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "1")));
		List sinActivar = new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "2");
		assertEquals(Arrays.asList("T-101", "T-102", "T-105", "T-103", "T-106"), visionNumbers(sinActivar));
		// no accessory location for equipment: the order's creator stands in
		assertEquals("ALMACEN", ((InfoGralBean) sinActivar.get(0)).getUbicacion());
		assertNull(((InfoGralBean) sinActivar.get(2)).getReporteEquipos().get(1).getUfmi());
	}

	@Test
	public void sufijosDeMigracionYMIS() throws Exception {
		// Matching trims spaces and ignores case, and a null suffix is simply no match.
		assertTrue(BsnMigracionEvolution.esSufijoMigracion(" mt "));
		assertFalse(BsnMigracionEvolution.esSufijoMigracion("NV"));
		assertFalse(BsnMigracionEvolution.esSufijoMigracion(null));
		assertTrue(BsnMigracionEvolution.esSufijoMIS(" mis "));
		assertFalse(BsnMigracionEvolution.esSufijoMIS("MT"));

		// With the SUFIJOS row gone and the config reloaded, MT stops counting as a migration
		// suffix and T-100 drops out of opcion 0.
		ejecuta("DELETE FROM VISION.VIS_VALORES_DEFAULT WHERE PARAMETRO = 'SUFIJOS'");
		new BsnMigracionEvolution().cargaConfigMigraciones();
		assertFalse(BsnMigracionEvolution.esSufijoMigracion("MT"));
		assertEquals(Arrays.asList("T-101", "T-102", "T-103", "T-106"),
				visionNumbers(new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "0")));
	}

	@Test
	public void columnaIlegibleConElHiloInterrumpidoLanzaLaExcepcion() throws Exception {
		DBManager db = new DBManager();
		try {
			db.createConnection();
			new InfoReporteDao(db).obtieneVisNumber();
			// With the thread interrupted, reading an unknown column must throw
			// DBManagerException. Thread.interrupted then both checks and clears the flag, so it
			// does not leak into later tests.
			Thread.currentThread().interrupt();
			db.getString("NO_EXISTE");
			fail();
		} catch (DBManagerException e) {
			assertTrue(Thread.interrupted());
		} finally {
			db.closeConnection();
		}
	}

	@Test
	public void ordenInMuestraGuionesYOrdenMISAgregaElComentario() throws Exception {
		List guias = new ImpGuiasEmbarqueDao().obtieneInfoReporte("FF_PRUEBA", "0");

		// Index 2 is T-102, a MIS order, whose comment gets the MIS text appended after a pipe.
		InfoGralBean mis = (InfoGralBean) guias.get(2);
		assertEquals("FRAGIL | MIGRACION A OTRA TECNOLOGIA", mis.getComent());

		// Index 3 is T-103, an IN order, whose dn and ufmi read as dashes.
		InfoGralBean in = (InfoGralBean) guias.get(3);
		assertTrue(in.isIN());
		EquiposBean equipoIn = in.getReporteEquipos().get(0);
		assertEquals("-", equipoIn.getDn());
		assertEquals("-", equipoIn.getUfmi());

		// Index 0 is T-100, a migration order that is not IN and keeps its real IMEI.
		InfoGralBean migracion = (InfoGralBean) guias.get(0);
		assertFalse(migracion.isIN());
		assertEquals("356000000000001", migracion.getReporteEquipos().get(0).getImei());
	}

	private static List pendientes() throws Exception {
		DBManager db = new DBManager();
		try {
			db.createConnection();
			return new InfoReporteDao(db).obtieneVisNumber();
		} finally {
			db.closeConnection();
		}
	}

	/**
	 * The DAO returns a raw List, so each element is cast to InfoGralBean.
	 */
	private static List<String> visionNumbers(List guias) {
		List<String> numeros = new ArrayList<String>();
		for (Object guia : guias) {
			numeros.add(((InfoGralBean) guia).getVisionNumber());
		}
		return numeros;
	}
}
