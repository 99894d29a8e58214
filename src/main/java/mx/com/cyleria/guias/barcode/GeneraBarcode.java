/*
 * Turns a text value into a Code 39 barcode bitmap at 150 dpi, returning null when the input is
 * null, blank or the literal text null, or when building the image throws.
 */
package mx.com.cyleria.guias.barcode;

import java.awt.Image;

import org.apache.log4j.Logger;
import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapBuilder;
import org.krysalis.barcode4j.tools.UnitConv;

public class GeneraBarcode {

    private GeneraBarcode() {

    }

    private static final Logger LOGGER = Logger.getLogger(GeneraBarcode.class);

    public static Image generaBarcode(String strBarCodeAux) {
        Image imagen = null;
        try {
            String strBarCode = "";

            // A null argument or the text "null" (after trimming) leaves the value empty, so no
            // image is built.
            if (strBarCodeAux != null && !strBarCodeAux.trim().equals("null")) {
                strBarCode = strBarCodeAux.trim();
            }
            LOGGER.info("CADENA BARCODE: " + strBarCode);
            if (!"".equals(strBarCode.trim())) {
                Code39Bean bean = new Code39Bean();
                final int dpi = 150;
                // Module width is two dots at 150 dpi: dpi / 2 is 75 by integer division, 1/75
                // inch is about 0.0133 in, converted to roughly 0.339 mm.
                bean.setModuleWidth(UnitConv.in2mm(1.0f / (dpi / 2)));
                bean.setBarHeight(8.0);
                bean.setFontName("Times New Roman Bold");
                bean.setFontSize(3.30);
                bean.setWideFactor(2);
                bean.doQuietZone(false);

                imagen = BitmapBuilder.getImage(bean, strBarCode, dpi);

            }

        }
        catch (Exception e) {
            LOGGER.error("Error al generar el código de barras: " + e);
        }

        return imagen;
    }

}
