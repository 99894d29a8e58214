/*
 * Runs one report generation at once through test(), without starting the Quartz scheduler.
 */
package mx.com.cyleria.guias;

public class TestImpresionGuiasEmbarque {

    public static void main(String[] args) {
        ImpresionGuiasEmbarque.test();
    }

}
