/*
 * Runs CreaDocPDF_MFTO.creaDocumentoPDF on the sample manifest and BL files, reads the PDF back
 * with PdfReader and PdfTextExtractor, and checks the text of its pages. The tests cover four
 * cases: the full sample with two BLs, a header with no BLs, one BL with a consignee type and no
 * observations, and unreadable XML, which must give null.
 */
package generador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import generador.dto.DocumentoSecundarioDTO;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Runs from 001_generador, as the generator needs: the sample XML in ejemplo/ is the test data. */
class CreaDocPDF_MFTOTest {

    /**
     * The path is relative to the working directory, so the files in ejemplo/ are not found if the
     * test runs from elsewhere.
     */
    private static String ejemplo(String archivo) throws Exception {
        return Files.readString(Paths.get("ejemplo", archivo));
    }

    /**
     * Only the XML and tipoCONS differ between tests; tipobl and the acceptance date are empty
     * strings, not null.
     */
    private static DocumentoSecundarioDTO bl(String xml, String tipoCONS) {
        DocumentoSecundarioDTO dto = new DocumentoSecundarioDTO();
        dto.setDocumentoSecundario(xml);
        dto.setTipobl("");
        dto.setTipoCONS(tipoCONS);
        dto.setFechaAceptacion("");
        return dto;
    }

    /** The text of each page, its white space folded to single spaces. */
    private static List<String> paginas(String manifiesto, List<DocumentoSecundarioDTO> bls) throws Exception {
        // The number passed here appears in the header as "#MFTO 1234567", which the first test
        // checks.
        ByteArrayOutputStream pdf = new CreaDocPDF_MFTO().creaDocumentoPDF("MFTO", "1.0", manifiesto, bls, "1234567");
        PdfReader reader = new PdfReader(pdf.toByteArray());
        PdfTextExtractor extractor = new PdfTextExtractor(reader);
        List<String> paginas = new ArrayList<String>();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            // PdfReader counts pages from 1. Folding runs of spaces and line breaks lets a check
            // such as "MANIFIESTO MARITIMO" match however the PDF split the text.
            paginas.add(extractor.getTextFromPage(i).replaceAll("\\s+", " "));
        }
        return paginas;
    }

    @Test
    void manifiestoDeEjemploConSusDosBL() throws Exception {
        List<String> paginas = paginas(ejemplo("manifiesto.xml"),
                List.of(bl(ejemplo("bl1.xml"), ""), bl(ejemplo("bl2.xml"), "")));
        String primera = paginas.get(0);
        String ultima = paginas.get(paginas.size() - 1);
        String todo = String.join(" ", paginas);

        for (String texto : new String[] {"MANIFIESTO MARITIMO", "Ingreso", "#MFTO 1234567", "PACIFIC STAR",
                "[CL] - CHILE", "AGENCIA MARITIMA DEL SUR LTDA.", "1/2 SHAVAP2020001"}) {
            assertTrue(primera.contains(texto), texto);
        }
        // each BL starts a new page
        assertTrue(ultima.contains("2/2 SHAVAP2020002"), ultima);
        // Catches the second BL also appearing on the first page, which the check on the last page
        // alone would miss.
        assertFalse(primera.contains("SHAVAP2020002"));
        // a glosa from each data file, a container with its seals
        for (String texto : new String[] {"[FCL/FCL] - Contenedor completo en origen y en destino",
                "[LINER] - Servicio regular de línea", "[I] - Ingreso", "[10] Caja", "[21] Maquinaria",
                "CN : CHINA", "MSKU 1234567-8/C", "CN778801 - PERNO NAVIERA", "AD554400 - CABLE ADUANA",
                "CLASE: 3 1263", "GH FL-30-2211", "LSJW74U38KZ000303", "Nro Referencia Madre: OOLU2020000777"}) {
            assertTrue(todo.contains(texto), texto);
        }
    }

    @Test
    void cabeceraSinBL() throws Exception {
        // Both replace calls depend on the exact attribute text in manifiesto.xml; if that text
        // changes, they do nothing and the assertions below fail.
        String salida = ejemplo("manifiesto.xml").replace("tipo-manifiesto=\"I\"", "tipo-manifiesto=\"S\"")
                .replace("bandera-nave=\"CL\"", "bandera-nave=\" \"");
        List<String> paginas = paginas(salida, List.of());

        assertEquals(1, paginas.size());
        String texto = paginas.get(0);
        assertTrue(texto.contains("Salida") && !texto.contains("Ingreso"), texto);
        assertTrue(texto.contains("[(DESCONOCIDO)] -"), texto);
        assertTrue(texto.contains("El MFTO no posee BL's"), texto);
    }

    @Test
    void detalleDeUnBL() throws Exception {
        // (?s) lets .* cross line breaks, and the greedy match removes everything from the first
        // opening tag to the last closing tag.
        String sinObservaciones = ejemplo("bl1.xml").replaceAll("(?s)<Observaciones>.*</Observaciones>", "");
        String texto = String.join(" ", paginas(ejemplo("manifiesto.xml"), List.of(bl(sinObservaciones, "FF"))));

        assertTrue(texto.contains("CONS: Consignatario (Freight Forwarder)"), texto);
        assertTrue(texto.contains("Observaciones [Sin información]"), texto);
    }

    @Test
    void xmlMalFormado() throws Exception {
        // A truncated manifest cannot be parsed, and the method must return null for it.
        assertNull(new CreaDocPDF_MFTO().creaDocumentoPDF("MFTO", "1.0", "<Documento tipo-manifiesto=\"I\">",
                List.of(), "1234567"));
        // a BL that cannot be read gives no PDF, not the header alone
        assertNull(new CreaDocPDF_MFTO().creaDocumentoPDF("MFTO", "1.0", ejemplo("manifiesto.xml"),
                List.of(bl(ejemplo("bl1.xml"), ""), bl("<Documento", "")), "1234567"));
    }
}
