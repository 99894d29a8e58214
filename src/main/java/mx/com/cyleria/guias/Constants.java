/*
 * Static strings shared by the package: a service URL and a service name.
 */
package mx.com.cyleria.guias;

public class Constants {

	public static String targetServiceASD = "http://services.ws.sasd.example/";
	public static String serviceServiceASD = "ServicesASDImplService";

}
