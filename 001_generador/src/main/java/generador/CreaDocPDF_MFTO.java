package generador;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import generador.dto.DocumentoSecundarioDTO;
import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;

import mfto.schema.Documento;
import mfto.schema.DocumentoType;

public class CreaDocPDF_MFTO {

    /**
     * Builds the manifest PDF in memory. documentosSecundarios must not be null and must hold only
     * DocumentoSecundarioDTO items, or the cast below fails.
     */
    public ByteArrayOutputStream creaDocumentoPDF(
            String tipoDocumento,
            String versionDocumento,
            String documentoPrincipal,
            Collection documentosSecundarios,
            String nroAceptMFTO
    ) throws Exception {
        // Landscape A4 with margins left 0, right 10, top 10, bottom 10.
        Document doc = new Document(PageSize.A4.rotate(), 0, 10, 10, 10);

        //ByteArrayOutputStream to receive the PDF
        ByteArrayOutputStream baosPDF = new ByteArrayOutputStream();

        PdfWriter docWriter = null;
        DocumentoType docMFTO = null;

        Documento documento;

        documento = UnmarhallStrXML_MFTO(documentoPrincipal);


        // When the main XML yields no document, no PDF is produced and callers get null.
        if (documento == null) {
            return null;
        }

        try {

            docWriter = PdfWriter.getInstance(doc, baosPDF);
            doc.addAuthor(getClass().getName());
            doc.addCreationDate();
            doc.addProducer();
            doc.addCreator(getClass().getName());

            docWriter.setPageSize(PageSize.A4);

            doc.open();


            // Any failure while adding content is only printed, so a partial PDF is still
            // returned.
            try {

                doc.add(obtener_Cabecera((DocumentoType) documento, nroAceptMFTO));
                if (documentosSecundarios.size() > 0) {
                    Iterator i_docSecundario = documentosSecundarios.iterator();
                    int contador = 0;
                    int totalReg = 0;

                    totalReg = documentosSecundarios.size();

                    while (i_docSecundario.hasNext()) {
                        DocumentoSecundarioDTO docSecundario = (DocumentoSecundarioDTO) i_docSecundario.next();
                        // contador is 1-based and passed with totalReg, so the first of 3 entries
                        // gets 1 and 3.
                        contador++;
                        doc.add(obtener_detalle((DocumentoType) documento, docSecundario, contador, totalReg));
                        // Marking the page as used makes newPage() break, giving each secondary
                        // document its own page.
                        docWriter.setPageEmpty(false);
                        doc.newPage();
                    }


                } else {
                    PdfPTable documentoMFTO = new PdfPTable(1);

                    PdfPCell cell_s2e = new PdfPCell(new Paragraph(""));
                    cell_s2e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s2e);

                    PdfPCell cell_s4e = new PdfPCell(new Paragraph(""));
                    cell_s4e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s4e);


                    Paragraph p_s4 = new Paragraph();
                    p_s4.add(new Chunk("El MFTO no posee BL's", getFontAviso()));

                    PdfPCell cell_s3e = new PdfPCell(new Paragraph(""));
                    cell_s3e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s3e);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (DocumentException dex) {
            // The partial buffer is cleared before null is returned; finally still closes the
            // document.
            baosPDF.reset();
            dex.printStackTrace();
            return null;
        } finally {
            if (doc != null) {
                //close the document
                doc.close();
            }
            if (docWriter != null) {
                //close the writer
                docWriter.close();
            }
        }

        // The buffer is only complete here, after close() has run in finally.
        return baosPDF;
    }

}
