/*
 * Checks how main schedules the print job from properties/ConfigScheduler.properties. With an
 * interval set, it must start a Quartz cron job; with a blank interval, it must log error 208 and
 * create no scheduler.
 */
package mx.com.cyleria.guias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;

public class ImpresionGuiasEmbarqueTest {

	private static final Path CONFIG = Paths.get("properties/ConfigScheduler.properties");

	@Test
	public void mainProgramaElJobConElCronDelArchivo() throws Exception {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(CONFIG.toFile())) {
			props.load(in);
		}

		ImpresionGuiasEmbarque.main(new String[0]);

		// The Quartz factory returns the scheduler that main already created under the default
		// name, so the test inspects that live scheduler.
		Scheduler sched = new StdSchedulerFactory().getScheduler();
		try {
			CronTrigger trigger = (CronTrigger) sched.getTrigger("micronTrigger", "DEFAULT");
			// The interval is used as minutes: a value of 5 gives 0 0/5 * * * ?, which fires at
			// second 0 of every fifth minute.
			assertEquals("0 0/" + props.getProperty("tiempo.ejecuta.impresion") + " * * * ?", trigger.getCronExpression());
			assertEquals(ImpresionGuiasEmbarque.class, sched.getJobDetail("miJob", "DEFAULT").getJobClass());
			assertTrue(sched.isStarted());
		} finally {
			// Shutting down here lets the second test find no scheduler at all, whichever order
			// the tests run in.
			sched.shutdown();
		}
	}

	@Test
	public void sinIntervaloRegistraError208YNoPrograma() throws Exception {
		byte[] original = Files.readAllBytes(CONFIG);
		StringWriter log = new StringWriter();
		Logger.getLogger(ImpGuiasEmbarqueException.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		try {
			Files.write(CONFIG, "tiempo.ejecuta.impresion=\n".getBytes());

			ImpresionGuiasEmbarque.main(new String[0]);
		} finally {
			Files.write(CONFIG, original);
			Logger.getLogger(ImpGuiasEmbarqueException.class).removeAllAppenders();
		}

		assertTrue(log.toString(), log.toString().contains("#208#"));
		assertTrue(new StdSchedulerFactory().getAllSchedulers().isEmpty());
	}
}
