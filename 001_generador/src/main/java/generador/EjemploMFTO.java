package generador;

import generador.dto.DocumentoSecundarioDTO;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Ejemplo de uso del generador, como lo llamaria una aplicacion:
 * EjemploMFTO salida.pdf nroAceptMFTO manifiesto.xml [bl.xml ...]
 * Se ejecuta con 001_generador como directorio de trabajo, porque el generador abre sus fuentes,
 * logos y glosas relativos a el.
 */
public class EjemploMFTO {

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("Uso: EjemploMFTO salida.pdf nroAceptMFTO manifiesto.xml [bl.xml ...]");
            System.exit(2);
        }
        Collection<DocumentoSecundarioDTO> documentosSecundarios = new ArrayList<DocumentoSecundarioDTO>();
        for (int i = 3; i < args.length; i++) {
            DocumentoSecundarioDTO bl = new DocumentoSecundarioDTO();
            bl.setDocumentoSecundario(Files.readString(Paths.get(args[i])));
            // Los archivos no traen estos datos, y obtener_detalle lee tipoCONS y fechaAceptacion
            // sin revisar null.
            bl.setTipobl("");
            bl.setTipoCONS("");
            bl.setFechaAceptacion("");
            documentosSecundarios.add(bl);
        }
        ByteArrayOutputStream pdf = new CreaDocPDF_MFTO().creaDocumentoPDF("MFTO", "1.0",
                Files.readString(Paths.get(args[2])), documentosSecundarios, args[1]);
        if (pdf == null) {
            System.err.println("No se genero el PDF: el XML del manifiesto o de un BL no se pudo leer");
            System.exit(1);
        }
        Files.write(Paths.get(args[0]), pdf.toByteArray());
        System.out.println("PDF generado: " + args[0]);
    }
}
