package mx.com.cyleria.guias;

import mx.com.cyleria.guias.exception.ImpGuiasEmbarqueException;
import mx.com.cyleria.guias.service.ImpGuiasEmbarqueService;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.quartz.CronTrigger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.SchedulerFactory;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Quartz creates a new instance for every firing through the implicit public no-arg constructor,
 * so no per-run state can live in instance fields.
 */
public class ImpresionGuiasEmbarque implements Job {

	private static final Logger logger = Logger.getLogger(ImpresionGuiasEmbarque.class);

	/**
	 * Metodo que se ejecuta cada vez que se lanza el Job definido en el
	 * scheduler de Quartz.
	 * 
	 * @param context
	 *            Contexto
	 * @throws JobExecutionException
	 *             jobException
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// Errors are caught and logged inside generaReporte, so Quartz never receives a
		// JobExecutionException and later firings still run.
		generaReporte();
	}

	/**
	 * Inicia el proceso previo a la impresion del reporte.
	 * 
	 * @param args
	 *            Arreglo de argumentos
	 */
	public static void main(String[] args) {
		try {
			// Logging is configured before the scheduler starts so that startup errors reach the
			// configured appenders.
			configuraLogger();
			initScheduler();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Metodo que se utiliza para realizar pruebas locales.
	 */
	public static void test() {
		try {
			configuraLogger();
			generaReporte();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Configura el uso del log4j para el logger definido.
	 */
	private static void configuraLogger() {
		// This relative path resolves against the working directory the process is launched from.
		String fileConfig = "properties/BasicConfigurator.properties";
		PropertyConfigurator.configure(fileConfig);
	}

	/**
	 * Inicializa el scheduler basado en la cadena (cron) obtenida del
	 * servicio.
	 */
	private static void initScheduler() {
		try {
			// The cron string is fetched before the scheduler exists, so if the service call fails
			// nothing is started.
			String cadCron = obtieneCadenaCronScheduler();
			logger.info("VERSION GUIAS RFC 1711C0349 | MTO_BATCHSG_CR38_REPRINT_OF_CONTRACT | Guia Embarque 1.0");
			// A malformed cron expression throws here, before any scheduler exists; the error is
			// logged and nothing is started.
			Trigger trigger = new CronTrigger("micronTrigger", "DEFAULT", cadCron);
			SchedulerFactory schedFact = new StdSchedulerFactory();
			Scheduler sched = schedFact.getScheduler();
			sched.start();
			JobDetail job = new JobDetail("miJob", "DEFAULT", ImpresionGuiasEmbarque.class);
			sched.scheduleJob(job, trigger);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Genera el reporte de Guias de Embarque.
	 */
	private static void generaReporte() {
		try {
			boolean boFin = ImpGuiasEmbarqueService.boFin;
			logger.info("\u00bfSE ESTAN GENERANDO GUIAS DE EMBARQUE EN ESTE MOMENTO?: " + boFin);

			// A new generation starts only while the service's static flag is false; otherwise
			// this firing only logs and returns.
			if (boFin) {
				logger.info("GENERANDO GUIAS DE EMBARQUE");
			} else {
				logger.info("INICIANDO  PROCESO DE GENERACION DE GUIAS DE EMBARQUE");
				ImpGuiasEmbarqueService guiasEmbService = new ImpGuiasEmbarqueService();
				guiasEmbService.generaReporte();
				logger.info("TERMINANDO PROCESO DE GENERACION DE GUIAS DE EMBARQUE");

			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Obtiene la cadena (cron) que configura la ejecucion del job.
	 * 
	 * @return String Cadena
	 * @throws ImpGuiasEmbarqueException
	 *             Error
	 */
	private static String obtieneCadenaCronScheduler() throws ImpGuiasEmbarqueException {
		return ImpGuiasEmbarqueService.obtieneIntervaloTiempoScheduler();
	}

}
