/*
 * Turns a maritime manifest held as an XML string, plus a collection of DTOs that each carry one
 * bill of lading (BL) as XML, into a landscape A4 PDF returned in a byte buffer. creaDocumentoPDF
 * parses the manifest with UnmarshallStrXML_MFTO, writes the obtener_Cabecera header table, then
 * one obtener_detalle table per BL, each followed by a page break. Each detail call parses its BL
 * through UnmarshallStrXML_BL and the carga* helpers. getFormularioMFTO lays out the same content
 * as one table. Fonts and logos load from src paths relative to the working directory. In
 * creaDocumentoPDF, parse and layout failures are printed and end as a null result.
 */
package generador;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;
import bl.schema.ObjectFactory;
import generador.dto.DocumentoSecundarioDTO;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import mfto.schema.Documento;
import mfto.schema.DocumentoType;

/**
 * Has no fields, so every method works only from its arguments and from the font, image and
 * properties files it reads; results depend on the process working directory. The only public
 * entry point is creaDocumentoPDF. The private helpers fall into three groups: table builders, XML
 * parsers and font factories.
 */
public class CreaDocPDF_MFTO {

    /**
     * Returns the PDF bytes in a ByteArrayOutputStream, or null when the manifest XML does not
     * parse or any step of adding content throws. nroAceptMFTO is printed as the manifest number
     * in the header. Each element of documentosSecundarios must be a DocumentoSecundarioDTO. The
     * iteration order sets the page order and the n/total label of each BL.
     */
    public ByteArrayOutputStream creaDocumentoPDF(
            String tipoDocumento,
            String versionDocumento,
            String documentoPrincipal,
            Collection documentosSecundarios,
            String nroAceptMFTO
    ) throws Exception {
        // A4.rotate() swaps the A4 sides to give a landscape page. The four numbers are the left,
        // right, top and bottom margins in points, so content starts at the left edge of the page
        // while the other sides keep 10 points.
        Document doc = new Document(PageSize.A4.rotate(), 0, 10, 10, 10);

        //ByteArrayOutputStream to receive the PDF
        ByteArrayOutputStream baosPDF = new ByteArrayOutputStream();

        // Declared outside the try so the finally block can see it. It stays null if
        // PdfWriter.getInstance throws, and the null check in finally allows for that case.
        PdfWriter docWriter = null;

        Documento documento;

        // The manifest is parsed before any PDF object is bound to the buffer, so an unparseable
        // manifest costs nothing further. UnmarshallStrXML_MFTO catches its own exceptions and
        // signals failure by returning null, which the next check handles.
        documento = UnmarshallStrXML_MFTO(documentoPrincipal);


        // This early return happens before the try, so neither close in the finally block runs.
        // doc was created but never opened, and the buffer is still empty.
        if (documento == null) {
            return null;
        }

        try {

            // Binds the document to the in-memory buffer; every byte written from here on lands in
            // baosPDF, which the catch blocks reset on failure.
            docWriter = PdfWriter.getInstance(doc, baosPDF);
            // Author and creator both record this class's fully qualified name. addCreationDate
            // stamps the moment of generation, and addProducer records the library's own producer
            // string.
            doc.addAuthor(getClass().getName());
            doc.addCreationDate();
            doc.addProducer();
            doc.addCreator(getClass().getName());

            docWriter.setPageSize(PageSize.A4);

            // Elements can only be added once the document is open; before this point iText
            // accepts metadata only.
            doc.open();


            // Any failure while adding content clears the partial buffer and returns null, as a
            // DocumentException does.
            try {

                // The header comes first so it sits at the top of the first page. It is built from
                // the parsed manifest plus the caller's acceptance number, which is not read from
                // the XML.
                doc.add(obtener_Cabecera(documento, nroAceptMFTO));
                // A null collection throws here. Because this is inside the inner try, the
                // exception becomes a reset buffer and a null return rather than escaping. An
                // empty collection takes the else branch and prints a notice instead.
                if (documentosSecundarios.size() > 0) {
                    Iterator i_docSecundario = documentosSecundarios.iterator();
                    // contador counts BLs from 1 and totalReg holds the collection size, so the
                    // second of three DTOs is labelled 2/3 in its detail table.
                    int contador = 0;
                    int totalReg = 0;

                    totalReg = documentosSecundarios.size();

                    while (i_docSecundario.hasNext()) {
                        // The cast throws ClassCastException for any other element type, and the
                        // inner catch reports that as a null result.
                        DocumentoSecundarioDTO docSecundario = (DocumentoSecundarioDTO) i_docSecundario.next();
                        contador++;
                        // obtener_detalle parses this BL's own XML. When that parse fails, the
                        // resulting null is dereferenced inside the builder and the exception
                        // reaches the inner catch, so no PDF is returned for the whole manifest.
                        doc.add(obtener_detalle(documento, docSecundario, contador, totalReg));
                        // iText ignores newPage on a page it considers empty. Marking the page as
                        // used forces the break, so the following BL always starts on a fresh
                        // page. The call also runs after the last BL.
                        docWriter.setPageEmpty(false);
                        doc.newPage();
                    }


                } else {
                    // With no BLs, a one-column, borderless table holds two empty spacer rows and
                    // then the notice in the large bold warning font. The PDF therefore still has
                    // a body under the header.
                    PdfPTable documentoMFTO = new PdfPTable(1);

                    PdfPCell cell_s2e = new PdfPCell(new Paragraph(""));
                    cell_s2e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s2e);

                    PdfPCell cell_s4e = new PdfPCell(new Paragraph(""));
                    cell_s4e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s4e);


                    Paragraph p_s4 = new Paragraph();
                    p_s4.add(new Chunk("El MFTO no posee BL's", getFontAviso()));

                    PdfPCell cell_s3e = new PdfPCell(p_s4);
                    cell_s3e.setBorder(Rectangle.NO_BORDER);
                    documentoMFTO.addCell(cell_s3e);
                    doc.add(documentoMFTO);
                }
            } catch (Exception ex) {
                // Discards the bytes already written so no partial PDF can be read from the
                // buffer; the returned null is what the caller must check. The finally block still
                // closes the document and writer afterwards.
                baosPDF.reset();
                ex.printStackTrace();
                return null;
            }

        } catch (DocumentException dex) {
            // Catches failures of getInstance and open, which run outside the inner try. Handling
            // matches the inner catch: reset the buffer, print the error, return null.
            baosPDF.reset();
            dex.printStackTrace();
            return null;
        } finally {
            // Runs on every exit from the try, including both null returns, so the document and
            // writer are closed whether or not content was added.
            if (doc != null) {
                //close the document
                doc.close();
            }
            if (docWriter != null) {
                //close the writer
                docWriter.close();
            }
        }

        // Closing a ByteArrayOutputStream has no effect, so the bytes written before the writer
        // closed it stay readable through toByteArray or writeTo.
        return baosPDF;
    }


	/**
	 * Builds the header and every BL into one outer table, 95% of the page width, rather than one
	 * table per page. After the header, each BL adds a spacer, a three-cell summary row and an
	 * eight-column participants-and-items grid. Each BL is parsed here with UnmarshallStrXML_BL; a
	 * parse failure leaves documentoBL null, and the first getter call on it throws out of this
	 * method.
	 */
	private PdfPTable getFormularioMFTO(DocumentoType docMFTO, Collection documentosSecundarios, String nroAceptMFTO) throws DocumentException, MalformedURLException, IOException {

		PdfPTable documentoMFTO = new PdfPTable(1);
		documentoMFTO.setWidthPercentage(95.0F);

		// Fecha
		Date ahora = Calendar.getInstance().getTime();
		// The timestamp is the generation time, not a manifest date. The pattern dd/MM/yyyy HH:mm
		// uses a 24-hour clock and the JVM's default time zone.
		SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String fechaActual = formateador.format(ahora);

		// 1. Tipo Manifiesto
		String mfto_TipoManifiesto = "";
		if ("I".equals(docMFTO.getTipoManifiesto().toUpperCase())) {
			mfto_TipoManifiesto = "Ingreso";
		}
		if ("S".equals(docMFTO.getTipoManifiesto().toUpperCase())) {
			mfto_TipoManifiesto = "Salida";
		}

		// 2. AGN
		String partic_nombre = "";
		String partic_nombres = "";
		// Keeps the nombres of the first participant whose role is AGN. The names are assigned
		// before the test, so when no role matches, the loop ends holding the last participant's
		// names: roles EMB with names A and REP with names B give B. An empty list leaves the
		// string empty.
		Iterator it_Participaciones = docMFTO.getParticipaciones().getParticipacion().iterator();
		DocumentoType.ParticipacionesType.ParticipacionType participacionType = null;
		while (it_Participaciones.hasNext()) {
			participacionType = (DocumentoType.ParticipacionesType.ParticipacionType) it_Participaciones.next();
			partic_nombre = participacionType.getNombre();
			partic_nombres = participacionType.getNombres();
			// getNombre is upper-cased with no null check, so each manifest participant must carry
			// a nombre for the loop to finish.
			if ("AGN".equals(partic_nombre.toUpperCase())) {
				break;
			}
		}

		String transp_viaje = "";
		String transp_bandera = "";
		String transp_bandera_glosa = "";

		// 3. Viaje
		transp_viaje = docMFTO.getOpTransporte().getOptransporte().getViaje();

		// 4. Nave Pais
		transp_bandera = docMFTO.getOpTransporte().getOptransporte().getBanderaNave();
		// A blank flag is replaced by a placeholder and keeps an empty glosa; only a non-blank
		// flag is looked up below. A null flag throws here.
		if (transp_bandera.trim().equals("")) {
			transp_bandera = "(DESCONOCIDO)";
			transp_bandera_glosa = "";
		} else {
			// Only the first two characters of the flag are looked up, so a non-blank flag needs
			// at least two. The lookup result is printed after "[flag] - " in the Nave cell.
			transp_bandera_glosa = visual.util.Util.getGlosaLocacion(transp_bandera.substring(0, 2), "maritimo\\paises.properties", "-");
		}

		// 5. Fecha ZARPE
		String mfto_fecha_zarpe = "";
		String mfto_fecha_arribo = "";
		// Scans every date entry, matching names after upper-casing. If a name repeats, the last
		// FZARPE or FARRIBO wins, and a missing date leaves its value blank. getFechas is not
		// null-checked, so the manifest needs a Fechas container.
		Iterator i_fechas = docMFTO.getFechas().getFecha().iterator();
		DocumentoType.FechasType.FechaType fechaType = null;
		while (i_fechas.hasNext()) {
			fechaType = (DocumentoType.FechasType.FechaType) i_fechas.next();
			if ("FZARPE".equals(fechaType.getNombre().toUpperCase())) {
				mfto_fecha_zarpe = fechaType.getValor();
			}
			if ("FARRIBO".equals(fechaType.getNombre().toUpperCase())) {
				mfto_fecha_arribo = fechaType.getValor();
			}
		}

		// 6. Puerto ZARPE y Puerto ARRIBO
		String mfto_puerto_embarque_cod = "";
		String mfto_puerto_embarque_des = "";
		String mfto_puerto_desembarque_cod = "";
		String mfto_puerto_desembarque_des = "";
		// PE fills the boarding port and PD the unloading port, each as code and description; a
		// later entry of the same role overwrites an earlier one. getLocaciones is not
		// null-checked, so a Locaciones container is required.
		Iterator i_locaciones = docMFTO.getLocaciones().getLocacion().iterator();
		DocumentoType.LocacionesType.LocacionType locacionType = null;
		while (i_locaciones.hasNext()) {
			locacionType = (DocumentoType.LocacionesType.LocacionType) i_locaciones.next();
			if ("PE".equals(locacionType.getNombre().toUpperCase())) {
				mfto_puerto_embarque_cod = locacionType.getCodigo();
				mfto_puerto_embarque_des = locacionType.getDescripcion();
			}
			if ("PD".equals(locacionType.getNombre().toUpperCase())) {
				mfto_puerto_desembarque_cod = locacionType.getCodigo();
				mfto_puerto_desembarque_des = locacionType.getDescripcion();
			}
		}

		// 7. Nombre Nave
		String mfto_nombre_nave = "";
		// Both null checks keep the literal text null out of the Nave and Servicio values, since
		// those values are later joined to a newline by string concatenation.
		if (docMFTO.getOpTransporte().getOptransporte().getNombreNave() != null) {
			mfto_nombre_nave = docMFTO.getOpTransporte().getOptransporte().getNombreNave();
		}

		// 8. Servicio
		String mfto_servicio = "";
		if (docMFTO.getOpTransporte().getOptransporte().getServicio() != null) {
			mfto_servicio = docMFTO.getOpTransporte().getOptransporte().getServicio();
		}

		// DIV ESPACIO 00
		PdfPCell cell_s0e = new PdfPCell(new Paragraph(""));
		cell_s0e.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s0e);

		// DIV SUPERIOR
		PdfPTable documentoMFTO_s1 = new PdfPTable(new float[] { 0.50f, 0.50f });
		// Image paths are relative to the process working directory. A missing or unreadable file
		// throws from Image.getInstance, and this method passes the exception on to its caller.
		Image image = Image.getInstance("src/img/logo_gobierno_chile_115x128.gif");
		// Scales the image to 30% of its natural size in both directions; for example, an image
		// 100 points wide is drawn 30 points wide.
		image.scalePercent(30f, 30f);

		Image imageAduana = Image.getInstance("src/img/logo_aduanas_chile_207x265.gif");
		imageAduana.scalePercent(13f, 13f);

		// Relative widths 1:2 give the logo one third of this inner table and the two-line text
		// two thirds.
		float[] widths2 = { 1f, 2f };

		// ------------------
		// Sup izquierda
		// ------------------
		PdfPTable pdfTable_sup_iz = new PdfPTable(widths2);
		// false keeps the image at its scaled size instead of stretching it to fit the cell.
		PdfPCell cellimage = new PdfPCell(image, false);
		cellimage.setBorder(Rectangle.NO_BORDER);
		cellimage.setHorizontalAlignment(Element.ALIGN_CENTER);
		pdfTable_sup_iz.addCell(cellimage);
		Font font1 = getFontTituloGobierno();
		Paragraph p1 = new Paragraph("Gobierno de Chile\nServicio Nacional de Aduana", font1);
		PdfPCell celltext = new PdfPCell(p1);
		celltext.setBorder(Rectangle.NO_BORDER);
		pdfTable_sup_iz.addCell(celltext);
		PdfPCell cell_sup_iz = new PdfPCell(pdfTable_sup_iz);
		cell_sup_iz.setBorder(Rectangle.NO_BORDER);
		documentoMFTO_s1.addCell(cell_sup_iz);

		// ------------------
		// Sup derecha
		// ------------------
		PdfPTable pdfTable_sup_de = new PdfPTable(new float[] { 0.70f, 0.20f });
		// Title and second logo share this row in the ratio 0.70:0.20, that is seven ninths and
		// two ninths of the half-width cell.
		Paragraph p_sup_de = new Paragraph("MANIFIESTO MARITIMO", getFontTituloMFTO());
		PdfPCell celTitulo_sup_de = new PdfPCell(p_sup_de);
		celTitulo_sup_de.setHorizontalAlignment(Element.ALIGN_CENTER);
		celTitulo_sup_de.setBorder(Rectangle.NO_BORDER);
		pdfTable_sup_de.addCell(celTitulo_sup_de);

		PdfPCell cellimageAduana = new PdfPCell(imageAduana, false);
		cellimageAduana.setBorder(Rectangle.NO_BORDER);
		cellimageAduana.setHorizontalAlignment(Element.ALIGN_CENTER);
		pdfTable_sup_de.addCell(cellimageAduana);
		PdfPCell cell_sup_de = new PdfPCell(pdfTable_sup_de);
		cell_sup_de.setBorder(Rectangle.NO_BORDER);
		documentoMFTO_s1.addCell(cell_sup_de);

		// ------------------
		// Inf izquierda
		// ------------------
		PdfPTable pdfTable_inf_iz = new PdfPTable(1);

		// partic_nombres is whatever the AGN loop left, which is the last participant's names when
		// no AGN entry exists.
		Paragraph p4 = new Paragraph(partic_nombres, getTextTituloCursiva());
		PdfPCell celtext2 = new PdfPCell(p4);
		celtext2.setHorizontalAlignment(Element.ALIGN_LEFT);
		celtext2.setBorder(Rectangle.NO_BORDER);
		pdfTable_inf_iz.addCell(celtext2);
		PdfPCell cell_inf_iz = new PdfPCell(pdfTable_inf_iz);
		cell_inf_iz.setBorder(Rectangle.NO_BORDER);
		documentoMFTO_s1.addCell(cell_inf_iz);

		// .........................
		// Inf Derecha
		// .......................
		float[] widths3 = { 1f, 2f };
		// Relative widths 1:2 split the bottom-right cell between the manifest type and the
		// generation timestamp.
		PdfPTable pdfTable_inf_de = new PdfPTable(widths3);

		// .......................
		PdfPTable pdfTable_inf_de_1 = new PdfPTable(1);

		Paragraph p6 = new Paragraph(mfto_TipoManifiesto, getTextTituloCursiva());
		PdfPCell celtext4 = new PdfPCell(p6);
		celtext4.setHorizontalAlignment(Element.ALIGN_LEFT);
		celtext4.setBorder(Rectangle.NO_BORDER);
		pdfTable_inf_de_1.addCell(celtext4);
		PdfPCell cell_inf_de_1 = new PdfPCell(pdfTable_inf_de_1);
		cell_inf_de_1.setBorder(Rectangle.NO_BORDER);
		pdfTable_inf_de.addCell(cell_inf_de_1);

		// .......................
		PdfPTable pdfTable_inf_de_2 = new PdfPTable(1);

		Paragraph p8 = new Paragraph(fechaActual, getTextTituloCursiva());
		PdfPCell celtext6 = new PdfPCell(p8);
		celtext6.setHorizontalAlignment(Element.ALIGN_LEFT);
		celtext6.setBorder(Rectangle.NO_BORDER);
		pdfTable_inf_de_2.addCell(celtext6);
		PdfPCell cell_inf_de_2 = new PdfPCell(pdfTable_inf_de_2);
		cell_inf_de_2.setBorder(Rectangle.NO_BORDER);
		pdfTable_inf_de.addCell(cell_inf_de_2);

		PdfPCell cell_inf_de = new PdfPCell(pdfTable_inf_de);
		cell_inf_de.setBorder(Rectangle.NO_BORDER);
		documentoMFTO_s1.addCell(cell_inf_de);

		// The whole 2x2 block becomes a single borderless row of the outer single-column table.
		PdfPCell cell_s1 = new PdfPCell(documentoMFTO_s1);
		cell_s1.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s1);

		// DIV ESPACIO 01
		PdfPCell cell_s1e = new PdfPCell(new Paragraph(""));
		cell_s1e.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s1e);

		// DIV INFO ITINERARIO
		PdfPTable documentoMFTO_s2 = new PdfPTable(new float[] { 0.20f, 0.20f, 0.20f, 0.20f, 0.20f });

		// Five equal columns hold the manifest number, vessel and flag, voyage and service, ports,
		// and estimated dates. Exactly five cells follow, so the row is complete. Labels sit above
		// their values because each value chunk starts with a newline.
		Paragraph p_s2 = null;
		PdfPCell cell_s2 = null;

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("#MFTO", getTextCeldaNegrita()));
		// nroAceptMFTO comes from the caller, not from the parsed manifest XML.
		p_s2.add(new Chunk("\n" + nroAceptMFTO, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("Nave", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + mfto_nombre_nave, getTextCeldaNormal()));
		p_s2.add(new Chunk("\nBandera", getTextCeldaNegrita()));
		// When the flag was blank, this prints "[(DESCONOCIDO)] - " followed by an empty glosa.
		p_s2.add(new Chunk("\n[" + transp_bandera + "] - ", getTextCeldaNormal()));
		p_s2.add(new Chunk(transp_bandera_glosa, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("Viaje", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + transp_viaje, getTextCeldaNormal()));
		p_s2.add(new Chunk("\nServicio", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + mfto_servicio, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("Puerto Embarque", getTextCeldaNegrita()));
		// The boarding port code and description are each skipped when empty, but the unloading
		// port is printed unconditionally with its brackets. A manifest without a PD entry
		// therefore shows "[] - ".
		if (!"".equals(mfto_puerto_embarque_cod)) {
			p_s2.add(new Chunk("\n[" + mfto_puerto_embarque_cod + "] - ", getTextCeldaNormal()));
		}
		if (!"".equals(mfto_puerto_embarque_des)) {
			p_s2.add(new Chunk(mfto_puerto_embarque_des, getTextCeldaNormal()));
		}
		p_s2.add(new Chunk("\nPuerto Desembarque", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n[" + mfto_puerto_desembarque_cod + "] - ", getTextCeldaNormal()));
		p_s2.add(new Chunk(mfto_puerto_desembarque_des, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("Fecha de Zarpe Estimada :", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + mfto_fecha_zarpe, getTextCeldaNormal()));
		p_s2.add(new Chunk("\nFecha de Arribo Estimado :", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + mfto_fecha_arribo, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		PdfPCell cell_s21 = new PdfPCell(documentoMFTO_s2);
		cell_s21.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s21);

		// DIV INFO BL
		if (documentosSecundarios.size() > 0) {
			// Each DTO contributes, in order, a spacer row, the BL summary row and the
			// participants-and-items grid, all appended to the same outer table.
			Iterator i_docSecundario = documentosSecundarios.iterator();

			bl.schema.DocumentoType documentoBL = null;
			DocumentoSecundarioDTO documentoSecundario = null;

			while (i_docSecundario.hasNext()) {

				documentoSecundario = (DocumentoSecundarioDTO) i_docSecundario.next();

				// Parses the BL XML carried by the DTO. On failure the parser returns null, and
				// the first getter below throws out of getFormularioMFTO.
				documentoBL = this.UnmarshallStrXML_BL(documentoSecundario.getDocumentoSecundario());

				// Set again on every pass with the same value. It asks iText to keep the outer
				// table on one page, starting a new page when the table does not fit where it is.
				documentoMFTO.setKeepTogether(true);

				// espacio antes de la tabla del BL
				PdfPCell cell_s2e = new PdfPCell(new Paragraph(""));
				cell_s2e.setBorder(Rectangle.NO_BORDER);
				documentoMFTO.addCell(cell_s2e);

				// Relative widths 0.55:0.4:0.15 for the three cells that follow: BL summary,
				// locations with transshipments, and dates.
				PdfPTable documentoMFTO_s3 = new PdfPTable(new float[] { 0.55f, 0.4f,0.15f});

				Paragraph p_s3 = null;
				PdfPCell cell_s3 = null;

				String bl_numero_referencia = "";
				String bl_condicion_transporte = "";
				String bl_condicion_transporte_glosa = "";
				String bl_tipo_servicio = "";
				String bl_tipo_servicio_glosa = "";
				String bl_sentido_operacion = "";
				String bl_sentido_operacion_glosa = "";
				String fpFlete = "";

				// Tipo BL comes from the DTO rather than from the BL XML and may be null; the
				// check below handles both null and empty.
				String bl_tipo_bl = documentoSecundario.getTipobl();

				if (documentoBL.getNumeroReferencia() != null) {
					bl_numero_referencia = documentoBL.getNumeroReferencia();
				}
				if (documentoBL.getCondTransporte() != null) {
					bl_condicion_transporte = documentoBL.getCondTransporte();
					// The code is printed as "[code] - glosa", with the glosa looked up by code in
					// a properties file through Util.getGlosa. The same pattern serves tipo de
					// servicio and sentido de operación.
					bl_condicion_transporte_glosa = visual.util.Util.getGlosa(bl_condicion_transporte, "visual//properties//cond-tran-glosa.properties", "#");
				}
				if (documentoBL.getTipoServicio() != null) {
					bl_tipo_servicio = documentoBL.getTipoServicio();
					bl_tipo_servicio_glosa = visual.util.Util.getGlosa(bl_tipo_servicio, "visual//properties//tipo-servicio-glosa.properties", "#");
				}
				if ((documentoBL.getOpTransporte() != null) && (documentoBL.getOpTransporte().getOptransporte() != null)) {
					if (documentoBL.getOpTransporte().getOptransporte().getSentidoOperacion() != null) {
						bl_sentido_operacion = documentoBL.getOpTransporte().getOptransporte().getSentidoOperacion();
						bl_sentido_operacion_glosa = visual.util.Util.getGlosa(bl_sentido_operacion, "visual//properties//sentido-operacion-glosa.properties", "#");
					}
				}
				// All three levels are tested because UnmarshallStrXML_BL only creates Flete when
				// the BL has a Flete container, and it leaves tipo unset when that attribute is
				// missing or empty.
				if ((documentoBL.getFlete() != null) && (documentoBL.getFlete().getFormaPagoFlete() != null) && (documentoBL.getFlete().getFormaPagoFlete().getTipo() != null)) {
					fpFlete = documentoBL.getFlete().getFormaPagoFlete().getTipo();
				}
				
				p_s3 = new Paragraph();
				// The BL reference follows the #BL label directly, with no separator or newline
				// between them.
				p_s3.add(new Chunk("#BL", getTextCeldaNegrita()));
				p_s3.add(new Chunk(bl_numero_referencia, getTextCeldaNormal()));
				if(bl_tipo_bl !=null && !bl_tipo_bl.equals("")){
					p_s3.add(new Chunk("\nTipo BL", getTextCeldaNegrita()));
					p_s3.add(new Chunk(bl_tipo_bl+"", getTextCeldaNormal()));					
				}
				// The transport condition line is left out entirely when no code is present.
				if (!"".equals(bl_condicion_transporte)) {
					p_s3.add(new Chunk("\nCondici\u00f3n de Transporte", getTextCeldaNegrita()));
					p_s3.add(new Chunk("[" + bl_condicion_transporte + "] - " + bl_condicion_transporte_glosa, getTextCeldaNormal()));
				}

				// Service type and direction are printed unconditionally. When either is absent,
				// its line reads "[] - " followed by an empty glosa.
				p_s3.add(new Chunk("\nTipo Servicio", getTextCeldaNegrita()));
				p_s3.add(new Chunk("[" + bl_tipo_servicio + "] - " + bl_tipo_servicio_glosa, getTextCeldaNormal()));
				p_s3.add(new Chunk("\nSentido de la Operaci\u00f3n", getTextCeldaNegrita()));
				p_s3.add(new Chunk("[" + bl_sentido_operacion + "] - " + bl_sentido_operacion_glosa, getTextCeldaNormal()));

				p_s3.add(new Chunk("\nFlete", getTextCeldaNegrita()));
				// A missing payment type prints "[Sin información]" rather than empty brackets.
				if (!fpFlete.equals("")) {
					p_s3.add(new Chunk("[" + fpFlete + "]", getTextCeldaNormal()));
				} else {
					p_s3.add(new Chunk("[Sin informaci\u00f3n]", getTextCeldaNormal()));
				}

				cell_s3 = new PdfPCell(p_s3);
				documentoMFTO_s3.addCell(cell_s3);
				

				String bl_puerto_embarque_cod = "";
				String bl_puerto_embarque_des = "";
				String bl_puerto_desembarque_cod = "";
				String bl_puerto_desembarque_des = "";
				String bl_lugar_destino_cod = "";
				String bl_lugar_destino_des = "";
				String bl_lugar_recepcion_cod = "";
				String bl_lugar_recepcion_des = "";
				String bl_lugar_entrega_cod = "";
				String bl_lugar_entrega_des = "";

				// Locaciones is optional in the BL. Without it, every location string stays empty
				// and no location line is printed.
				if (documentoBL.getLocaciones() != null) {				
					Iterator i_locaciones_bl = documentoBL.getLocaciones().getLocacion().iterator();
					bl.schema.DocumentoType.LocacionesType.LocacionType locTypeBL = null;
					
					while (i_locaciones_bl.hasNext()) {
						locTypeBL = (bl.schema.DocumentoType.LocacionesType.LocacionType) i_locaciones_bl.next();
						// Role codes PE, PD, LD, LEM and LRM are matched after upper-casing; if a
						// role repeats, its last entry wins.
						if ("PE".equals(locTypeBL.getNombre().toUpperCase())) {
							bl_puerto_embarque_cod = locTypeBL.getCodigo();
							bl_puerto_embarque_des = locTypeBL.getDescripcion();
						}
						if ("PD".equals(locTypeBL.getNombre().toUpperCase())) {
							bl_puerto_desembarque_cod = locTypeBL.getCodigo();
							bl_puerto_desembarque_des = locTypeBL.getDescripcion();
						}
						if ("LD".equals(locTypeBL.getNombre().toUpperCase())) {
							bl_lugar_destino_cod = locTypeBL.getCodigo();
							bl_lugar_destino_des = locTypeBL.getDescripcion();
						}
						if ("LEM".equals(locTypeBL.getNombre().toUpperCase())) {
							bl_lugar_entrega_cod = locTypeBL.getCodigo();
							bl_lugar_entrega_des = locTypeBL.getDescripcion();
						}
						if ("LRM".equals(locTypeBL.getNombre().toUpperCase())) {
							bl_lugar_recepcion_cod = locTypeBL.getCodigo();
							bl_lugar_recepcion_des = locTypeBL.getDescripcion();
						}
					}
					
				}

				p_s3 = new Paragraph();
				
				// A location line appears only when its description is non-empty, so a code with
				// no description is not shown. The first line printed has no leading newline;
				// later ones do.
				if (!bl_puerto_embarque_des.equals("")) {
					p_s3.add(new Chunk("Puerto Embarque de la Mercanc\u00eda: ", getTextCeldaNegrita()));
					p_s3.add(new Chunk(" [" + bl_puerto_embarque_cod + "] - " + bl_puerto_embarque_des, getTextCeldaNormal()));
				}
				
				if (!bl_puerto_desembarque_des.equals("")) {
					p_s3.add(new Chunk("\nPuerto Desembarque de la Mercanc\u00eda: ", getTextCeldaNegrita()));
					p_s3.add(new Chunk(" [" + bl_puerto_desembarque_cod + "] - " + bl_puerto_desembarque_des, getTextCeldaNormal()));
				}
				
				if (!bl_lugar_destino_des.equals("")) {
					p_s3.add(new Chunk("\nLugar de Destino Final de la Mercanc\u00eda: ", getTextCeldaNegrita()));
					p_s3.add(new Chunk(" [" + bl_lugar_destino_cod + "] - " + bl_lugar_destino_des, getTextCeldaNormal()));

				}
					
				if (!bl_lugar_entrega_des.equals("")) {
					p_s3.add(new Chunk("\nLugar de Entrega de la Mercanc\u00eda: ", getTextCeldaNegrita()));
					p_s3.add(new Chunk(" [" + bl_lugar_entrega_cod + "] - " + bl_lugar_entrega_des, getTextCeldaNormal()));
				}
				
					
				if (!bl_lugar_recepcion_des.equals("")) {
					p_s3.add(new Chunk("\nLugar de Recepci\u00f3n de la Mercanc\u00eda: ", getTextCeldaNegrita()));
					p_s3.add(new Chunk(" [" + bl_lugar_recepcion_cod + "] - " + bl_lugar_recepcion_des, getTextCeldaNormal()));
				}

				// Transbordos del BL
				if (documentoBL.getTransbordos() != null) {
					p_s3.add(new Chunk("\n\nTransbordos", getTextCeldaNegrita()));
					Iterator<bl.schema.DocumentoType.TransbordosType.TransbordoType> transbordos = documentoBL.getTransbordos().getTransbordo().iterator();
					while(transbordos.hasNext()) {
					    bl.schema.DocumentoType.TransbordosType.TransbordoType transbordo = transbordos.next();
					    String codLugar = transbordo.getCodLugar();
					    // Each part is optional and carries its own separator: code X, no
					    // description and date D print "[X] / D", while a line without a code
					    // starts with " / ".
					    if(codLugar != null && !codLugar.equals("")) {
						codLugar = "[" + codLugar + "]";
					    } else {
						codLugar = "";
					    }
					    String descLugar = transbordo.getDescripcionLugar();
					    if(descLugar != null && !descLugar.equals("")) {
						descLugar = " / " + descLugar;
					    } else {
						descLugar = "";
					    }
					    String fcArribo = transbordo.getFechaArribo();
					    if(fcArribo != null && !fcArribo.equals("")) {
						fcArribo = " / " + fcArribo;
					    } else {
						fcArribo = "";
					    }
					    p_s3.add(new Chunk("\n" + codLugar + descLugar + fcArribo, getTextCeldaNormal()));
					}

				}

				cell_s3 = new PdfPCell(p_s3);
				documentoMFTO_s3.addCell(cell_s3);
				
				String bl_fecha_zarpe = "";
				String bl_fecha_embarque = "";
				String bl_fecha_emision = "";
				// Fecha de aceptacion del documento secundario; la reemplaza FCACEPTABL si viene en el BL
				String bl_fecha_aceptacion = documentoSecundario.getFechaAceptacion();

				// getFechas is used without a null check, so each BL must have a Fechas container
				// or this line throws.
				Iterator i_fechas_bl = documentoBL.getFechas().getFecha().iterator();
				bl.schema.DocumentoType.FechasType.FechaType fechaTypeBL = null;
				while (i_fechas_bl.hasNext()) {
					fechaTypeBL = (bl.schema.DocumentoType.FechasType.FechaType) i_fechas_bl.next();
					// FZARPE, FEMB, FEM and FCACEPTABL are matched after upper-casing, and for
					// each name the last entry wins.
					if ("FZARPE".equals(fechaTypeBL.getNombre().toUpperCase())) {
						bl_fecha_zarpe = fechaTypeBL.getValor();
					}
					if ("FEMB".equals(fechaTypeBL.getNombre().toUpperCase())) {
						bl_fecha_embarque = fechaTypeBL.getValor();
					}
					if ("FEM".equals(fechaTypeBL.getNombre().toUpperCase())) {
						bl_fecha_emision = fechaTypeBL.getValor();
					}
					if ("FCACEPTABL".equals(fechaTypeBL.getNombre().toUpperCase())) {
						bl_fecha_aceptacion = fechaTypeBL.getValor();
					}
				}

				p_s3 = new Paragraph();
				p_s3.add(new Chunk("Fecha de Zarpe:", getTextCeldaNegrita()));
				p_s3.add(new Chunk("\n" + bl_fecha_zarpe, getTextCeldaNormal()));

				p_s3.add(new Chunk("\nFecha de Embarque:", getTextCeldaNegrita()));
				p_s3.add(new Chunk("\n" + bl_fecha_embarque, getTextCeldaNormal()));
				p_s3.add(new Chunk("\nFecha de Emisi\u00f3n BL:", getTextCeldaNegrita()));
				p_s3.add(new Chunk("\n" + bl_fecha_emision, getTextCeldaNormal()));
				p_s3.add(new Chunk("\nFecha de Aceptaci\u00f3n BL:", getTextCeldaNegrita()));
				p_s3.add(new Chunk("\n" + bl_fecha_aceptacion, getTextCeldaNormal()));

				cell_s3 = new PdfPCell(p_s3);
				documentoMFTO_s3.addCell(cell_s3);

				// A row that does not fit may start splitting on the current page instead of first
				// moving to a new one.
				documentoMFTO_s3.setSplitLate(false);
						
				PdfPCell cell_s31 = new PdfPCell(documentoMFTO_s3);
				documentoMFTO.addCell(cell_s31);

				// ----------------------------
				// Cuadro de participantes e items
				// ----------------------------
				PdfPTable documentoMFTO_s4 = new PdfPTable(new float[] { 0.10f, 0.03f,0.05f,  0.32f, 0.20f, 0.05f, 0.05f, 0.10f });

				// Eight relative columns: participants (0.10), item number, package count,
				// description, marks, weight, volume and remarks. The first row is the grey
				// header, and the second holds the participants cell plus one cell spanning the
				// other seven. A blank eight-column row closes the grid.
				Paragraph p_s4 = null;
				PdfPCell cell_s4 = null;

				// ---------------------------------
				// Columna 1/2 (Participantes)
				// ---------------------------------
				PdfPTable pdfTable_s4_2 = null;
				PdfPCell cell_4_2 = null;
				
				// Celda que envuelve la tabla de items
				PdfPCell s4_2 = null;

				// Columna 1 -> Nombre columnas
				p_s4 = new Paragraph();
				// The header cell also carries a legend of the role codes printed in the
				// participants cell below.
				p_s4.add(new Chunk("Participantes:", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nEMI: Agente que presenta el mensaje", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nEMIDO:Emisor BL en origen", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nEMB: Embarcador", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nREP: Representante", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nCONS: Consignatario", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nNOTI: Notify", getTextCeldaNegrita()));	
				p_s4.add(new Chunk("\nALM: Almacenista", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_LEFT);
				// Light grey (RGB 205, 205, 205) marks header cells; all eight header cells get
				// the same colour.
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("#", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Nro", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nBultos", getTextCeldaNegrita()));			
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);
				
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Tipo de bulto ; Descripci\u00f3n", getTextCeldaNegrita()));
				p_s4.add(new Chunk("\nDescripci\u00f3n de la Mercanc\u00eda", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Marcas y N\u00fameros", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Peso", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Volumen", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Observaciones", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell_s4.setBackgroundColor(new Color(205, 205, 205));
				documentoMFTO_s4.addCell(cell_s4);
				
				// ----------------
				// Columna 2 -> Dato
				// ----------------
				String bl_partic_emi_nombres = "";
				// For each role, five strings hold names, id type, id value, country code and
				// country glosa. EMB, CONS, NOTI and NOTI2 also hold address, phone and e-mail,
				// and ALM holds a warehouse code. All start empty, so roles absent from the BL
				// print only their headings.
				String bl_partic_emi_tipo_id = "";
				String bl_partic_emi_valor_id = "";
				String bl_partic_emi_codigo_pais = "";
				String bl_partic_emi_glosa_pais = "";
				
				String bl_partic_emido_nombres = "";
				String bl_partic_emido_tipo_id = "";
				String bl_partic_emido_valor_id = "";
				String bl_partic_emido_codigo_pais = "";
				String bl_partic_emido_glosa_pais = "";
				
				String bl_partic_emb_nombres = "";
				String bl_partic_emb_tipo_id = "";
				String bl_partic_emb_valor_id = "";
				String bl_partic_emb_codigo_pais = "";
				String bl_partic_emb_glosa_pais = "";
				String embDireccion = "";
				String embTelefono = "";
				String embCorreo = "";
				
				String bl_partic_rep_nombres = "";
				String bl_partic_rep_tipo_id = "";
				String bl_partic_rep_valor_id = "";
				String bl_partic_rep_codigo_pais = "";
				String bl_partic_rep_glosa_pais = "";
				
				String bl_partic_cons_nombres = "";
				String bl_partic_cons_tipo_id = "";
				String bl_partic_cons_valor_id = "";
				String bl_partic_cons_codigo_pais = "";
				String bl_partic_cons_glosa_pais = "";
				String consDireccion = "";
				String consTelefono = "";
				String consCorreo = ""; 
				
				String bl_partic_noti_nombres = "";
				String bl_partic_noti_tipo_id = "";	
				String bl_partic_noti_valor_id = "";
				String bl_partic_noti_codigo_pais = "";
				String bl_partic_noti_glosa_pais = "";
				String notiDireccion = "";
				String notiTelefono = "";
				String notiCorreo = "";
				
				//Notificado 2
				String bl_partic_noti2_nombres = "";
				String bl_partic_noti2_tipo_id = "";	
				String bl_partic_noti2_valor_id = "";
				String bl_partic_noti2_codigo_pais = "";
				String bl_partic_noti2_glosa_pais = "";
				String noti2Direccion = "";
				String noti2Telefono = "";
				String noti2Correo = "";
				
				String bl_partic_alm_nombres = "";
				String bl_partic_alm_tipo_id = "";	
				String bl_partic_alm_valor_id = "";
				String bl_partic_alm_codigo_pais = "";
				String bl_partic_alm_glosa_pais = "";
				String almCodAlm = "";
						

				// getParticipaciones is not null-checked, so a BL without a Participaciones
				// container throws here.
				Iterator i_participantes_bl = documentoBL.getParticipaciones().getParticipacion().iterator();
				bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTypeBL = null;
				while (i_participantes_bl.hasNext()) {
					partTypeBL = (bl.schema.DocumentoType.ParticipacionesType.ParticipacionType) i_participantes_bl.next();

					// Roles are matched after upper-casing. If a role repeats, the later entry's
					// names always replace the earlier ones, while id and country fields keep
					// earlier values when the later ones are null.
					if ("EMI".equals(partTypeBL.getNombre().toUpperCase())) { 						
						bl_partic_emi_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_emi_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_emi_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_emi_codigo_pais = partTypeBL.getCodigoPais();
						// The country glosa is looked up even when no code was given; in that case
						// the lookup receives an empty string.
						bl_partic_emi_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emi_codigo_pais, "maritimo\\paises.properties", "-");
					}
					if ("EMIDO".equals(partTypeBL.getNombre().toUpperCase())) { 						
						bl_partic_emido_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_emido_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_emido_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_emido_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_emido_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emido_codigo_pais, "maritimo\\paises.properties", "-");
					}
					if ("EMB".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_emb_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_emb_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_emb_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_emb_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_emb_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emb_codigo_pais, "maritimo\\paises.properties", "-");
						//Direccion
						if(partTypeBL.getDireccion() == null){
						    embDireccion = ""; 
						}else{
						    embDireccion = partTypeBL.getDireccion();
						}
						//Telefono
						if(partTypeBL.getTelefono() == null){
						    embTelefono = "";
						}else{
						    embTelefono = partTypeBL.getTelefono();
						}
						//Correo
						if(partTypeBL.getCorreoElectronico() == null){
						    embCorreo = "";
						}else{
						    embCorreo = partTypeBL.getCorreoElectronico();
						}
					}
					
					if ("REP".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_rep_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_rep_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_rep_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_rep_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_rep_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_rep_codigo_pais, "maritimo\\paises.properties", "-");
					}
					
					if ("CONS".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_cons_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_cons_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_cons_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_cons_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_cons_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_cons_codigo_pais, "maritimo\\paises.properties", "-");
						
						//Direccion
						if(partTypeBL.getDireccion() == null){
						    consDireccion = ""; 
						}else{
						    consDireccion = partTypeBL.getDireccion();
						}
						//Telefono
						if(partTypeBL.getTelefono() == null){
						    consTelefono = "";
						}else{
						    consTelefono = partTypeBL.getTelefono();
						}
						//Correo
						if(partTypeBL.getCorreoElectronico() == null){
						    consCorreo = "";
						}else{
						    consCorreo = partTypeBL.getCorreoElectronico();
						}
					}
					
					if ("NOTI".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_noti_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null)bl_partic_noti_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null)bl_partic_noti_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null)bl_partic_noti_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_noti_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_noti_codigo_pais, "maritimo\\paises.properties", "-");
						//Direccion
						if(partTypeBL.getDireccion() == null){
						    notiDireccion = ""; 
						}else{
						    notiDireccion = partTypeBL.getDireccion();
						}
						//Telefono
						if(partTypeBL.getTelefono() == null){
						    notiTelefono = "";
						}else{
						    notiTelefono = partTypeBL.getTelefono();
						}
						//Correo
						if(partTypeBL.getCorreoElectronico() == null){
						    notiCorreo = "";
						}else{
						    notiCorreo = partTypeBL.getCorreoElectronico();
						}
					}	

					//NOTI 2
					if ("NOTI2".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_noti2_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_noti2_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_noti2_valor_id = partTypeBL.getValorId();
						// Unlike the other roles, NOTI2 looks up the country glosa only when a
						// country code is present, so a NOTI2 without one keeps an empty glosa.
						if(partTypeBL.getCodigoPais() != null) {
						    bl_partic_noti2_codigo_pais = partTypeBL.getCodigoPais();
						    bl_partic_noti2_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_noti2_codigo_pais, "maritimo\\paises.properties", "-");
						}
						//Direccion
						if(partTypeBL.getDireccion() == null){
						    noti2Direccion = ""; 
						}else{
						    noti2Direccion = partTypeBL.getDireccion();
						}
						//Telefono
						if(partTypeBL.getTelefono() == null){
						    noti2Telefono = "";
						}else{
						    noti2Telefono = partTypeBL.getTelefono();
						}
						//Correo
						if(partTypeBL.getCorreoElectronico() == null){
						    noti2Correo = "";
						}else{
						    noti2Correo = partTypeBL.getCorreoElectronico();
						}
					}
					//ALMACENISTA
					if ("ALM".equals(partTypeBL.getNombre().toUpperCase())) {
						bl_partic_alm_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_alm_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_alm_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_alm_codigo_pais = partTypeBL.getCodigoPais();
						bl_partic_alm_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_alm_codigo_pais, "maritimo\\paises.properties", "-");
						// ALM additionally keeps its warehouse code, which is printed later as
						// "[ADU] : code".
						if(partTypeBL.getCodigoAlmacen() == null){
						    almCodAlm = ""; 
						}else{
						    almCodAlm = partTypeBL.getCodigoAlmacen();
						}
					}
				}

				// Every role block prints its heading unconditionally and each detail only when
				// non-empty. Id type and value share a line as "[type] : value", and country code
				// and glosa share one as "code : glosa".
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("EMI: Agente", getTextCeldaNegrita()));
				if (!"".equals(bl_partic_emi_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_emi_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emi_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_emi_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emi_valor_id)) {
					p_s4.add(new Chunk(bl_partic_emi_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emi_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_emi_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emi_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_emi_glosa_pais, getTextCeldaNormal()));
				}
				
				// EMIDO
				p_s4.add(new Chunk("\n\nEMIDO: Emisor", getTextCeldaNegrita()));
				if (!"".equals(bl_partic_emido_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_emido_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emido_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_emido_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emido_valor_id)) {
					p_s4.add(new Chunk(bl_partic_emido_valor_id, getTextCeldaNormal()));
				}
				// EMIDO places the colon before the glosa rather than after the code, so a code
				// without a glosa prints with no trailing colon.
				if (!"".equals(bl_partic_emido_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_emido_codigo_pais, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emido_glosa_pais)) {
					p_s4.add(new Chunk(" : " + bl_partic_emido_glosa_pais, getTextCeldaNormal()));
				}
				
				// EMB
				p_s4.add(new Chunk("\n\nEMB:", getTextCeldaNegrita()));
				if (!"".equals(bl_partic_emb_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_emb_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emb_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_emb_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emb_valor_id)) {
					p_s4.add(new Chunk(bl_partic_emb_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emb_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_emb_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_emb_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_emb_glosa_pais, getTextCeldaNormal()));
				}
				
				//Direccion Embarcador
				if (!"".equals(embDireccion)) {
				    // Contact lines appear only for the roles printed here that collected them:
				    // EMB, CONS and NOTI.
				    p_s4.add(new Chunk("\n[Direcci\u00f3n] : " + embDireccion, getTextCeldaNormal()));
				}
				//Fono Embarcador
				if (!"".equals(embTelefono)) {
				    p_s4.add(new Chunk("\n[Fono] : " + embTelefono, getTextCeldaNormal()));
				}
				//Correo Embarcador
				if (!"".equals(embCorreo)) {
				    p_s4.add(new Chunk("\n[Correo] : " + embCorreo, getTextCeldaNormal()));
				}
				
				p_s4.add(new Chunk("\n\nREP:", getTextCeldaNegrita()));
				if (!"".equals(bl_partic_rep_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_rep_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_rep_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_rep_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_rep_valor_id)) {
					p_s4.add(new Chunk(bl_partic_rep_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_rep_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_rep_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_rep_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_rep_glosa_pais, getTextCeldaNormal()));
				}
				
				//Consignatario
				// TIPO CONS -> FF 
				String tipoCONS = documentoSecundario.getTipoCONS();
				
				// Only the exact, case-sensitive value FF adds the freight forwarder suffix; any
				// other value clears it. getTipoCONS must not return null, since equals is called
				// on the result.
				if (!tipoCONS.equals("FF")) {
					tipoCONS = "";
				} else {
					tipoCONS = "(Freight Forwarder)";
				}
				
				p_s4.add(new Chunk("\n\nCONS: " + tipoCONS, getTextCeldaNegrita()));
				if (!"".equals(bl_partic_cons_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_cons_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_cons_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_cons_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_cons_valor_id)) {
					p_s4.add(new Chunk(bl_partic_cons_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_cons_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_cons_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_cons_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_cons_glosa_pais, getTextCeldaNormal()));
				}
				//Direccion Consignatario
				if (!"".equals(consDireccion)) {
				    p_s4.add(new Chunk("\n[Direcci\u00f3n] : " + consDireccion, getTextCeldaNormal()));
				}
				//Fono Consignatario
				if (!"".equals(consTelefono)) {
				    p_s4.add(new Chunk("\n[Fono] : " + consTelefono, getTextCeldaNormal()));
				}
				//Correo Consignatario
				if (!"".equals(consCorreo)) {
				    p_s4.add(new Chunk("\n[Correo] : " + consCorreo, getTextCeldaNormal()));
				}
				
				p_s4.add(new Chunk("\n\nNOTI:", getTextCeldaNegrita()));
				if (!"".equals(bl_partic_noti_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_noti_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_noti_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_noti_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_noti_valor_id)) {
					p_s4.add(new Chunk(bl_partic_noti_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_noti_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_noti_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_noti_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_noti_glosa_pais, getTextCeldaNormal()));
				}
				//Direccion NOTI
				if (!"".equals(notiDireccion)) {
				    p_s4.add(new Chunk("\n[Direcci\u00f3n] : " + notiDireccion, getTextCeldaNormal()));
				}
				//Fono NOTI
				if (!"".equals(notiTelefono)) {
				    p_s4.add(new Chunk("\n[Fono] : " + notiTelefono, getTextCeldaNormal()));
				}
				//Correo NOTI
				if (!"".equals(notiCorreo)) {
				    p_s4.add(new Chunk("\n[Correo] : " + notiCorreo, getTextCeldaNormal()));
				}
				
				//ALMACENISTA
				p_s4.add(new Chunk("\n\nALM:", getTextCeldaNegrita()));
				// The ALM block ends with the warehouse code line when one was given.
				if (!"".equals(bl_partic_alm_nombres)) {
					p_s4.add(new Chunk("\n" + bl_partic_alm_nombres, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_alm_tipo_id)) {
					p_s4.add(new Chunk("\n[" + bl_partic_alm_tipo_id + "] : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_alm_valor_id)) {
					p_s4.add(new Chunk(bl_partic_alm_valor_id, getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_alm_codigo_pais)) {
					p_s4.add(new Chunk("\n" + bl_partic_alm_codigo_pais + " : ", getTextCeldaNormal()));
				}
				if (!"".equals(bl_partic_alm_glosa_pais)) {
					p_s4.add(new Chunk(bl_partic_alm_glosa_pais, getTextCeldaNormal()));
				}
				if (!"".equals(almCodAlm)) {
				    p_s4.add(new Chunk("\n[ADU] : " + almCodAlm, getTextCeldaNormal()));
				}
				
				// The finished participants paragraph fills column one of the grid's second row.
				cell_s4 = new PdfPCell(p_s4);
				documentoMFTO_s4.addCell(cell_s4);
				
				// ---------------------------------
				// Columna 3/4 (Items y contenedores)
				// ---------------------------------
				pdfTable_s4_2 = new PdfPTable(new float[] { 0.0375f, 0.0626f, 0.4f,  0.25f, 0.0625f, 0.0625f, 0.1251f });

				// Items is optional. When present, each item adds exactly seven cells, one row, to
				// the nested seven-column table, matching the header columns after Participantes.
				if(documentoBL.getItems()!=null){
				    Iterator i_items_bl = documentoBL.getItems().getItem().iterator();
				    bl.schema.DocumentoType.ItemsType.ItemType itemTypeBL = null;				
				    
				    while (i_items_bl.hasNext()) {
					itemTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType) i_items_bl.next();
					// Numero
					p_s4 = new Paragraph();
					p_s4.add(new Chunk(itemTypeBL.getNumeroItem(), getTextCeldaNormal()));
					cell_4_2 = new PdfPCell(p_s4);
					cell_4_2.setHorizontalAlignment(Element.ALIGN_CENTER);
					pdfTable_s4_2.addCell(cell_4_2);
										
					// Cantidad
					p_s4 = new Paragraph();
					p_s4.add(new Chunk(itemTypeBL.getCantidad(), getTextCeldaNormal()));
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);
									
					// .............................
					// Descripcion de item (mercaderia)
					// .............................
					p_s4 = new Paragraph();
					// tipoBulto already holds "[code] glosa" as built by UnmarshallStrXML_BL; the
					// description follows after a blank line.
					p_s4.add(new Chunk(itemTypeBL.getTipoBulto(), getTextCeldaNormal()));
					p_s4.add(new Chunk("\n\n" + itemTypeBL.getDescripcion(), getTextCeldaNormal()));

					//CLASE IMO ITEM
					if(itemTypeBL.getItemsIMO()!=null){
					    p_s4.add(new Chunk("\n\nCLASE", getTextCeldaNegrita()));
					    Iterator i_itemImoBL = itemTypeBL.getItemsIMO().getItemimo().iterator();
					    bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType itemImoTypeBL = null;
					    while(i_itemImoBL.hasNext()){
						itemImoTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType) i_itemImoBL.next();
						p_s4.add(new Chunk("\n"+itemImoTypeBL.getClaseImo()+" "+itemImoTypeBL.getNumeroImo(), getTextCeldaNormal()));					    
					    }
					}
					
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);

					// .............................
					// Marcas y detalle Contenedor / Item
					// .............................
					p_s4 = new Paragraph();
					p_s4.add(new Chunk(itemTypeBL.getMarcas(), getTextCeldaNormal()));
					
					// ..........................................
					// Informacion de contenedor
					// ..........................................
					if (itemTypeBL.getContenedores() != null) {
						p_s4.add(new Chunk("\n\nContenedor", getTextCeldaNegrita()));
						
						if (itemTypeBL.getContenedores() != null) {
							Iterator it_contenedor = itemTypeBL.getContenedores().getContenedor().iterator();
							bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType contType = null;
							
							while (it_contenedor.hasNext()) {
								contType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType) it_contenedor.next();
								// 1) Tipo de Contenedores	
								p_s4.add(new Chunk("\n\nTipo: ", getTextCeldaNegrita()));
								if(contType.getTipoCnt()!=null) p_s4.add(new Chunk(contType.getTipoCnt(), getTextCeldaNormal()));
								// 2) Serie Numero - Digito
								p_s4.add(new Chunk("\nSN: ", getTextCeldaNegrita()));
								// The SN line joins sigla, numero, digito and cnt-so with a space,
								// a dash and a slash, adding each separator only when both
								// neighbours exist. ABCU, 123456, 7 and S give "ABCU 123456-7/S";
								// without digito the result is "ABCU 123456S".
								if(contType.getSigla()!=null) p_s4.add(new Chunk(contType.getSigla(), getTextCeldaNormal()));
								if(contType.getSigla()!=null && contType.getNumero()!=null) p_s4.add(new Chunk(" ", getTextCeldaNormal()));
								if(contType.getNumero()!=null) p_s4.add(new Chunk(contType.getNumero(), getTextCeldaNormal()));
								if(contType.getNumero()!=null && contType.getDigito()!=null) p_s4.add(new Chunk("-", getTextCeldaNormal()));
								if(contType.getDigito()!=null) p_s4.add(new Chunk(contType.getDigito(), getTextCeldaNormal()));			
								// 3) Carga / Vacio
								if(contType.getDigito()!=null && contType.getCntSo()!=null) p_s4.add(new Chunk("/", getTextCeldaNormal()));
								if(contType.getCntSo()!=null){									
										p_s4.add(new Chunk(contType.getCntSo(), getTextCeldaNormal()));
								}
								// The Peso and Status labels print even when their values are
								// null; the empty chunk in each else branch adds nothing visible.
								p_s4.add(new Chunk("\nPeso: ", getTextCeldaNegrita()));
								// 4) Peso Contenedores
								if (contType.getPeso() != null) {
									p_s4.add(new Chunk(contType.getPeso(), getTextCeldaNormal()));
								}else{
									p_s4.add(new Chunk("", getTextCeldaNormal()));
								}
								p_s4.add(new Chunk("\nStatus: ", getTextCeldaNegrita()));
								
								// 4) Status CNT
								if (contType.getStatus() != null) {
									p_s4.add(new Chunk(contType.getStatus(), getTextCeldaNormal()));
								}else{
									p_s4.add(new Chunk("", getTextCeldaNormal()));
								}
								
								// 5) Clase IMO (Mercancias peligrosas)
								if (contType.getCntIMO() != null) {
									Iterator it_cntImo = contType.getCntIMO().getCntimo().iterator();
									bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType cntImoType = null;
									p_s4.add(new Chunk("\nCLASE: ", getTextCeldaNegrita()));
									while(it_cntImo.hasNext()){
										cntImoType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType) it_cntImo.next();
										p_s4.add(new Chunk(cntImoType.getClaseImo()+" "+cntImoType.getNumeroImo(), getTextCeldaNormal()));
									}
								}
								
								// 6) Sello
								if (contType.getSellos() != null) {
									Iterator it_sellos = contType.getSellos().getSello().iterator();
									bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType selloType = null;
									p_s4.add(new Chunk("\nSELLO: ", getTextCeldaNegrita()));
									
									// cont counts the seals so only the second and later ones
									// start a new line; the first stays beside the SELLO label.
									int cont = 0;
									while (it_sellos.hasNext()) {
										cont++;
										selloType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType) it_sellos.next();
										String selloNum = selloType.getNumero();
										String selloCod = selloType.getCodigo();
										String selloEmi = selloType.getEmisor();
										
										// A seal with number N, code C and emitter E prints "N - C
										// E". A missing code or emitter drops out together with
										// its separator, and a missing number becomes empty.
										if(selloNum==null) selloNum = "";
										if(selloCod!=null) selloCod=" - "+selloCod;
										else selloCod = "";
										if(selloEmi!=null) selloEmi = " "+selloEmi;
										else selloEmi = "";
										
										String str = "";
										if(cont>1) str="\n";
										p_s4.add(new Chunk(str+selloNum+selloCod+selloEmi, getTextCeldaNormal()));
									}
									
								}
							}
						}
					}
					
					//EQUIPOS
					if(itemTypeBL.getEquipos()!=null){
					    // Each equipment entry adds a Glosa Tipo Equipo label followed by "sigla
					    // identificacion".
					    Iterator it_equipos = itemTypeBL.getEquipos().getEquipo().iterator();
					    bl.schema.DocumentoType.ItemsType.ItemType.EquiposType.EquipoType equipoType = null;
					    p_s4.add(new Chunk("\nEquipos : ", getTextCeldaNegrita()));
					    while(it_equipos.hasNext()){
						equipoType = (bl.schema.DocumentoType.ItemsType.ItemType.EquiposType.EquipoType) it_equipos.next();
						p_s4.add(new Chunk("\nGlosa Tipo Equipo : ", getTextCeldaNegrita()));
						p_s4.add(new Chunk(equipoType.getSigla()+" "+equipoType.getIdentificacion(), getTextCeldaNormal()));
					    }
					    
					}
					
					//VEHICULO
					if(itemTypeBL.getVehiculos()!=null){					    
					    Iterator it_vehiculos = itemTypeBL.getVehiculos().getVehiculo().iterator();
					    bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType vehiculoType = null;
					    p_s4.add(new Chunk("\nVeh\u00edculos : ", getTextCeldaNegrita()));
					    while(it_vehiculos.hasNext()){
						vehiculoType = (bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType) it_vehiculos.next();
						// Vehicle parts are joined in the order modelo, id-cajon, chassis, marca,
						// observacion. Each part after modelo gets a leading space only when
						// present.
						String modelo = vehiculoType.getModelo();
						String idCajon = vehiculoType.getIdCajon();
						String chassis = vehiculoType.getChassis();
						String marca = vehiculoType.getMarca();
						String obs = vehiculoType.getObservacion();
						
						if(modelo==null) modelo = "";
						if(idCajon!=null) idCajon=" "+idCajon;
						else idCajon = "";
						if(chassis!=null) chassis=" "+chassis;
						else chassis = "";						
						if(marca!=null) marca=" "+marca;
						else marca = "";
						if(obs!=null) obs=" "+obs;
						else obs = "";
						
						p_s4.add(new Chunk("\n"+modelo+idCajon+chassis+marca+obs, getTextCeldaNormal()));
						
					    }						
					    
					}
					
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);

					// Peso
					p_s4 = new Paragraph();
					// Weight and its unit go on two lines of one cell; either may be missing,
					// leaving the cell partly or fully empty.
					if (itemTypeBL.getPesoBruto() != null) {
						p_s4.add(new Chunk(itemTypeBL.getPesoBruto(), getTextCeldaNormal()));
					}
					if (itemTypeBL.getUnidadPeso() != null) {
						p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadPeso(), getTextCeldaNormal()));
					}
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);

					// Volumen
					p_s4 = new Paragraph();
					if (itemTypeBL.getVolumen() != null) {
						p_s4.add(new Chunk(itemTypeBL.getVolumen(), getTextCeldaNormal()));
					}
					if (itemTypeBL.getUnidadVolumen() != null) {
						p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadVolumen(), getTextCeldaNormal()));
					}
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);
					
					// Observaciones
					p_s4 = new Paragraph();
					if(itemTypeBL.getObservaciones()!=null){
					    p_s4.add(new Chunk(itemTypeBL.getObservaciones(),getTextCeldaNormal()));
					}
					cell_4_2 = new PdfPCell(p_s4);
					pdfTable_s4_2.addCell(cell_4_2);
					
				    }
				}

				// -----------------
				// Columna 1 (Total)
				// -----------------
				p_s4 = new Paragraph();
				// The totals row must fill seven columns: Total spans number and count, then come
				// bultos and items under description, an empty cell under marks, weight, volume,
				// and an empty cell under remarks.
				p_s4.add(new Chunk("Total", getTextCeldaNormal()));
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_4_2.setColspan(2);
				pdfTable_s4_2.addCell(cell_4_2);

				// -----------------
				// Columna 2 (Total)
				// -----------------
				String bl_total_bultos = "";
				String bl_total_items = "";

				if (documentoBL.getTotalBultos() != null)
					bl_total_bultos = documentoBL.getTotalBultos();
				if (documentoBL.getTotalItem() != null)
					bl_total_items = documentoBL.getTotalItem();
				
				p_s4 = new Paragraph();
				// Totals are taken from the BL header attributes, not summed from the items;
				// total-bultos 10 and total-item 2 print as "10 Bultos" over "2 Items".
				p_s4.add(new Chunk(bl_total_bultos + " Bultos", getTextCeldaNormal()));
				p_s4.add(new Chunk("\n" + bl_total_items + " Items", getTextCeldaNormal()));
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfTable_s4_2.addCell(cell_4_2);
				
				// -----------------
				// Columna 3 (Total)
				// -----------------
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("", getTextCeldaNormal()));
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfTable_s4_2.addCell(cell_4_2);				
				
				// -----------------
				// Columna 4 (Total)
				// -----------------
				String bl_total_peso = "";
				String bl_unidad_peso = "";
				if (documentoBL.getTotalPeso() != null)
					bl_total_peso = documentoBL.getTotalPeso();
				if (documentoBL.getUnidadPeso() != null)
					bl_unidad_peso = documentoBL.getUnidadPeso();
				p_s4 = new Paragraph();
				// Total weight and its unit come from total-peso and unidad-peso of the BL header.
				p_s4.add(new Chunk(bl_total_peso, getTextCeldaNormal()));
				p_s4.add(new Chunk("\n" + bl_unidad_peso, getTextCeldaNormal()));				
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfTable_s4_2.addCell(cell_4_2);

				// -----------------
				// Columna 5 (Total)
				// -----------------
				String bl_total_volumen = "";
				String bl_unidad_volumen = "";
				if (documentoBL.getTotalVolumen() != null)
					bl_total_volumen = documentoBL.getTotalVolumen();
				if (documentoBL.getUnidadVolumen() != null)
					bl_unidad_volumen = documentoBL.getUnidadVolumen();
				p_s4 = new Paragraph();
				p_s4.add(new Chunk(bl_total_volumen, getTextCeldaNormal()));
				p_s4.add(new Chunk("\n" + bl_unidad_volumen, getTextCeldaNormal()));
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfTable_s4_2.addCell(cell_4_2);
							
				// -----------------
				// Columna 6 (Total)
				// -----------------
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("", getTextCeldaNormal()));
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfTable_s4_2.addCell(cell_4_2);
					
				//......................
				// Seccion de las observaciones del BL
				//......................
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("Observaciones", getTextCeldaNegrita()));	
				// Each BL remark prints as "nombre - contenido", and without an Observaciones
				// container the cell says "[Sin información]". The cell spans all seven columns.
				if (documentoBL.getObservaciones() != null) {
					Iterator i_observaciones_bl = documentoBL.getObservaciones().getObservacion().iterator();
					bl.schema.DocumentoType.ObservacionesType.ObservacionType obsTypeBL = null;
					while (i_observaciones_bl.hasNext()) {
						obsTypeBL = (bl.schema.DocumentoType.ObservacionesType.ObservacionType) i_observaciones_bl.next();
						p_s4.add(new Chunk("\n" + obsTypeBL.getNombre() + " - " + obsTypeBL.getContenido(), getTextCeldaNormal()));
					}
				}else{					
					p_s4.add(new Chunk("\n[Sin informaci\u00f3n]", getTextCeldaNormal()));
				}
				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_4_2.setColspan(7);
				pdfTable_s4_2.addCell(cell_4_2);
				
				
				p_s4 = new Paragraph();
				p_s4.add(new Chunk("\n"));
				p_s4.add(new Chunk("Referencias", getTextCeldaNegrita()));

				String refMFTONumero = "";
				String refMFTOFecha = "";
				String refMFTOTipoIdEmisor = "";
				String refMFTOValorIdEmisor = "";
				String refMFTONacIdEmisor = "";
				String refMFTOGlosaPais = "";
				
				String refBLNumero = "";
				String refBLFecha = "";
				String refBLTipoIdEmisor = "";
				String refBLValorIdEmisor = "";
				String refBLNacIdEmisor = "";
				String refBLGlosaPais = "";
				
				// Only a reference typed REF for document MFTO, or MADRE for document BL, is read;
				// these two comparisons are case-sensitive, unlike the role codes above. A later
				// match overwrites an earlier one, and a null field resets its string to empty.
				if (documentoBL.getReferencias() != null) {
					Iterator it_referencias = documentoBL.getReferencias().getReferencia().iterator();
					bl.schema.DocumentoType.ReferenciasType.ReferenciaType refType = null;
					
					//Se toman los datos de las referencia de MFTO y BL madre si estan presentes
					while (it_referencias.hasNext()) {
						
						refType = (bl.schema.DocumentoType.ReferenciasType.ReferenciaType) it_referencias.next();
						
						if ("REF".equals(refType.getTipoReferencia()) && "MFTO".equals(refType.getTipoDocumento()) ) {
							if(refType.getNumero() == null) refMFTONumero = ""; else refMFTONumero = refType.getNumero();
							if(refType.getFecha() == null) refMFTOFecha = ""; else refMFTOFecha = refType.getFecha();
							if(refType.getTipoIdEmisor() == null) refMFTOTipoIdEmisor = ""; else refMFTOTipoIdEmisor = refType.getTipoIdEmisor();
							if(refType.getValorIdEmisor() == null) refMFTOValorIdEmisor = ""; else refMFTOValorIdEmisor = refType.getValorIdEmisor();
							if(refType.getNacIdEmisor() == null) refMFTONacIdEmisor = ""; else refMFTONacIdEmisor = refType.getNacIdEmisor();
							// Only the first two characters of nac-id-emisor are looked up, so a
							// non-empty value needs at least two characters.
							if(!"".equals(refMFTONacIdEmisor))refMFTOGlosaPais = visual.util.Util.getGlosaLocacion(refMFTONacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-"); else refMFTOGlosaPais = "";	
						}
						
						if("MADRE".equals(refType.getTipoReferencia()) && "BL".equals(refType.getTipoDocumento())) {
							if(refType.getNumero() == null) refBLNumero = ""; else refBLNumero = refType.getNumero();
							if(refType.getFecha() == null) refBLFecha = ""; else refBLFecha = refType.getFecha();
							if(refType.getTipoIdEmisor() == null) refBLTipoIdEmisor = ""; else refBLTipoIdEmisor = refType.getTipoIdEmisor();
							if(refType.getValorIdEmisor() == null) refBLValorIdEmisor = ""; else refBLValorIdEmisor = refType.getValorIdEmisor();
							if(refType.getNacIdEmisor() == null) refBLNacIdEmisor = ""; else refBLNacIdEmisor = refType.getNacIdEmisor();
							if(!"".equals(refBLNacIdEmisor)) refBLGlosaPais = visual.util.Util.getGlosaLocacion(refBLNacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-"); else refBLGlosaPais = "";
						}
						
					}
				}
					
				//Referencias del MFTO y del BL madre
				PdfPTable documentoBL_s5 = new PdfPTable(new float[] { 1f, 2f});
				// Two relative columns in the ratio 1:2, with the MFTO reference on the left and
				// the mother BL on the right.
				documentoBL_s5.setWidthPercentage(100f);

				Paragraph p_s5_1_2 = new Paragraph();
				p_s5_1_2.add(new Chunk("MFTO", getTextCeldaNegrita()));
				p_s5_1_2.add(new Chunk("\nNro Aceptaci\u00f3n: ", getTextCeldaNegrita()));
				// The number and date of the MFTO reference print after their labels even when
				// empty.
				p_s5_1_2.add(new Chunk(refMFTONumero, getTextCeldaNormal()));
				p_s5_1_2.add(new Chunk("\nFecha Emisi\u00f3n: ", getTextCeldaNegrita()));
				p_s5_1_2.add(new Chunk(refMFTOFecha, getTextCeldaNormal()));
				
				// The Emisor line appears when any emitter part is present. Each part is then
				// printed only when non-empty, as "[type] value [nation] glosa".
				if(!"".equals(refMFTOTipoIdEmisor) || !"".equals(refMFTOValorIdEmisor) || !"".equals(refMFTONacIdEmisor) || !"".equals(refMFTOGlosaPais)){
					p_s5_1_2.add(new Chunk("\nEmisor: ", getTextCeldaNegrita()));
					if(!"".equals(refMFTOTipoIdEmisor)) p_s5_1_2.add(new Chunk("[" + refMFTOTipoIdEmisor + "] ", getTextCeldaNormal()));
					if(!"".equals(refMFTOValorIdEmisor))p_s5_1_2.add(new Chunk(refMFTOValorIdEmisor, getTextCeldaNormal()));					
					if(!"".equals(refMFTONacIdEmisor))p_s5_1_2.add(new Chunk(" [" + refMFTONacIdEmisor + "] ", getTextCeldaNormal()));
					if(!"".equals(refMFTOGlosaPais))p_s5_1_2.add(new Chunk(refMFTOGlosaPais, getTextCeldaNormal()));
				}
				
				PdfPCell cell_s5_1_2 = new PdfPCell(p_s5_1_2);
				// Replaces the 100 set above; only the last value set is kept.
				documentoBL_s5.setWidthPercentage(50f);
				documentoBL_s5.addCell(cell_s5_1_2);

				Paragraph p_s5_1_4 = new Paragraph();
				p_s5_1_4.add(new Chunk("BL MADRE", getTextCeldaNegrita()));
				// When all six mother-BL values are empty, a single "[Sin información]" line
				// stands in for the details.
				if ("".equals(refBLNumero) && "".equals(refBLFecha) && "".equals(refBLTipoIdEmisor) && "".equals(refBLValorIdEmisor) && "".equals(refBLNacIdEmisor) && "".equals(refBLGlosaPais)) {
					p_s5_1_4.add(new Chunk("\n[Sin informaci\u00f3n]", getTextCeldaNormal()));
				} else {
					if (!"".equals(refBLNumero)) {
						p_s5_1_4.add(new Chunk("\nNro Aceptaci\u00f3n: ", getTextCeldaNegrita()));
						if (!"".equals(refBLNumero)) {
							p_s5_1_4.add(new Chunk(refBLNumero, getTextCeldaNormal()));
						}
					}
					if (!"".equals(refBLFecha)) {
						p_s5_1_4.add(new Chunk("\nFecha Emisi\u00f3n: ", getTextCeldaNegrita()));
						if (!"".equals(refBLFecha)) {
							p_s5_1_4.add(new Chunk(refBLFecha, getTextCeldaNormal()));
						}
					}
					if (!"".equals(refBLTipoIdEmisor) || !"".equals(refBLValorIdEmisor) || !"".equals(refBLNacIdEmisor) || !"".equals(refBLGlosaPais)) {
						p_s5_1_4.add(new Chunk("\nEmisor: ", getTextCeldaNegrita()));
						// Unlike the MFTO side, all four emitter parts print with their brackets
						// once any one is present, so a missing id type shows as "[] ".
						p_s5_1_4.add(new Chunk("[" + refBLTipoIdEmisor + "] " + refBLValorIdEmisor + " [" + refBLNacIdEmisor + "] " + refBLGlosaPais, getTextCeldaNormal()));
					}
				}
				
				PdfPCell cell_s5_1_4 = new PdfPCell(p_s5_1_4);
				documentoBL_s5.addCell(cell_s5_1_4);
				cell_4_2 = new PdfPCell(documentoBL_s5);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_4_2.setColspan(7);
				pdfTable_s4_2.addCell(cell_4_2);

				// The nested table is wrapped in a cell, and that cell is copied into one spanning
				// seven columns so it fills the second row beside Participantes.
				s4_2 = new PdfPCell(pdfTable_s4_2);
				cell_s4 = new PdfPCell(s4_2);
				cell_s4.setColspan(7);
				documentoMFTO_s4.addCell(cell_s4);
				
				// A blank row across all eight columns separates this BL's grid from the next
				// block.
				p_s4 = new Paragraph();
				p_s4.add(new Chunk(" ", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				cell_s4.setColspan(8);
				documentoMFTO_s4.addCell(cell_s4);

				// -------------------
				// Display de cuadro
				// -------------------
				PdfPCell cell_s41 = new PdfPCell(documentoMFTO_s4);
				cell_s41.setBorder(Rectangle.NO_BORDER);
				// The grid goes into the outer table without a border, after the summary row.
				documentoMFTO.addCell(cell_s41);

			}//while docSec.size()...
		}else{

			// With no BLs, this adds two spacer rows and a notice in the bold warning font, the
			// same layout creaDocumentoPDF uses for that case.
			PdfPCell cell_s2e = new PdfPCell(new Paragraph(""));
			cell_s2e.setBorder(Rectangle.NO_BORDER);
			documentoMFTO.addCell(cell_s2e);

			PdfPCell cell_s4e = new PdfPCell(new Paragraph(""));
			cell_s4e.setBorder(Rectangle.NO_BORDER);
			documentoMFTO.addCell(cell_s4e);
			
			Paragraph p_s4 = new Paragraph();
			p_s4.add(new Chunk("El MFTO no posee BL's", getFontAviso()));
			PdfPCell cell_s3e = new PdfPCell(p_s4);
			cell_s3e.setBorder(Rectangle.NO_BORDER);
			documentoMFTO.addCell(cell_s3e);
			
		}

		// The caller must add the returned table to an open Document for it to be written.
		return documentoMFTO;
	}


    /**
     * Tipo de fuente
     */
    private Font getFontTituloGobierno() {
        // A failed load is only printed; the base font then stays null and the Font is built on
        // it. Each call opens the font file again, as do the other font methods.
        BaseFont bfVerdana = null;
        try {
            // The path is relative to the process working directory, with "/" separators.
            // CP1252 limits the usable glyphs to the Windows-1252 character set. False means the
            // font is not embedded, so the PDF viewer has to supply it.
            bfVerdana = BaseFont.createFont("src/fonts/verdana.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfVerdana, 8);
    }
    /**
     * 18-point bold, for the MANIFIESTO MARITIMO title. It uses the same TTF file as the cell
     * fonts and the same loading as getFontTituloGobierno.
     */
    private Font getFontTituloMFTO() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src/fonts/ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 18, Font.BOLD);
    }  
    /**
     * 8-point bold, used for every label in the data cells. A fresh Font is returned on each call,
     * and nothing is kept between calls.
     */
    private Font getTextCeldaNegrita() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src/fonts/ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 8, Font.BOLD);
    }    
    /**
     * The 8-point plain counterpart of getTextCeldaNegrita, used for the values beside or under
     * the labels.
     */
    private Font getTextCeldaNormal() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src/fonts/ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 8);
    }  
    /**
     * 10-point italic, used for the agent name, manifest type and timestamp in the header's bottom
     * row.
     */
    private Font getTextTituloCursiva() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src/fonts/ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 10, Font.ITALIC);
    }   
  /**
   * 15-point bold, used only for the notice printed when the manifest has no BLs.
   */
  private Font getFontAviso() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src/fonts/ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 15, Font.BOLD);
    }
    /**
     * Toma los atributos del string XML y arma el documento BL.
     * Devuelve null si ocurre un error.
     */

    private bl.schema.DocumentoType UnmarshallStrXML_BL(String strXML) {
            // Stays null unless parsing gets through every container. Any exception, including one
            // from an unexpected container shape, is printed and turns the result into null.
            bl.schema.DocumentoType documento = null;
            try
            {
                ObjectFactory objFactory = new ObjectFactory();        
                documento = objFactory.createDocumento();
                // documentWrapper parses the XML string. Top-level attributes come through
                // getAttribute, and child groups come through named containers, each holding items
                // with a Properties map of attributes.
                documentWrapper dw = new documentWrapper(strXML);
                //Cargamos los datos del documento (TAGS)

                documento.setNumeroReferencia(dw.getAttribute("numero-referencia"));
                // Top-level attributes are stored exactly as getAttribute returns them, without
                // the empty test and trimming applied to container items below.
                documento.setUnidadPeso(dw.getAttribute("unidad-peso"));
                documento.setService(dw.getAttribute("service"));
                documento.setTotalPeso(dw.getAttribute("total-peso"));
                documento.setTipoAccion(dw.getAttribute("tipo-accion"));
                documento.setTotalBultos(dw.getAttribute("total-bultos"));
                documento.setCondTransporte(dw.getAttribute("cond-transporte"));
                documento.setTotalItem(dw.getAttribute("total-item"));
                documento.setTipoServicio(dw.getAttribute("tipo-servicio"));
                //cargamos los datos de los containers
                //Datos del Operador de transporte

                if (dw.existContainer("OpTransporte")   ) {
                                bl.schema.DocumentoType.OpTransporteType OpTrTp = objFactory.createDocumentoTypeOpTransporteType();
                                bl.schema.DocumentoType.OpTransporteType.OptransporteType opTrTp = objFactory.createDocumentoTypeOpTransporteTypeOptransporteType();                               
                                                                                
                                AttrContainer atc = dw.getContainer("OpTransporte");
                                Enumeration enm = atc.getItems();
                                // Only the first item of OpTransporte is read. A container with no
                                // items makes nextElement throw, and the whole parse returns null.
                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                Properties prop = ci.getAttributes();
                                
                                // An attribute is copied only when it is present and not equal to
                                // the empty string, and it is then trimmed; a value of spaces
                                // passes the test and is stored as an empty string. Every
                                // container below uses this rule.
                                if (prop.containsKey("nombre-nave")      && !prop.get("nombre-nave").equals("") )
                                    opTrTp.setNombreNave(String.valueOf(prop.get("nombre-nave")).trim()); 
                                if (prop.containsKey("sentido-operacion")      && !prop.get("sentido-operacion").equals("") )
                                    opTrTp.setSentidoOperacion(String.valueOf(prop.get("sentido-operacion")).trim()); 
                                                                                                                
                                OpTrTp.setOptransporte(opTrTp);
                                documento.setOpTransporte(OpTrTp);
                } // fin del container OpTransporte

                //Datos de la forma de pago del flete
                if (dw.existContainer("Flete"))            {                              
                                bl.schema.DocumentoType.FleteType flete =  objFactory.createDocumentoTypeFleteType();
                                bl.schema.DocumentoType.FleteType.FormaPagoFleteType fpFlete = objFactory.createDocumentoTypeFleteTypeFormaPagoFleteType();
                                                                                
                               AttrContainer atc = dw.getContainer("Flete");
                               Enumeration enm = atc.getItems();
                               // Flete follows the same single-item pattern, keeping only the
                               // payment tipo and descripcion.
                               ContainerItem ci = (ContainerItem)enm.nextElement();
                               Properties prop = ci.getAttributes();
                               
                               if (prop.containsKey("tipo")      && !prop.get("tipo").equals("") )
                                   fpFlete.setTipo(String.valueOf(prop.get("tipo")).trim()); 
                               if (prop.containsKey("descripcion")      && !prop.get("descripcion").equals("") )
                                   fpFlete.setDescripcion(String.valueOf(prop.get("descripcion")).trim());
                               
                               flete.setFormaPagoFlete(fpFlete);     
                               documento.setFlete(flete);
                } //fin container Flete
                //Datos de las fechas del container
                if (dw.existContainer("Fechas"))   {                             
                                bl.schema.DocumentoType.FechasType FcTp = objFactory.createDocumentoTypeFechasType();
                                
                                AttrContainer atc = dw.getContainer("Fechas");
                                Enumeration enm = atc.getItems();
                                // Every item becomes one FechaType in document order, so
                                // duplicates are kept here; the renderers let the last one win.
                                while (enm.hasMoreElements() ) {
                                        ContainerItem ci = (ContainerItem)enm.nextElement();
                                        Properties prop = ci.getAttributes();
                                        bl.schema.DocumentoType.FechasType.FechaType fcTp = objFactory.createDocumentoTypeFechasTypeFechaType();
                                        
                                        if (prop.containsKey("nombre")      && !prop.get("nombre").equals("") )
                                            fcTp.setNombre(String.valueOf(prop.get("nombre")).trim()); 
                                        if (prop.containsKey("valor")      && !prop.get("valor").equals("") )
                                            fcTp.setValor(String.valueOf(prop.get("valor")).trim());
                                        
                                        FcTp.getFecha().add(fcTp);
                                }//fin del while
                                
                                documento.setFechas(FcTp);
                }//fin del container FECHAS
                
                //Datos de las locaciones (origen, destino, etc)
                if (dw.existContainer("Locaciones")   ){                              
                                bl.schema.DocumentoType.LocacionesType LocTp = objFactory.createDocumentoTypeLocacionesType();
                                
                                AttrContainer atc = dw.getContainer("Locaciones");
                                Enumeration enm = atc.getItems();
                                while (enm.hasMoreElements()){
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
                                                // Each location keeps nombre, codigo and
                                                // descripcion; nombre is the role code the renderers
                                                // match, such as PE or PD.
                                                bl.schema.DocumentoType.LocacionesType.LocacionType locTp = objFactory.createDocumentoTypeLocacionesTypeLocacionType();
                                                
                                                if (prop.containsKey("nombre")      && !prop.get("nombre").equals("") )
                                                    locTp.setNombre(String.valueOf(prop.get("nombre")).trim()); 
                                                if (prop.containsKey("codigo")      && !prop.get("codigo").equals("") )
                                                    locTp.setCodigo(String.valueOf(prop.get("codigo")).trim());
                                                if (prop.containsKey("descripcion")      && !prop.get("descripcion").equals("") )
                                                    locTp.setDescripcion(String.valueOf(prop.get("descripcion")).trim());
                                                
                                                LocTp.getLocacion().add(locTp);
                                }//fin del while
                                
                                documento.setLocaciones(LocTp);
                } //fin del container locaciones
                
                //Datos de las participaciones, como el shipper, notify, consignee
                if (dw.existContainer("Participaciones"))	{                  
                                bl.schema.DocumentoType.ParticipacionesType PartTp = objFactory.createDocumentoTypeParticipacionesType();
                                
                                AttrContainer atc = dw.getContainer("Participaciones");
                                Enumeration enm = atc.getItems();
                                while ( enm.hasMoreElements()) {
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
                                                bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTp = objFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
                                                
                                                // Participants also keep telefono,
                                                // correo-electronico and codigo-almacen, which
                                                // UnmarshallStrXML_MFTO does not read.
                                                if (prop.containsKey("codigo-pais")      && !prop.get("codigo-pais").equals("") )
                                                    partTp.setCodigoPais(String.valueOf(prop.get("codigo-pais")).trim()); 
                                                if (prop.containsKey("nacion-id" )     && !prop.get("nacion-id").equals("") )
                                                    partTp.setNacionId(String.valueOf(prop.get("nacion-id")).trim());
                                                if (prop.containsKey("nombre" )     && !prop.get("nombre").equals("") )
                                                    partTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                                                if (prop.containsKey("nombres" )     && !prop.get("nombres").equals("") )
                                                    partTp.setNombres(String.valueOf(prop.get("nombres")).trim());
                                                if (prop.containsKey("tipo-id" )     && !prop.get("tipo-id").equals("") )
                                                    partTp.setTipoId(String.valueOf(prop.get("tipo-id")).trim());
                                                if (prop.containsKey("valor-id")      && !prop.get("valor-id").equals("") )
                                                    partTp.setValorId(String.valueOf(prop.get("valor-id")).trim()); 
                                                if (prop.containsKey("codigo-almacen" )     && !prop.get("codigo-almacen").equals("") )
                                                    partTp.setCodigoAlmacen(String.valueOf(prop.get("codigo-almacen")).trim());
                                                if (prop.containsKey("direccion" )     && !prop.get("direccion").equals("") )
                                                    partTp.setDireccion(String.valueOf(prop.get("direccion")).trim());
                                                if (prop.containsKey("telefono" )     && !prop.get("telefono").equals("") )
                                                    partTp.setTelefono(String.valueOf(prop.get("telefono")).trim());
                                                if (prop.containsKey("correo-electronico" )     && !prop.get("correo-electronico").equals("") )
                                                    partTp.setCorreoElectronico(String.valueOf(prop.get("correo-electronico")).trim());
                                                
                                                PartTp.getParticipacion().add(partTp);
                                } //fin del while
                                documento.setParticipaciones(PartTp);
                }//fin del container participaciones
                
                
                
                //Datos de los transbordos
                if (dw.existContainer("Transbordos")){                             
                                bl.schema.DocumentoType.TransbordosType transbordos = objFactory.createDocumentoTypeTransbordosType();
                                
                                AttrContainer atc = dw.getContainer("Transbordos");
                                Enumeration enm = atc.getItems();
                                while ( enm.hasMoreElements()) {
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
                                                // Each transshipment keeps cod-lugar,
                                                // descripcion-lugar and fecha-arribo.
                                                bl.schema.DocumentoType.TransbordosType.TransbordoType transbordo = objFactory.createDocumentoTypeTransbordosTypeTransbordoType();
                                                
                                                if (prop.containsKey("cod-lugar")      && !prop.get("cod-lugar").equals("") )
                                                    transbordo.setCodLugar(String.valueOf(prop.get("cod-lugar")).trim()); 
                                                if (prop.containsKey("descripcion-lugar")      && !prop.get("descripcion-lugar").equals("") )
                                                    transbordo.setDescripcionLugar(String.valueOf(prop.get("descripcion-lugar")).trim());
                                                if (prop.containsKey("fecha-arribo")      && !prop.get("fecha-arribo").equals("") )
        		  											transbordo.setFechaArribo(String.valueOf(prop.get("fecha-arribo")).trim());
                                                
                                                transbordos.getTransbordo().add(transbordo);
                                }//fin del while
                                
                                documento.setTransbordos(transbordos);
                }//fin del container TRANSBORDOS
                
                
                
                //Datos del container ITEMS (contenido de la carga)
                if (dw.existContainer("Items")   ){                             
                                bl.schema.DocumentoType.ItemsType items = objFactory.createDocumentoTypeItemsType();
                                
                                AttrContainer atc = dw.getContainer("Items");
                                Enumeration enm = atc.getItems();
		  								  // Declared outside the loop, but setTipoBulto runs only
		  								  // when the current item has a tipo-bulto, so one item's
		  								  // value is never given to another.
		  								  String bl_tipo_bulto = "";
                                
                                while (enm.hasMoreElements()){
        		  			                ContainerItem ci = (ContainerItem)enm.nextElement();
        		  			                Properties prop = ci.getAttributes();
        		  			                // Item attributes follow the same copy rule.
        		  			                // Contenedores, Equipos, ItemsIMO and Vehiculos are
        		  			                // nested containers of the item, parsed by the carga*
        		  			                // helpers; these return null for an empty list or on
        		  			                // error, leaving the field unset.
        		  			                bl.schema.DocumentoType.ItemsType.ItemType item = objFactory.createDocumentoTypeItemsTypeItemType();
        		  			                
        		  			                
        		  			                if (prop.containsKey("cantidad")      && !prop.get("cantidad").equals("") )
                                                    item.setCantidad(String.valueOf(prop.get("cantidad")).trim()); 
                                                if (prop.containsKey("carga-cnt")      && !prop.get("carga-cnt").equals("") )
                                                    item.setCargaCnt(String.valueOf(prop.get("carga-cnt")).trim());
                                                if (prop.containsKey("carga-peligrosa")      && !prop.get("carga-peligrosa").equals("") )
                                                    item.setCargaPeligrosa(String.valueOf(prop.get("carga-peligrosa")).trim());
                                                
                                                //Contenedor Contenedores
                                                if (ci.existContainer("Contenedores")   )
                                                    item.setContenedores(cargaContenedores(ci));
                                                if (prop.containsKey("descripcion")      && !prop.get("descripcion").equals("") )
                                                    item.setDescripcion(String.valueOf(prop.get("descripcion")).trim()); 
                                                
                                                //Contenedor Equipos
                                                if (ci.existContainer("Equipos")   )
                                                    item.setEquipos(cargaEquipos(ci));
                                                
                                                //Contenedor Items IMO
                                                if (ci.existContainer("ItemsIMO")   )
                                                    item.setItemsIMO(cargaItemsIMO(ci));
                                                
                                                if (prop.containsKey("marcas" )     && !prop.get("marcas").equals("") )
                                                    item.setMarcas(String.valueOf(prop.get("marcas")).trim());
                                                if (prop.containsKey("numero-item" )     && !prop.get("numero-item").equals("") )
                                                    item.setNumeroItem(String.valueOf(prop.get("numero-item")).trim());
                                                if (prop.containsKey("observaciones" )     && !prop.get("observaciones").equals("") )
                                                    item.setObservaciones(String.valueOf(prop.get("observaciones")).trim());
                                                if (prop.containsKey("peso-bruto" )     && !prop.get("peso-bruto").equals("") )
                                                    item.setPesoBruto(String.valueOf(prop.get("peso-bruto")).trim());
                                                
                                                
																  	      // Tipo de bulto con su glosa: "[codigo] glosa"
																  	      if (prop.containsKey("tipo-bulto" )     && !prop.get("tipo-bulto").equals("") ) {
		  			 		                       bl_tipo_bulto = String.valueOf(prop.get("tipo-bulto")).trim();
		  			 		                       // The trimmed code is looked up in the tipo-bulto
		  			 		                       // properties through Util.getGlosa3, so code PK
		  			 		                       // becomes "[PK] " followed by whatever that lookup
		  			 		                       // returns.
		  			 		                       bl_tipo_bulto = new StringBuilder("[").append(bl_tipo_bulto).append("]").
		  					                                      append(" ").append(visual.util.Util.getGlosa3(bl_tipo_bulto,"visual\\properties\\tipo-bulto.properties", "#")).toString();
		  			 		                       item.setTipoBulto(bl_tipo_bulto);	
		  			 	                      }
                                                					
                                                if (prop.containsKey("unidad-peso" )     && !prop.get("unidad-peso").equals("") )
                                                    item.setUnidadPeso(String.valueOf(prop.get("unidad-peso")).trim());
                                                if (prop.containsKey("unidad-volumen" )     && !prop.get("unidad-volumen").equals("") )
                                                    item.setUnidadVolumen(String.valueOf(prop.get("unidad-volumen")).trim());
                                                
                                                //Container Vehiculos
                                                if (ci.existContainer("Vehiculos")   )
                                                    item.setVehiculos(cargaVehiculos(ci));
                                                
                                                if (prop.containsKey("volumen" )     && !prop.get("volumen").equals("") )
		  												item.setVolumen(String.valueOf(prop.get("volumen")).trim());
                                                
                                                items.getItem().add(item);
        		  	     } // while (enm.hasMoreElements())
        		  			 // Set after the loop, so Items exists but has no entries when the
        		  			 // container had no items; the renderers' item loops then add no rows.
        		  			 documento.setItems(items);
                } //fin if (dw.existContainer("Items")   )
                
                
                //Datos del container Referencias
                if (dw.existContainer("Referencias")){
        		  		   bl.schema.DocumentoType.ReferenciasType RefTp = objFactory.createDocumentoTypeReferenciasType();
        		  		   
        		  		   AttrContainer atc = dw.getContainer("Referencias");
        		  		   Enumeration enm = atc.getItems();
        		  		   
        		  		   while (enm.hasMoreElements()) {
        		   			 ContainerItem ci = (ContainerItem)enm.nextElement();
        		   			 Properties prop = ci.getAttributes();
        		   			 
        		   			  // References keep every attribute the renderers use to match
        		   			  // REF/MFTO and MADRE/BL and to print the emitter, plus emisor.
        		   			  bl.schema.DocumentoType.ReferenciasType.ReferenciaType refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
        		   			  
        		   			 if (prop.containsKey("tipo-referencia")      && !prop.get("tipo-referencia").equals("") )
                                       refTp.setTipoReferencia(String.valueOf(prop.get("tipo-referencia")).trim());
                            if (prop.containsKey("numero")      && !prop.get("numero").equals("") )
                                       refTp.setNumero(String.valueOf(prop.get("numero")).trim());
                            if (prop.containsKey("fecha")      && !prop.get("fecha").equals("") )
                                       refTp.setFecha(String.valueOf(prop.get("fecha")).trim());
                            if (prop.containsKey("valor-id-emisor")      && !prop.get("valor-id-emisor").equals("") )
                                       refTp.setValorIdEmisor(String.valueOf(prop.get("valor-id-emisor")).trim());
                            if (prop.containsKey("tipo-id-emisor")      && !prop.get("tipo-id-emisor").equals("") )
                                       refTp.setTipoIdEmisor(String.valueOf(prop.get("tipo-id-emisor")).trim());
                            if (prop.containsKey("nac-id-emisor")      && !prop.get("nac-id-emisor").equals("") )
                                       refTp.setNacIdEmisor(String.valueOf(prop.get("nac-id-emisor")).trim());
                            if (prop.containsKey("emisor")      && !prop.get("emisor").equals("") )
                                       refTp.setEmisor(String.valueOf(prop.get("emisor")).trim());
                            if (prop.containsKey("tipo-documento")      && !prop.get("tipo-documento").equals("") )
                                       refTp.setTipoDocumento(String.valueOf(prop.get("tipo-documento")).trim());
                            
                            RefTp.getReferencia().add(refTp);
                       } //fin del while 
                      documento.setReferencias(RefTp);
                } //if (dw.existContainer("Referencias"))
                
                //Datos del container Observaciones
                if (dw.existContainer("Observaciones")){                              
        		  		     
        		  		     bl.schema.DocumentoType.ObservacionesType  ObTp  = objFactory.createDocumentoTypeObservacionesType();
                       
                       AttrContainer atc = dw.getContainer("Observaciones");
                       Enumeration enm = atc.getItems();
                       
                       while (enm.hasMoreElements()) {
                           ContainerItem ci = (ContainerItem)enm.nextElement();
                           Properties prop = ci.getAttributes();
                           // Each remark keeps nombre and contenido, which are printed as "nombre
                           // - contenido".
                           bl.schema.DocumentoType.ObservacionesType.ObservacionType obTp = objFactory.createDocumentoTypeObservacionesTypeObservacionType();                                      
                           if (prop.containsKey("nombre")      && !prop.get("nombre").equals("") )
                      		obTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                           
                           if (prop.containsKey("contenido")      && !prop.get("contenido").equals("") )
                      		obTp.setContenido(String.valueOf(prop.get("contenido")).trim());
                           ObTp.getObservacion().add(obTp);                                          
                       } // fin del while       
          		 documento.setObservaciones(ObTp);
                } // fin del container de Observaciones               
            } catch (Exception e) {
               	// One catch covers the whole method, so a failure in any container discards the
               	// entire BL.
               	e.printStackTrace();
               	return null;
            }             
        	return documento;
    }


    /**
     * Parses the manifest XML into mfto.schema objects with the same present, non-empty and
     * trimmed copy rule as the BL parser. It reads OpTransporte with its Itinerario, then Fechas,
     * Locaciones, Participaciones, Referencias and Observaciones. Although declared to throw
     * Exception, it catches every exception, prints it and returns null.
     */
    private Documento UnmarshallStrXML_MFTO(String strXML) throws Exception {
        Documento documento = null;
        documentWrapper docMFdW = null;
        try {
            mfto.schema.ObjectFactory objFactory = new mfto.schema.ObjectFactory();
            documento = objFactory.createDocumento();
            docMFdW = new documentWrapper(strXML);
            // Top-level attributes are stored as getAttribute returns them, without the empty test
            // used for container items.
            documento.setCondCarga(docMFdW.getAttribute("cond-carga"));
            documento.setNumeroReferencia(docMFdW.getAttribute("numero-referencia"));
            documento.setSitioAtraque(docMFdW.getAttribute("sitio-atraque"));
            documento.setTipoAccion(docMFdW.getAttribute("tipo-accion"));
            documento.setTipoManifiesto(docMFdW.getAttribute("tipo-manifiesto"));
            // se carga el OpTransporte si este existe en el document como contenedor
            if (docMFdW.existContainer("OpTransporte")) {
                DocumentoType.OpTransporteType OpTrTp = objFactory.createDocumentoTypeOpTransporteType();
                DocumentoType.OpTransporteType.OptransporteType opTrTp = objFactory.createDocumentoTypeOpTransporteTypeOptransporteType();
                DocumentoType.OpTransporteType.OptransporteType.ItinerarioType ItTp = objFactory.createDocumentoTypeOpTransporteTypeOptransporteTypeItinerarioType();
                AttrContainer atc = docMFdW.getContainer("OpTransporte");
                Enumeration<ContainerItem> enm = atc.getItems();
                // Only the first OpTransporte item is read; an empty container throws here and the
                // result is null.
                ContainerItem ci = enm.nextElement();
                Properties prop = ci.getAttributes();
                if (prop.containsKey("bandera-nave") && (!prop.get("bandera-nave").equals("")))
                    opTrTp.setBanderaNave(String.valueOf(prop.get("bandera-nave")).trim());
                if (prop.containsKey("nombre-nave") && (!prop.get("nombre-nave").equals("")))
                    opTrTp.setNombreNave(String.valueOf(prop.get("nombre-nave")).trim());
                if (prop.containsKey("registro-nave") && (!prop.get("registro-nave").equals("")))
                    opTrTp.setRegistroNave(String.valueOf(prop.get("registro-nave")).trim());
                if (prop.containsKey("servicio") && (!prop.get("servicio").equals("")))
                    opTrTp.setServicio(String.valueOf(prop.get("servicio")).trim());
                if (prop.containsKey("viaje") && (!prop.get("viaje").equals("")))
                    opTrTp.setViaje(String.valueOf(prop.get("viaje")).trim());
                // sub contenedores
                AttrContainer atc2 = ci.getContainer("Itinerario");
                // Itinerario is optional, and a null from getContainer skips it. Otherwise each
                // entry keeps descripcion, both dates and lugar.
                if (atc2 != null) {
                    Enumeration<ContainerItem> enm2 = atc2.getItems();
                    while (enm2.hasMoreElements()) {
                        ContainerItem ci2 = enm2.nextElement();
                        Properties prop2 = ci2.getAttributes();
                        DocumentoType.OpTransporteType.OptransporteType.ItinerarioType.ItineraryType itTp = objFactory.createDocumentoTypeOpTransporteTypeOptransporteTypeItinerarioTypeItineraryType();
                        if (prop2.containsKey("descripcion") && (!prop2.get("descripcion").equals("")))
                            itTp.setDescripcion(String.valueOf(prop2.get("descripcion")).trim());
                        if (prop2.containsKey("fecha-arribo") && (!prop2.get("fecha-arribo").equals("")))
                            itTp.setFechaArribo(String.valueOf(prop2.get("fecha-arribo")).trim());
                        if (prop2.containsKey("fecha-termino") && (!prop2.get("fecha-termino").equals("")))
                            itTp.setFechaTermino(String.valueOf(prop2.get("fecha-termino")).trim());
                        if (prop2.containsKey("lugar") && (!prop2.get("lugar").equals("")))
                            itTp.setLugar(String.valueOf(prop2.get("lugar")).trim());
                        ItTp.getItinerary().add(itTp);
                    }
                    opTrTp.setItinerario(ItTp);
                }
                OpTrTp.setOptransporte(opTrTp);
                documento.setOpTransporte(OpTrTp);
            }
            // se carga Fechas
            if (docMFdW.existContainer("Fechas")) {
                DocumentoType.FechasType FcTp = objFactory.createDocumentoTypeFechasType();
                AttrContainer atc = docMFdW.getContainer("Fechas");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = enm.nextElement();
                    Properties prop = ci.getAttributes();
                    // Date entries keep valor and nombre; the header picks FZARPE and FARRIBO from
                    // them.
                    DocumentoType.FechasType.FechaType fcTp = objFactory.createDocumentoTypeFechasTypeFechaType();
                    if (prop.containsKey("valor") && (!prop.get("valor").equals("")))
                        fcTp.setValor(String.valueOf(prop.get("valor")).trim());
                    if (prop.containsKey("nombre") && (!prop.get("nombre").equals("")))
                        fcTp.setNombre(String.valueOf(prop.get("nombre")).trim());

                    FcTp.getFecha().add(fcTp);
                }
                documento.setFechas(FcTp);
            }
            // se cargan las locaciones 
            if (docMFdW.existContainer("Locaciones")) {
                DocumentoType.LocacionesType LocTp = objFactory.createDocumentoTypeLocacionesType();
                AttrContainer atc = docMFdW.getContainer("Locaciones");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = enm.nextElement();
                    Properties prop = ci.getAttributes();
                    // Locations keep nombre, codigo and descripcion; the header uses the PE and PD
                    // roles.
                    DocumentoType.LocacionesType.LocacionType locTp = objFactory.createDocumentoTypeLocacionesTypeLocacionType();
                    if (prop.containsKey("nombre") && (!prop.get("nombre").equals("")))
                        locTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                    if (prop.containsKey("codigo") && (!prop.get("codigo").equals("")))
                        locTp.setCodigo(String.valueOf(prop.get("codigo")).trim());
                    if (prop.containsKey("descripcion") && (!prop.get("descripcion").equals("")))
                        locTp.setDescripcion(String.valueOf(prop.get("descripcion")).trim());

                    LocTp.getLocacion().add(locTp);
                }
                documento.setLocaciones(LocTp);
            }
            // se cargan las participaciones 
            if (docMFdW.existContainer("Participaciones")) {
                DocumentoType.ParticipacionesType PartTp = objFactory.createDocumentoTypeParticipacionesType();
                AttrContainer atc = docMFdW.getContainer("Participaciones");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = enm.nextElement();
                    Properties prop = ci.getAttributes();
                    // Manifest participants keep country, address, nation id, role, names and id;
                    // the header searches the role field for AGN.
                    DocumentoType.ParticipacionesType.ParticipacionType partTp = objFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
                    if (prop.containsKey("codigo-pais") && (!prop.get("codigo-pais").equals("")))
                        partTp.setCodigoPais(String.valueOf(prop.get("codigo-pais")).trim());
                    if (prop.containsKey("direccion") && (!prop.get("direccion").equals("")))
                        partTp.setDireccion(String.valueOf(prop.get("direccion")).trim());
                    if (prop.containsKey("nacion-id") && (!prop.get("nacion-id").equals("")))
                        partTp.setNacionId(String.valueOf(prop.get("nacion-id")).trim());
                    if (prop.containsKey("nombre") && (!prop.get("nombre").equals("")))
                        partTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                    if (prop.containsKey("nombres") && (!prop.get("nombres").equals("")))
                        partTp.setNombres(String.valueOf(prop.get("nombres")).trim());
                    if (prop.containsKey("tipo-id") && (!prop.get("tipo-id").equals("")))
                        partTp.setTipoId(String.valueOf(prop.get("tipo-id")).trim());
                    if (prop.containsKey("valor-id") && (!prop.get("valor-id").equals("")))
                        partTp.setValorId(String.valueOf(prop.get("valor-id")).trim());


                    PartTp.getParticipacion().add(partTp);
                }
                documento.setParticipaciones(PartTp);
            }
            // se cargan las referencias
            if (docMFdW.existContainer("Referencias")) {
                DocumentoType.ReferenciasType RefTp = objFactory.createDocumentoTypeReferenciasType();
                AttrContainer atc = docMFdW.getContainer("Referencias");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = enm.nextElement();
                    Properties prop = ci.getAttributes();
                    // Manifest references are parsed with the same attributes as BL references.
                    DocumentoType.ReferenciasType.ReferenciaType refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
                    if (prop.containsKey("tipo-referencia") && (!prop.get("tipo-referencia").equals("")))
                        refTp.setTipoReferencia(String.valueOf(prop.get("tipo-referencia")).trim());
                    if (prop.containsKey("numero") && (!prop.get("numero").equals("")))
                        refTp.setNumero(String.valueOf(prop.get("numero")).trim());
                    if (prop.containsKey("fecha") && (!prop.get("fecha").equals("")))
                        refTp.setFecha(String.valueOf(prop.get("fecha")).trim());
                    if (prop.containsKey("valor-id-emisor") && (!prop.get("valor-id-emisor").equals("")))
                        refTp.setValorIdEmisor(String.valueOf(prop.get("valor-id-emisor")).trim());
                    if (prop.containsKey("tipo-id-emisor") && (!prop.get("tipo-id-emisor").equals("")))
                        refTp.setTipoIdEmisor(String.valueOf(prop.get("tipo-id-emisor")).trim());
                    if (prop.containsKey("nac-id-emisor") && (!prop.get("nac-id-emisor").equals("")))
                        refTp.setNacIdEmisor(String.valueOf(prop.get("nac-id-emisor")).trim());
                    if (prop.containsKey("emisor") && (!prop.get("emisor").equals("")))
                        refTp.setEmisor(String.valueOf(prop.get("emisor")).trim());
                    if (prop.containsKey("tipo-documento") && (!prop.get("tipo-documento").equals("")))
                        refTp.setTipoDocumento(String.valueOf(prop.get("tipo-documento")).trim());
                    RefTp.getReferencia().add(refTp);
                }
                documento.setReferencias(RefTp);
            }
            // se cargan las observaciones
            if (docMFdW.existContainer("Observaciones")) {
                DocumentoType.ObservacionesType ObTp = objFactory.createDocumentoTypeObservacionesType();
                AttrContainer atc = docMFdW.getContainer("Observaciones");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = enm.nextElement();
                    Properties prop = ci.getAttributes();
                    DocumentoType.ObservacionesType.ObservacionType obTp = objFactory.createDocumentoTypeObservacionesTypeObservacionType();
                    if (prop.containsKey("nombre") && (!prop.get("nombre").equals("")))
                        obTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                    if (prop.containsKey("contenido") && (!prop.get("contenido").equals("")))
                        obTp.setContenido(String.valueOf(prop.get("contenido")).trim());
                    ObTp.getObservacion().add(obTp);
                }
                documento.setObservaciones(ObTp);
            }

        } catch (Exception e) {
            // Any failure, including one in an optional container, discards the whole manifest;
            // creaDocumentoPDF then returns null.
            e.printStackTrace();
            return null;
        }
        return documento;
    }

    /**
     * Builds one item's container list from its Contenedores sub-container. Returns null when the
     * list is empty or anything throws, so callers treat both cases as no containers.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType cargaContenedores(ContainerItem ci) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType contenedores = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresType();
            AttrContainer atc = ci.getContainer("Contenedores");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = enm.nextElement();
                Properties prop = cont.getAttributes();
                // Nested CntIMO and Sellos lists come from cargaCntIMO and cargaSellos, which use
                // the same null-for-empty rule. Each container keeps its number parts, weight,
                // status, type and operator data.
                bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType contenedor = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorType();
                // IMO
                if (cont.existContainer("CntIMO"))
                    contenedor.setCntIMO(cargaCntIMO(cont));
                if (prop.containsKey("cnt-so") && (!prop.get("cnt-so").equals("")))
                    contenedor.setCntSo(String.valueOf(prop.get("cnt-so")).trim());
                if (prop.containsKey("digito") && (!prop.get("digito").equals("")))
                    contenedor.setDigito(String.valueOf(prop.get("digito")).trim());
                if (prop.containsKey("nombre-operador") && (!prop.get("nombre-operador").equals("")))
                    contenedor.setNombreOperador(String.valueOf(prop.get("nombre-operador")).trim());
                if (prop.containsKey("numero") && (!prop.get("numero").equals("")))
                    contenedor.setNumero(String.valueOf(prop.get("numero")).trim());
                if (prop.containsKey("peso") && (!prop.get("peso").equals("")))
                    contenedor.setPeso(String.valueOf(prop.get("peso")).trim());
                if (cont.existContainer("Sellos"))
                    contenedor.setSellos(cargaSellos(cont));
                if (prop.containsKey("sigla") && (!prop.get("sigla").equals("")))
                    contenedor.setSigla(String.valueOf(prop.get("sigla")).trim());
                if (prop.containsKey("status") && (!prop.get("status").equals("")))
                    contenedor.setStatus(String.valueOf(prop.get("status")).trim());
                if (prop.containsKey("tipo-cnt") && (!prop.get("tipo-cnt").equals("")))
                    contenedor.setTipoCnt(String.valueOf(prop.get("tipo-cnt")).trim());
                if (prop.containsKey("valor-id-op") && (!prop.get("valor-id-op").equals("")))
                    contenedor.setValorIdOp(String.valueOf(prop.get("valor-id-op")).trim());
                contenedores.getContenedor().add(contenedor);
            }
            // Returning null rather than an empty list lets the renderer skip the Contenedor
            // heading.
            if (contenedores.getContenedor().size() > 0)
                return contenedores;
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a container's CntIMO sub-container into clase-imo and numero-imo pairs; returns null
     * when there are none or on any error.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType cargaCntIMO(ContainerItem contenedor) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType CntIMO = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOType();
            AttrContainer atc = contenedor.getContainer("CntIMO");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = enm.nextElement();
                Properties prop = cont.getAttributes();
                bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType cntIMO = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOTypeCntimoType();
                if (prop.containsKey("clase-imo") && (!prop.get("clase-imo").equals("")))
                    cntIMO.setClaseImo(String.valueOf(prop.get("clase-imo")).trim());
                if (prop.containsKey("numero-imo") && (!prop.get("numero-imo").equals("")))
                    cntIMO.setNumeroImo(String.valueOf(prop.get("numero-imo")).trim());
                CntIMO.getCntimo().add(cntIMO);
            }
            if (CntIMO.getCntimo().size() > 0)
                return CntIMO;
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads a container's Sellos sub-container into codigo, emisor and numero triples; returns
     * null when there are none or on any error.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType cargaSellos(ContainerItem contenedor) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType sellos = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosType();
            AttrContainer atc = contenedor.getContainer("Sellos");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = enm.nextElement();
                Properties prop = cont.getAttributes();
                bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType sello = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosTypeSelloType();
                if (prop.containsKey("codigo") && (!prop.get("codigo").equals("")))
                    sello.setCodigo(String.valueOf(prop.get("codigo")).trim());
                if (prop.containsKey("emisor") && (!prop.get("emisor").equals("")))
                    sello.setEmisor(String.valueOf(prop.get("emisor")).trim());
                if (prop.containsKey("numero") && (!prop.get("numero").equals("")))
                    sello.setNumero(String.valueOf(prop.get("numero")).trim());
                sellos.getSello().add(sello);
            }
            if (sellos.getSello().size() > 0)
                return sellos;
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }




/**
 * Lee contenido del tag <ItemsIMO> del tag <Item> y deja en un objeto JAXB los datos solicitados
 */
private bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType cargaItemsIMO(ContainerItem ci )
{
	// Same pattern as cargaCntIMO but for item-level IMO entries; each entry keeps clase-imo and
	// numero-imo.
	bl.schema.ObjectFactory objFactory = new ObjectFactory();
	
    try
    {
    	bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType items = objFactory.createDocumentoTypeItemsTypeItemTypeItemsIMOType();
        AttrContainer atc = ci.getContainer("ItemsIMO");

        Enumeration enm =   atc.getItems();
        while (enm.hasMoreElements())
        {
            ContainerItem cont = (ContainerItem)(enm.nextElement());
            Properties prop = cont.getAttributes();


            bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType item = objFactory.createDocumentoTypeItemsTypeItemTypeItemsIMOTypeItemimoType();
            
    		if(prop.containsKey("clase-imo") && !(prop.get("clase-imo")).equals(""))
    			item.setClaseImo(String.valueOf(prop.get("clase-imo")).trim());

    		if(prop.containsKey("numero-imo") && !(prop.get("numero-imo")).equals(""))
    			item.setNumeroImo(String.valueOf(prop.get("numero-imo")).trim());
            
            
            items.getItemimo().add(item);
            
        }
        // An empty list gives null, so the renderer omits the CLASE heading for the item.
        if (items.getItemimo().size()>0)
        {
            return items;
        }
        else return null;
    }
    catch (Exception e)
    {
        e.printStackTrace();
        return null;
    }
}



/**
 * Lee contenido del tag <Vehiculos> del tag <Item>  y deja en un objeto JAXB los datos solicitados
 */
private bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType cargaVehiculos(ContainerItem ci )
{
	// Each vehicle keeps chassis, id-cajon, marca, modelo and observacion; null is returned for no
	// vehicles or on error.
	bl.schema.ObjectFactory objFactory = new ObjectFactory();
	
    try
    {
		bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType vehiculos = objFactory.createDocumentoTypeItemsTypeItemTypeVehiculosType();
        AttrContainer atc = ci.getContainer("Vehiculos");

        Enumeration enm =   atc.getItems();
        while (enm.hasMoreElements())
        {
            ContainerItem cont = (ContainerItem)(enm.nextElement());
            Properties prop = cont.getAttributes();


            bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType vehiculo = objFactory.createDocumentoTypeItemsTypeItemTypeVehiculosTypeVehiculoType();
            
    		if(prop.containsKey("chassis") && !(prop.get("chassis")).equals(""))
    			vehiculo.setChassis(String.valueOf(prop.get("chassis")).trim());

    		if(prop.containsKey("id-cajon") && !(prop.get("id-cajon")).equals(""))
    			vehiculo.setIdCajon(String.valueOf(prop.get("id-cajon")).trim());

    		if(prop.containsKey("marca") && !(prop.get("marca")).equals(""))
    			vehiculo.setMarca(String.valueOf(prop.get("marca")).trim());
            
    		if(prop.containsKey("modelo") && !(prop.get("modelo")).equals(""))
    			vehiculo.setModelo(String.valueOf(prop.get("modelo")).trim());
            
    		if(prop.containsKey("observacion") && !(prop.get("observacion")).equals(""))
    			vehiculo.setObservacion(String.valueOf(prop.get("observacion")).trim());
            
            
            vehiculos.getVehiculo().add(vehiculo);
            
        }
        
        if (vehiculos.getVehiculo().size()>0)
        {
        	return vehiculos;
        }
        else return null;
        
    }
    catch (Exception e)
    {
        e.printStackTrace();
        return null;
    }
}



/**
 * Lee contenido del tag <Equipos> del tag <Item>  y deja en un objeto JAXB los datos solicitados
 */
private bl.schema.DocumentoType.ItemsType.ItemType.EquiposType cargaEquipos(ContainerItem ci )
{
	// Each equipment entry keeps identificacion, sigla and tipo-equipo; null is returned for none
	// or on error.
	bl.schema.ObjectFactory objFactory = new ObjectFactory();
	
    try
    {
		bl.schema.DocumentoType.ItemsType.ItemType.EquiposType equipos = objFactory.createDocumentoTypeItemsTypeItemTypeEquiposType();
        AttrContainer atc = ci.getContainer("Equipos");

        Enumeration enm =   atc.getItems();
        while (enm.hasMoreElements())
        {
            ContainerItem cont = (ContainerItem)(enm.nextElement());
            Properties prop = cont.getAttributes();


            bl.schema.DocumentoType.ItemsType.ItemType.EquiposType.EquipoType equipo = objFactory.createDocumentoTypeItemsTypeItemTypeEquiposTypeEquipoType();
            
    		if(prop.containsKey("identificacion") && !(prop.get("identificacion")).equals(""))
    			equipo.setIdentificacion(String.valueOf(prop.get("identificacion")).trim());

    		if(prop.containsKey("sigla") && !(prop.get("sigla")).equals(""))
    			equipo.setSigla(String.valueOf(prop.get("sigla")).trim());

    		if(prop.containsKey("tipo-equipo") && !(prop.get("tipo-equipo")).equals(""))
    			equipo.setTipoEquipo(String.valueOf(prop.get("tipo-equipo")).trim());
            
            equipos.getEquipo().add(equipo);
            
        }
        
        if (equipos.getEquipo().size()>0)
        {
        	return equipos;
        }
        else return null;
        
    }
    catch (Exception e)
    {
        e.printStackTrace();
        return null;
    }
}





/**
 * Obtiene datos de la cabecera para imprimir en documento
 */
private PdfPTable obtener_Cabecera(DocumentoType docMFTO, String nroAceptMFTO) throws DocumentException, MalformedURLException, IOException
{
	
	// Builds the same header data as the start of getFormularioMFTO, but its itinerary row uses
	// columns 0.15:0.2:0.12:0.18:0.25 and puts labels beside their values. creaDocumentoPDF adds
	// it once, before the BL pages.
	PdfPTable documentoMFTO = new PdfPTable(1);
	documentoMFTO.setWidthPercentage(95);


	Date ahora = Calendar.getInstance().getTime();
	SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	String fechaActual = formateador.format(ahora);
	
	String mfto_TipoManifiesto = "";
	if ("I".equals(docMFTO.getTipoManifiesto().toUpperCase()))
		mfto_TipoManifiesto = "Ingreso";
	if ("S".equals(docMFTO.getTipoManifiesto().toUpperCase()))
		mfto_TipoManifiesto = "Salida";
	
	
	  String partic_nombre = "";
	  String partic_nombres = "";
      // Keeps the names of the first AGN participant. With no AGN, the last participant's names
      // stay, because they are assigned before the test.
      Iterator it_Participaciones = docMFTO.getParticipaciones().getParticipacion().iterator();
      DocumentoType.ParticipacionesType.ParticipacionType participacionType = null;
      while (it_Participaciones.hasNext()) 
      {
    	  
    	  participacionType = (DocumentoType.ParticipacionesType.ParticipacionType)it_Participaciones.next();
          
          partic_nombre = participacionType.getNombre();
          partic_nombres = participacionType.getNombres();
          if ("AGN".equals(partic_nombre.toUpperCase()))
       	  break;
	  
      }          
	 

      String transp_viaje = "";
      String transp_bandera = "";
      String transp_bandera_glosa = "";
      
	  transp_viaje = docMFTO.getOpTransporte().getOptransporte().getViaje();
	  transp_bandera = docMFTO.getOpTransporte().getOptransporte().getBanderaNave();
      // A null bandera-nave throws on trim. A blank one becomes (DESCONOCIDO) with an empty glosa
      // and no lookup.
      if (transp_bandera.trim().equals(""))
      {
   	   transp_bandera = "(DESCONOCIDO)";
   	   transp_bandera_glosa = "";
      }
      else
      {
   	   // Looks up only the first two characters, so a non-blank flag needs at least two.
   	   transp_bandera_glosa = visual.util.Util.getGlosaLocacion(transp_bandera.substring(0, 2), "maritimo\\paises.properties", "-");
      }
      
      
      
      String mfto_fecha_zarpe = "";
      String mfto_fecha_arribo = "";
      
      // The last FZARPE and FARRIBO entries win. A Fechas container is required, since getFechas
      // is not null-checked.
      Iterator i_fechas = docMFTO.getFechas().getFecha().iterator();
      DocumentoType.FechasType.FechaType fechaType = null;
      
      while (i_fechas.hasNext()) 
      {
    	  fechaType = (DocumentoType.FechasType.FechaType)i_fechas.next(); 
          
          if ("FZARPE".equals(fechaType.getNombre().toUpperCase()))
          	  mfto_fecha_zarpe = fechaType.getValor();
          if ("FARRIBO".equals(fechaType.getNombre().toUpperCase()))
          	  mfto_fecha_arribo = fechaType.getValor();

      }          

	  
	  String mfto_puerto_embarque_cod = "";
	  String mfto_puerto_embarque_des = "";
      String mfto_puerto_desembarque_cod = "";
      String mfto_puerto_desembarque_des = "";
      
      // PE and PD set the two ports, with the last entry of each role winning; Locaciones must be
      // present.
      Iterator i_locaciones = docMFTO.getLocaciones().getLocacion().iterator();
      DocumentoType.LocacionesType.LocacionType locacionType = null;
      while (i_locaciones.hasNext()) 
      {
    	  locacionType = (DocumentoType.LocacionesType.LocacionType)i_locaciones.next();
          
          if ("PE".equals(locacionType.getNombre().toUpperCase()))
          {
        	  mfto_puerto_embarque_cod = locacionType.getCodigo();
        	  mfto_puerto_embarque_des = locacionType.getDescripcion();
          }
          
          if ("PD".equals(locacionType.getNombre().toUpperCase()))
          {
        	  mfto_puerto_desembarque_cod = locacionType.getCodigo();
        	  mfto_puerto_desembarque_des = locacionType.getDescripcion();
          }
      }
	  
      String mfto_nombre_nave = "";
      // These stay empty strings when the getters return null, so the chunks below never receive
      // null for these two fields.
      if (docMFTO.getOpTransporte().getOptransporte().getNombreNave()!=null)
    	  mfto_nombre_nave = docMFTO.getOpTransporte().getOptransporte().getNombreNave();
     
      String mfto_servicio = "";
      if (docMFTO.getOpTransporte().getOptransporte().getServicio()!=null)
    	  mfto_servicio = docMFTO.getOpTransporte().getOptransporte().getServicio();
      
         
      PdfPCell cell_s0e = new PdfPCell(new Paragraph(""));
	  cell_s0e.setBorder(Rectangle.NO_BORDER);
      documentoMFTO.addCell(cell_s0e);
	  
	  PdfPTable documentoMFTO_s1 = new PdfPTable(new float[] {0.5F,0.5F});

	  // Both logos load from paths relative to the working directory; this second one is scaled to
	  // 13% of its natural size.
	  Image image = Image.getInstance("src/img/logo_gobierno_chile_115x128.gif");
	  image.scalePercent(30f, 30f); 
      
	  Image imageAduana = Image.getInstance("src/img/logo_aduanas_chile_207x265.gif");
	  imageAduana.scalePercent(13f, 13f);
      

	  float[] widths2 = new float[] { 1f, 2f };
	  PdfPTable pdfTable_sup_iz = new PdfPTable(widths2);
	  
	  PdfPCell cellimage = new PdfPCell(image, false);
	  cellimage.setBorder(Rectangle.NO_BORDER);
	  cellimage.setHorizontalAlignment(Element.ALIGN_CENTER);
	  pdfTable_sup_iz.addCell(cellimage);

	  Font font1 = getFontTituloGobierno();
		Paragraph p1 = new Paragraph("Gobierno de Chile"+"\n"+"Servicio Nacional de Aduana", font1);
		PdfPCell celltext = new PdfPCell(p1);
		celltext.setBorder(Rectangle.NO_BORDER);
		pdfTable_sup_iz.addCell(celltext);	
	  
		
	  PdfPCell cell_sup_iz = new PdfPCell(pdfTable_sup_iz);
	  cell_sup_iz.setBorder(Rectangle.NO_BORDER);
      documentoMFTO_s1.addCell(cell_sup_iz);


      PdfPTable pdfTable_sup_de = new PdfPTable(new float[] {0.7F, 0.2F});
      
      Paragraph p_sup_de = new Paragraph("MANIFIESTO MARITIMO", getFontTituloMFTO());
      PdfPCell celTitulo_sup_de = new PdfPCell(p_sup_de);
      celTitulo_sup_de.setHorizontalAlignment(Element.ALIGN_CENTER);
      celTitulo_sup_de.setBorder(Rectangle.NO_BORDER);
      pdfTable_sup_de.addCell(celTitulo_sup_de);
      
      
      PdfPCell cellimageAduana = new PdfPCell(imageAduana, false);
      cellimageAduana.setBorder(Rectangle.NO_BORDER);
      cellimageAduana.setHorizontalAlignment(Element.ALIGN_CENTER);
      pdfTable_sup_de.addCell(cellimageAduana);
            
      
      PdfPCell cell_sup_de = new PdfPCell(pdfTable_sup_de);
      cell_sup_de.setBorder(Rectangle.NO_BORDER);
      documentoMFTO_s1.addCell(cell_sup_de);

      
      PdfPTable pdfTable_inf_iz = new PdfPTable(1);
      Paragraph p4 = new Paragraph(partic_nombres, getTextTituloCursiva() );
      
      PdfPCell celtext2 = new PdfPCell(p4);
   	  celtext2.setHorizontalAlignment(Element.ALIGN_LEFT);
   	  celtext2.setBorder(Rectangle.NO_BORDER);
   	  pdfTable_inf_iz.addCell(celtext2);
   	  
   	  PdfPCell cell_inf_iz = new PdfPCell(pdfTable_inf_iz);
   	  cell_inf_iz.setBorder(Rectangle.NO_BORDER);
      documentoMFTO_s1.addCell(cell_inf_iz);

      float[] widths3 = new float[] { 1f, 2f };
      PdfPTable pdfTable_inf_de = new PdfPTable(widths3);
      
      PdfPTable pdfTable_inf_de_1 = new PdfPTable(1);
      Paragraph p6 = new Paragraph(mfto_TipoManifiesto, getTextTituloCursiva());
      PdfPCell celtext4 = new PdfPCell(p6);
      celtext4.setHorizontalAlignment(Element.ALIGN_LEFT);
      celtext4.setBorder(Rectangle.NO_BORDER);
      pdfTable_inf_de_1.addCell(celtext4);

      PdfPCell cell_inf_de_1 = new PdfPCell(pdfTable_inf_de_1);
      cell_inf_de_1.setBorder(Rectangle.NO_BORDER);
      pdfTable_inf_de.addCell(cell_inf_de_1);

      PdfPTable pdfTable_inf_de_2 = new PdfPTable(1);
      Paragraph p8 = new Paragraph(fechaActual, getTextTituloCursiva()  );
      PdfPCell celtext6 = new PdfPCell(p8);
      celtext6.setHorizontalAlignment(Element.ALIGN_LEFT);
      celtext6.setBorder(Rectangle.NO_BORDER);
      pdfTable_inf_de_2.addCell(celtext6);
      
      PdfPCell cell_inf_de_2 = new PdfPCell(pdfTable_inf_de_2);
      cell_inf_de_2.setBorder(Rectangle.NO_BORDER);
      pdfTable_inf_de.addCell(cell_inf_de_2);

      
      PdfPCell cell_inf_de = new PdfPCell(pdfTable_inf_de);
      cell_inf_de.setBorder(Rectangle.NO_BORDER);
      documentoMFTO_s1.addCell(cell_inf_de);

	  

      PdfPCell cell_s1 = new PdfPCell(documentoMFTO_s1);
	  cell_s1.setBorder(Rectangle.NO_BORDER);
      documentoMFTO.addCell(cell_s1);
      
      PdfPCell cell_s1e = new PdfPCell(new Paragraph(""));
	  cell_s1e.setBorder(Rectangle.NO_BORDER);
      documentoMFTO.addCell(cell_s1e);
      
	  
	  // Five columns sized 0.15:0.2:0.12:0.18:0.25 hold the manifest number, vessel and flag,
	  // voyage and service, ports, and estimated dates.
	  PdfPTable documentoMFTO_s2 = new PdfPTable(new float[] {0.15F, 0.2F, 0.12F, 0.18F, 0.25F});
	  Paragraph p_s2 = null;
	  PdfPCell cell_s2 = null;
	  
	  p_s2 = new Paragraph();
	  p_s2.add(new Chunk("#MFTO  ", getTextCeldaNegrita()));
	  // The caller's acceptance number follows the #MFTO label on the same line.
	  p_s2.add(new Chunk(nroAceptMFTO, getTextCeldaNormal()));
	  
      cell_s2 = new PdfPCell(p_s2);
      documentoMFTO_s2.addCell(cell_s2);
      
	  p_s2 = new Paragraph();
	  p_s2.add(new Chunk("Nave  ", getTextCeldaNegrita()));
      p_s2.add(new Chunk(mfto_nombre_nave, getTextCeldaNormal()));
      p_s2.add(new Chunk("\nBandera ", getTextCeldaNegrita()));
      p_s2.add(new Chunk("["+transp_bandera+"]"+" - ", getTextCeldaNormal()));
      p_s2.add(new Chunk(transp_bandera_glosa, getTextCeldaNormal()));
	  
      cell_s2 = new PdfPCell(p_s2);
      documentoMFTO_s2.addCell(cell_s2);
      
	  p_s2 = new Paragraph();
	  p_s2.add(new Chunk("Viaje ", getTextCeldaNegrita()));
      p_s2.add(new Chunk(transp_viaje, getTextCeldaNormal()));
      p_s2.add(new Chunk("\nServicio ", getTextCeldaNegrita()));
      p_s2.add(new Chunk(mfto_servicio, getTextCeldaNormal()));
      
      cell_s2 = new PdfPCell(p_s2);
      documentoMFTO_s2.addCell(cell_s2);
      
      
      p_s2 = new Paragraph();
	  p_s2.add(new Chunk("Puerto Embarque ", getTextCeldaNegrita()));
      // Boarding port parts are skipped when empty, while the unloading port always prints its
      // brackets, so a missing PD shows "[] - ".
      if (!("".equals(mfto_puerto_embarque_cod)))
          p_s2.add(new Chunk("["+mfto_puerto_embarque_cod+"]"+" - ", getTextCeldaNormal()));
      if (!("".equals(mfto_puerto_embarque_des)))
          p_s2.add(new Chunk(mfto_puerto_embarque_des, getTextCeldaNormal()));
      p_s2.add(new Chunk("\nPuerto Desembarque ", getTextCeldaNegrita()));
      
      p_s2.add(new Chunk("["+mfto_puerto_desembarque_cod+"]"+" - ", getTextCeldaNormal()));
      p_s2.add(new Chunk(mfto_puerto_desembarque_des, getTextCeldaNormal()));
      
      cell_s2 = new PdfPCell(p_s2);
      documentoMFTO_s2.addCell(cell_s2);
      
	  p_s2 = new Paragraph();
	  p_s2.add(new Chunk("Fecha de Zarpe Estimada :", getTextCeldaNegrita()));
      p_s2.add(new Chunk(mfto_fecha_zarpe, getTextCeldaNormal()));
      p_s2.add(new Chunk("\nFecha de Arribo Estimado :", getTextCeldaNegrita()));
      p_s2.add(new Chunk(mfto_fecha_arribo, getTextCeldaNormal()));
      
      
      cell_s2 = new PdfPCell(p_s2);
      documentoMFTO_s2.addCell(cell_s2);
      

      PdfPCell cell_s21 = new PdfPCell(documentoMFTO_s2);
      cell_s21.setBorder(Rectangle.NO_BORDER);
      documentoMFTO.addCell(cell_s21);
      

	  // Lets rows of the header table split at the page end instead of first moving to the next
	  // page.
	  documentoMFTO.setSplitLate(false);	  

      return documentoMFTO;
}


	/**
	 * Builds one BL's page body: a three-cell summary row and the eight-column
	 * participants-and-items grid. It resembles getFormularioMFTO's per-BL block but labels the BL
	 * as contador/totalReg and places labels inline; contador and totalReg feed only that label.
	 * Parse failures surface as exceptions, since the null from UnmarshallStrXML_BL is
	 * dereferenced.
	 */
	private PdfPTable obtener_detalle(DocumentoType docMFTO, DocumentoSecundarioDTO documentosSecundario, int contador, int totalReg) {

		PdfPTable documentoMFTO = new PdfPTable(1);
		bl.schema.DocumentoType documentoBL = null;

		// A null here makes the first getter below throw; creaDocumentoPDF catches that and
		// returns no PDF.
		documentoBL	= UnmarshallStrXML_BL(documentosSecundario.getDocumentoSecundario());					

		documentoMFTO.setWidthPercentage(95f);

		// --- INICIO DE TABLA - s3
		PdfPTable documentoMFTO_s3 = new PdfPTable(new float[]{0.35f, 0.30f, 0.25f});

		// Widths 0.35:0.30:0.25 for the summary, locations and dates.
		documentoMFTO_s3.setSplitLate(false);

		Paragraph p_s3 = null;

		PdfPCell cell_s3 = null;

		String bl_numero_referencia 		= "";
		String bl_condicion_transporte 		= "";
		String bl_condicion_transporte_glosa= "";
		String bl_tipo_servicio 			= "";
		String bl_tipo_servicio_glosa 		= "";
		String bl_sentido_operacion 		= "";
		String bl_sentido_operacion_glosa 	= "";
		String fpFlete						= "";
		// Taken from the DTO, not the BL XML, and printed only when non-null and non-empty.
		String bl_tipo_bl					= documentosSecundario.getTipobl();

		if (documentoBL.getNumeroReferencia() != null) bl_numero_referencia = documentoBL.getNumeroReferencia();

		if (documentoBL.getCondTransporte() != null){
			bl_condicion_transporte = documentoBL.getCondTransporte();
			bl_condicion_transporte_glosa = visual.util.Util.getGlosa(bl_condicion_transporte, "visual//properties//cond-tran-glosa.properties", "#");
		}

		if (documentoBL.getTipoServicio() != null){
			bl_tipo_servicio = documentoBL.getTipoServicio();
			bl_tipo_servicio_glosa = visual.util.Util.getGlosa(bl_tipo_servicio, "visual//properties//tipo-servicio-glosa.properties", "#");
		}

		if (documentoBL.getOpTransporte() != null &&
				documentoBL.getOpTransporte().getOptransporte() != null &&
				documentoBL.getOpTransporte().getOptransporte().getSentidoOperacion() != null) {

			bl_sentido_operacion = documentoBL.getOpTransporte().getOptransporte().getSentidoOperacion();
			bl_sentido_operacion_glosa = visual.util.Util.getGlosa(bl_sentido_operacion, "visual//properties//sentido-operacion-glosa.properties", "#");
		}

		if (documentoBL.getFlete() != null &&
				documentoBL.getFlete().getFormaPagoFlete() != null &&
				documentoBL.getFlete().getFormaPagoFlete().getTipo() != null) {
			fpFlete = documentoBL.getFlete().getFormaPagoFlete().getTipo();
		}

		p_s3 = new Paragraph();

		// The BL line reads #BL, then position and total, then the reference; the second of three
		// BLs shows 2/3 before its number.
		p_s3.add(new Chunk("#BL     ", getTextCeldaNegrita()));

		//Agregar el N° bl al documento
		p_s3.add(new Chunk(contador + "/" + totalReg, getTextCeldaNormal()));

		p_s3.add(new Chunk("    " + bl_numero_referencia, getTextCeldaNormal()));	
		// - Tipo BL
		if(bl_tipo_bl != null && !bl_tipo_bl.equals("")) {
			p_s3.add(new Chunk("\nTipo BL: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk("  " + bl_tipo_bl, getTextCeldaNormal()));	
		}

		// The transport condition line is omitted when there is no code. Service type and
		// direction below always print, showing "[] - " when empty.
		if (!"".equals(bl_condicion_transporte)){
			p_s3.add(new Chunk("\nCondición de Transporte: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk("  [" + bl_condicion_transporte + "] - " + bl_condicion_transporte_glosa, getTextCeldaNormal()));	
		}

		p_s3.add(new Chunk("\nTipo Servicio: ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk("  [" + bl_tipo_servicio + "] - " + bl_tipo_servicio_glosa, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nSentido de la Operación: ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk("  [" + bl_sentido_operacion + "] - " + bl_sentido_operacion_glosa, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nFlete: ", getTextCeldaNegrita()));						
		// A missing payment type prints "[Sin información]" rather than empty brackets.
		if (!fpFlete.equals("")){
			p_s3.add(new Chunk("  [" + fpFlete + "]", getTextCeldaNormal()));
		}else{
			p_s3.add(new Chunk("  [Sin información]", getTextCeldaNormal()));	
		}

		cell_s3 = new PdfPCell(p_s3);

		// Each later setSplitLate(false) on this table sets the same table-wide flag to the same
		// value. Rows may split on the current page instead of first moving to a new one.
		documentoMFTO_s3.setSplitLate(false);
		documentoMFTO_s3.addCell(cell_s3);

		String bl_puerto_embarque_cod 		= "";
		String bl_puerto_embarque_des 		= "";		
		String bl_puerto_desembarque_cod 	= "";
		String bl_puerto_desembarque_des 	= "";
		String bl_lugar_destino_cod 		= "";
		String bl_lugar_destino_des 		= "";
		String bl_lugar_recepcion_cod		= "";
		String bl_lugar_recepcion_des 		= "";		
		String bl_lugar_entrega_cod 		= "";
		String bl_lugar_entrega_des 		= "";
		Iterator i_locaciones_bl = null;
		bl.schema.DocumentoType.LocacionesType.LocacionType locTypeBL = null;

		// Locaciones is optional; without it no location line appears.
		if (documentoBL.getLocaciones() != null){

			i_locaciones_bl = documentoBL.getLocaciones().getLocacion().iterator();			

			while (i_locaciones_bl.hasNext()) {

				locTypeBL = (bl.schema.DocumentoType.LocacionesType.LocacionType) i_locaciones_bl.next();

				// PE, PD, LD, LEM and LRM are matched after upper-casing; the last entry of a
				// repeated role wins.
				if ("PE".equals(locTypeBL.getNombre().toUpperCase())){
					bl_puerto_embarque_cod = locTypeBL.getCodigo();
					bl_puerto_embarque_des = locTypeBL.getDescripcion();
				}

				if("PD".equals(locTypeBL.getNombre().toUpperCase())){
					bl_puerto_desembarque_cod = locTypeBL.getCodigo();
					bl_puerto_desembarque_des = locTypeBL.getDescripcion();
				}

				if("LD".equals(locTypeBL.getNombre().toUpperCase())){
					bl_lugar_destino_cod = locTypeBL.getCodigo();
					bl_lugar_destino_des = locTypeBL.getDescripcion();
				}

				if("LEM".equals(locTypeBL.getNombre().toUpperCase())){
					bl_lugar_entrega_cod = locTypeBL.getCodigo();
					bl_lugar_entrega_des = locTypeBL.getDescripcion();
				}

				if("LRM".equals(locTypeBL.getNombre().toUpperCase())){
					bl_lugar_recepcion_cod = locTypeBL.getCodigo();
					bl_lugar_recepcion_des = locTypeBL.getDescripcion();
				}				

			}

		}

		p_s3 = new Paragraph();

		// Each location line needs a non-empty description; a code alone does not make it appear.
		if (!bl_puerto_embarque_des.equals("")){
			p_s3.add(new Chunk("Puerto Embarque de la Mercancía: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk(" [" + bl_puerto_embarque_cod + "] - " + bl_puerto_embarque_des, getTextCeldaNormal()));
		}

		if (!bl_puerto_desembarque_des.equals("")){
			p_s3.add(new Chunk("\nPuerto Desembarque de la Mercancía: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk(" [" + bl_puerto_desembarque_cod + "] - " + bl_puerto_desembarque_des, getTextCeldaNormal()));
		}

		if (!bl_lugar_destino_des.equals("")){
			p_s3.add(new Chunk("\nLugar de Destino Final de la Mercancía: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk(" [" + bl_lugar_destino_cod + "] - " + bl_lugar_destino_des, getTextCeldaNormal()));
		}

		if (!bl_lugar_entrega_des.equals("")){
			p_s3.add(new Chunk("\nLugar de Entrega de la Mercancía: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk(" [" + bl_lugar_entrega_cod + "] - " + bl_lugar_entrega_des, getTextCeldaNormal()));
		}

		if (!bl_lugar_recepcion_des.equals("")){
			p_s3.add(new Chunk("\nLugar de Recepción de la Mercancía: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk(" [" + bl_lugar_recepcion_cod + "] - " + bl_lugar_recepcion_des, getTextCeldaNormal()));
		}

		// Transshipments print one line each, in XML order, after a blank line and a heading.
		if (documentoBL.getTransbordos() != null){

			p_s3.add(new Chunk("\n\nTransbordos", getTextCeldaNegrita()));

			Iterator<bl.schema.DocumentoType.TransbordosType.TransbordoType> transbordos = documentoBL.getTransbordos().getTransbordo().iterator();
			while (transbordos.hasNext()) {

				bl.schema.DocumentoType.TransbordosType.TransbordoType transbordo = transbordos.next();

				String codLugar = transbordo.getCodLugar();
				// Parts drop out with their separators: code X and date D with no description give
				// "[X] / D".
				if(codLugar ==null || codLugar.equals("")){
					codLugar = "";
				}
				else codLugar = "[" + codLugar + "]";

				String descLugar = transbordo.getDescripcionLugar();
				if(descLugar == null || descLugar.equals("")){
					descLugar = "";
				}
				else descLugar = " / " + descLugar; 

				String fcArribo = transbordo.getFechaArribo();
				if(fcArribo == null || fcArribo.equals("")){
					fcArribo = "";
				}
				else fcArribo = " / " + fcArribo; 

				p_s3.add(new Chunk("\n" + codLugar + descLugar + fcArribo, getTextCeldaNormal()));
			}
		} 

		cell_s3 = new PdfPCell(p_s3);

		documentoMFTO_s3.setSplitLate(false);
		documentoMFTO_s3.addCell(cell_s3);

		String bl_fecha_zarpe 	 = "";
		String bl_fecha_embarque = "";
		String bl_fecha_emision  = "";
		// Starts from the DTO's acceptance date; an FCACEPTABL entry in the BL replaces it.
		String bl_fecha_aceptacion = documentosSecundario.getFechaAceptacion();

		// getFechas is not null-checked, so a BL without a Fechas container throws here.
		Iterator i_fechas_bl = documentoBL.getFechas().getFecha().iterator();
		bl.schema.DocumentoType.FechasType.FechaType fechaTypeBL = null;

		while (i_fechas_bl.hasNext()) {

			fechaTypeBL = (bl.schema.DocumentoType.FechasType.FechaType) i_fechas_bl.next();

			// Names are upper-cased before matching; for each name the last entry wins.
			if ("FZARPE".equals(fechaTypeBL.getNombre().toUpperCase())){
				bl_fecha_zarpe = fechaTypeBL.getValor();
			}

			if("FEMB".equals(fechaTypeBL.getNombre().toUpperCase())){
				bl_fecha_embarque = fechaTypeBL.getValor();
			}

			if("FEM".equals(fechaTypeBL.getNombre().toUpperCase())){
				bl_fecha_emision = fechaTypeBL.getValor();
			}			

			if("FCACEPTABL".equals(fechaTypeBL.getNombre().toUpperCase())){
				bl_fecha_aceptacion = fechaTypeBL.getValor();
			}
		}

		p_s3 = new Paragraph();

		// Labels are padded with spaces so the values start at similar positions.
		p_s3.add(new Chunk("Fecha de Zarpe              : ", getTextCeldaNegrita()));
		p_s3.add(new Chunk(bl_fecha_zarpe, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nFecha de Embarque       : ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk(bl_fecha_embarque, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nFecha de Emisión BL     : ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk(bl_fecha_emision, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nFecha de Aceptación BL : ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk(bl_fecha_aceptacion, getTextCeldaNormal()));

		cell_s3 = new PdfPCell(p_s3);

		documentoMFTO_s3.setSplitLate(false);
		documentoMFTO_s3.addCell(cell_s3);	

		documentoMFTO_s3.setSplitLate(false);
		PdfPCell cell_s31 = new PdfPCell(documentoMFTO_s3);
		documentoMFTO.addCell(cell_s31);

		// --FIN DE TABLA - s3

		// -- INICIO DE TABLA - s4

		PdfPTable documentoMFTO_s4 = new PdfPTable(new float[]{0.13f, 0.025f, 0.05f, 0.32f, 0.20f, 0.05f, 0.05f, 0.10f});

		// Eight columns with participants 0.13 wide: a grey header row, then the participants cell
		// and the nested item table spanning seven columns.
		documentoMFTO_s4.setSplitLate(false);

		Paragraph p_s4 = null;

		PdfPCell cell_s4 = null;

		PdfPTable pdfTable_s4_2 = null;

		PdfPCell cell_4_2, s4_2 = null;

		// - Columna 1 - Participantes   

		p_s4 = new Paragraph();

		// Unlike getFormularioMFTO, this header cell has only the Participantes label, without the
		// legend of role codes.
		p_s4.add(new Chunk("Participantes:", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_LEFT);				
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.setSplitLate(false);			
		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 2 - # 	

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("#", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.setSplitLate(false);			
		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 3 - Bultos	

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Nro ", getTextCeldaNegrita()));
		p_s4.add(new Chunk("Bultos", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.setSplitLate(false);			
		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 4 - Descripcion de mercancia  

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Tipo de bulto : ", getTextCeldaNegrita()));
		p_s4.add(new Chunk("  Descripción de la Mercancía", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 5 - Marcas y numeros

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Marcas y Números", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 6 - Peso

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Peso", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.addCell(cell_s4);

		// - Columna 7 - Volumen 

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Volumen", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.addCell(cell_s4);			

		// - Columna 8 - Observaciones  

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Observaciones", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_CENTER);			
		cell_s4.setBackgroundColor(new Color(205, 205 , 205));

		documentoMFTO_s4.addCell(cell_s4);

		// - COLUMNA 1		

		String bl_partic_emi_nombres = ""; 
		String bl_partic_emi_tipo_id = "";
		String bl_partic_emi_valor_id = ""; 
		String bl_partic_emi_codigo_pais = ""; 
		String bl_partic_emi_glosa_pais = "";

		String bl_partic_emido_nombres = ""; 
		String bl_partic_emido_tipo_id = "";
		String bl_partic_emido_valor_id = ""; 
		String bl_partic_emido_codigo_pais = "";
		String bl_partic_emido_glosa_pais = "";

		String bl_partic_emb_nombres = ""; 
		String bl_partic_emb_tipo_id = "";
		String bl_partic_emb_valor_id = ""; 
		String bl_partic_emb_codigo_pais = "";
		String bl_partic_emb_glosa_pais  = "";
		String embDireccion = "";
		String embTelefono = "";
		String embCorreo = "";

		String bl_partic_rep_nombres = ""; 
		String bl_partic_rep_tipo_id = "";
		String bl_partic_rep_valor_id = ""; 
		String bl_partic_rep_codigo_pais = "";
		String bl_partic_rep_glosa_pais = "";

		String bl_partic_cons_nombres = ""; 
		String bl_partic_cons_tipo_id = "";
		String bl_partic_cons_valor_id = ""; 
		String bl_partic_cons_codigo_pais = "";
		String bl_partic_cons_glosa_pais  = "";
		String consDireccion = "";
		String consTelefono = "";
		String consCorreo = "";

		String bl_partic_noti_nombres = ""; 
		String bl_partic_noti_tipo_id = "";
		String bl_partic_noti_valor_id = ""; 
		String bl_partic_noti_codigo_pais = ""; 
		String bl_partic_noti_glosa_pais  = "";
		String notiDireccion = "";
		String notiTelefono = "";
		String notiCorreo = "";

		String bl_partic_alm_nombres = "";
		String bl_partic_alm_tipo_id = "";
		String bl_partic_alm_valor_id = "";
		String bl_partic_alm_codigo_pais = "";
		String bl_partic_alm_glosa_pais = "";
		String almCodAlm				 = "";

		// getParticipaciones is not null-checked, so a BL without a Participaciones container
		// throws here.
		Iterator i_participantes_bl = documentoBL.getParticipaciones().getParticipacion().iterator();
		bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTypeBL = null;

		// Roles handled here are EMI, EMIDO, EMB, REP, CONS, NOTI and ALM; any other role, NOTI2
		// included, is passed over.
		while (i_participantes_bl.hasNext()) {

			partTypeBL = (bl.schema.DocumentoType.ParticipacionesType.ParticipacionType) i_participantes_bl.next();

			if ( "EMI".equals(partTypeBL.getNombre().toUpperCase())){

				// A repeated role always overwrites nombres, while id and country keep an earlier
				// value when the later one is null.
				bl_partic_emi_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_emi_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_emi_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_emi_codigo_pais = partTypeBL.getCodigoPais();

				// The glosa lookup runs even with an empty country code.
				bl_partic_emi_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emi_codigo_pais, "maritimo\\paises.properties", "-");				
			}

			if ("EMIDO".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_emido_nombres 	= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_emido_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_emido_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_emido_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_emido_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emido_codigo_pais, "maritimo\\paises.properties", "-");
			}			

			if ("EMB".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_emb_nombres 	= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_emb_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_emb_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_emb_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_emb_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_emb_codigo_pais, "maritimo\\paises.properties", "-");
				// Contact fields are kept only for EMB, CONS and NOTI, and nulls become empty
				// strings.
				if (partTypeBL.getDireccion() == null) embDireccion = ""; else embDireccion  = partTypeBL.getDireccion();
				if (partTypeBL.getTelefono() == null) embTelefono = ""; else embTelefono  = partTypeBL.getTelefono();
				if (partTypeBL.getCorreoElectronico() == null) embCorreo = ""; else embCorreo  = partTypeBL.getCorreoElectronico();
			}	

			if ("REP".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_rep_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_rep_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_rep_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_rep_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_rep_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_rep_codigo_pais, "maritimo\\paises.properties", "-");
			}	

			if ("CONS".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_cons_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_cons_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_cons_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_cons_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_cons_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_cons_codigo_pais, "maritimo\\paises.properties", "-");
				if (partTypeBL.getDireccion() == null) consDireccion = ""; else consDireccion  = partTypeBL.getDireccion();
				if (partTypeBL.getTelefono() == null) consTelefono = ""; else consTelefono  = partTypeBL.getTelefono();
				if (partTypeBL.getCorreoElectronico() == null) consCorreo = ""; else consCorreo  = partTypeBL.getCorreoElectronico();
			}

			if ("NOTI".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_noti_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_noti_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_noti_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_noti_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_noti_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_noti_codigo_pais, "maritimo\\paises.properties", "-");
				if (partTypeBL.getDireccion() == null) notiDireccion = ""; else notiDireccion  = partTypeBL.getDireccion();
				if (partTypeBL.getTelefono() == null) notiTelefono = ""; else notiTelefono  = partTypeBL.getTelefono();
				if (partTypeBL.getCorreoElectronico() == null) notiCorreo = ""; else notiCorreo  = partTypeBL.getCorreoElectronico();
			}

			if ("ALM".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_alm_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_alm_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_alm_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_alm_codigo_pais = partTypeBL.getCodigoPais();

				bl_partic_alm_glosa_pais = visual.util.Util.getGlosaLocacion(bl_partic_alm_codigo_pais, "maritimo\\paises.properties", "-");
				// ALM also keeps its warehouse code, which is printed later as "[ADU] : code".
				if (partTypeBL.getCodigoAlmacen() == null) almCodAlm = ""; else almCodAlm  = partTypeBL.getCodigoAlmacen();
			}
		}

		// Every role block prints its heading and then only its non-empty details, with the id as
		// "[type] : value" and the country as "code : glosa".
		p_s4 = new Paragraph();
		p_s4.add(new Chunk("EMI: Agente", getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_emi_nombres)){
			p_s4.add(new Chunk("\n" + bl_partic_emi_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_emi_tipo_id)){
			p_s4.add(new Chunk("\n[" + bl_partic_emi_tipo_id + "] : ", getTextCeldaNormal()));	
		}

		if (!"".equals(bl_partic_emi_valor_id)){
			p_s4.add(new Chunk(bl_partic_emi_valor_id, getTextCeldaNormal()));	
		}

		if (!"".equals(bl_partic_emi_codigo_pais)){
			p_s4.add(new Chunk("\n" + bl_partic_emi_codigo_pais + " : ", getTextCeldaNormal()));		
		}

		if (!"".equals(bl_partic_emi_glosa_pais)){		
			p_s4.add(new Chunk(bl_partic_emi_glosa_pais, getTextCeldaNormal()));
		}	

		p_s4.add(new Chunk("\n\nEMIDO: Emisor", getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_emido_nombres)){
			p_s4.add(new Chunk("\n" + bl_partic_emido_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_emido_tipo_id)){
			p_s4.add(new Chunk("\n[" + bl_partic_emido_tipo_id + "] : ", getTextCeldaNormal()));	
		}

		if (!"".equals(bl_partic_emido_valor_id)){
			p_s4.add(new Chunk(bl_partic_emido_valor_id, getTextCeldaNormal()));	
		}

		// EMIDO places the colon before the glosa, so a code with no glosa has no trailing colon.
		if (!"".equals(bl_partic_emido_codigo_pais)){
			p_s4.add(new Chunk("\n" + bl_partic_emido_codigo_pais, getTextCeldaNormal()));		
		}

		if (!"".equals(bl_partic_emido_glosa_pais)){		
			p_s4.add(new Chunk(" : " + bl_partic_emido_glosa_pais, getTextCeldaNormal()));
		}			

		p_s4.add(new Chunk("\n\nEMB: Embarcador", getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_emb_nombres)){		
			p_s4.add(new Chunk("\n" + bl_partic_emb_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_emb_tipo_id)){		
			p_s4.add(new Chunk("\n[" + bl_partic_emb_tipo_id + "] : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_emb_valor_id)){
			p_s4.add(new Chunk(bl_partic_emb_valor_id, getTextCeldaNormal()));	
		}	

		if (!"".equals(bl_partic_emb_codigo_pais)){		
			p_s4.add(new Chunk("\n" + bl_partic_emb_codigo_pais + " : ", getTextCeldaNormal()));
		}	

		if (!"".equals(bl_partic_emb_glosa_pais)){
			p_s4.add(new Chunk(bl_partic_emb_glosa_pais, getTextCeldaNormal()));	
		}	
		
		// - Datos de contacto del embarcador
		if (!"".equals(embDireccion)){		
			// Contact lines print only when non-empty.
			p_s4.add(new Chunk("\n[Dirección] : " + embDireccion, getTextCeldaNormal()));
		}
		
		if (!"".equals(embTelefono)){		
			p_s4.add(new Chunk("\n[Fono] : " + embTelefono, getTextCeldaNormal()));
		}

		if (!"".equals(embCorreo)){		
			p_s4.add(new Chunk("\n[Correo] : " + embCorreo, getTextCeldaNormal()));
		}		

		//Datos del REPRESENTANTE
		p_s4.add(new Chunk("\n\nREP: Representante", getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_rep_nombres)){
			p_s4.add(new Chunk("\n" + bl_partic_rep_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_rep_tipo_id)){		
			p_s4.add(new Chunk("\n[" + bl_partic_rep_tipo_id + "] : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_rep_valor_id)){
			p_s4.add(new Chunk(bl_partic_rep_valor_id, getTextCeldaNormal()));	
		}	

		if (!"".equals(bl_partic_rep_codigo_pais)){		
			p_s4.add(new Chunk("\n" + bl_partic_rep_codigo_pais + " : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_rep_glosa_pais)){
			p_s4.add(new Chunk(bl_partic_rep_glosa_pais, getTextCeldaNormal()));	
		}	

		//Datos del CONSIGNATARIO

		String tipoCONS = documentosSecundario.getTipoCONS();

		// Only the exact, case-sensitive value FF adds the freight forwarder suffix; any other
		// value clears it, and a null tipoCONS throws on equals.
		if(!tipoCONS.equals("FF")){
			tipoCONS = "";
		}else{
			tipoCONS = "(Freight Forwarder)";
		}

		p_s4.add(new Chunk("\n\nCONS: Consignatario " + tipoCONS, getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_cons_nombres)){
			p_s4.add(new Chunk("\n" + bl_partic_cons_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_cons_tipo_id)){		
			p_s4.add(new Chunk("\n[" + bl_partic_cons_tipo_id + "] : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_cons_valor_id)){
			p_s4.add(new Chunk(bl_partic_cons_valor_id, getTextCeldaNormal()));	
		}	

		if (!"".equals(bl_partic_cons_codigo_pais)){		
			p_s4.add(new Chunk("\n" + bl_partic_cons_codigo_pais + " : ", getTextCeldaNormal()));
		}	

		if (!"".equals(bl_partic_cons_glosa_pais)){
			p_s4.add(new Chunk(bl_partic_cons_glosa_pais, getTextCeldaNormal()));
		}	

		if (!"".equals(consDireccion)){		
			p_s4.add(new Chunk("\n[Dirección] : " + consDireccion, getTextCeldaNormal()));
		}

		if (!"".equals(consTelefono)){		
			p_s4.add(new Chunk("\n[Fono] : " + consTelefono, getTextCeldaNormal()));
		}

		if (!"".equals(consCorreo)){		
			p_s4.add(new Chunk("\n[Correo] : " + consCorreo, getTextCeldaNormal()));
		}		

		//Datos del NOTIFICAR

		p_s4.add(new Chunk("\n\nNOTI: Notificar", getTextCeldaNegrita()));			

		if (!"".equals(bl_partic_noti_nombres)){		
			p_s4.add(new Chunk("\n" + bl_partic_noti_nombres, getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_noti_tipo_id)){		
			p_s4.add(new Chunk("\n[" + bl_partic_noti_tipo_id + "] : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_noti_valor_id)){
			p_s4.add(new Chunk(bl_partic_noti_valor_id, getTextCeldaNormal()));	
		}	

		if (!"".equals(bl_partic_noti_codigo_pais)){		
			p_s4.add(new Chunk("\n" + bl_partic_noti_codigo_pais + " : ", getTextCeldaNormal()));
		}

		if (!"".equals(bl_partic_noti_glosa_pais)){		
			p_s4.add(new Chunk(bl_partic_noti_glosa_pais, getTextCeldaNormal()));
		}

		if (!"".equals(notiDireccion)){
			p_s4.add(new Chunk("\n[Dirección] : " + notiDireccion, getTextCeldaNormal()));
		}

		if (!"".equals(notiTelefono)){
			p_s4.add(new Chunk("\n[Fono] : " + notiTelefono, getTextCeldaNormal()));
		}

		if (!"".equals(notiCorreo)){
			p_s4.add(new Chunk("\n[Correo] : " + notiCorreo , getTextCeldaNormal()));
		}

		//Datos del Almacén		
		p_s4.add(new Chunk("\n\nALM: Almacenista ", getTextCeldaNegrita()));		

		if (!"".equals(bl_partic_alm_nombres)){
			p_s4.add(new Chunk("\n" + bl_partic_alm_nombres, getTextCeldaNormal()));
		}	

		if (!"".equals(bl_partic_alm_tipo_id)){				
			p_s4.add(new Chunk("\n[" + bl_partic_alm_tipo_id + "] : ", getTextCeldaNormal()));
		}	

		if (!"".equals(bl_partic_alm_valor_id)){			
			p_s4.add(new Chunk(bl_partic_alm_valor_id, getTextCeldaNormal()));		
		}	

		if (!"".equals(bl_partic_alm_codigo_pais)){			
			p_s4.add(new Chunk("\n" + bl_partic_alm_codigo_pais + " : ", getTextCeldaNormal()));		
		}		

		if (!"".equals(bl_partic_alm_glosa_pais)){			
			p_s4.add(new Chunk(bl_partic_alm_glosa_pais, getTextCeldaNormal()));					
		}	

		// The warehouse code line closes the ALM block when one was given.
		if (!"".equals(almCodAlm)){
			p_s4.add(new Chunk("\n[ADU] : " + almCodAlm, getTextCeldaNormal()));
		}

		// The participants paragraph fills column one of the grid's second row.
		cell_s4 = new PdfPCell(p_s4);
		documentoMFTO_s4.addCell(cell_s4);

		// - COLUMNA 2

		pdfTable_s4_2 = new PdfPTable(new float[]{0.0375f, 0.0626f, 0.40f, 0.25f, 0.0625f, 0.0625f, 0.1251f});
		// Seven relative columns match the header columns after Participantes; each item adds
		// exactly seven cells, one row.
		pdfTable_s4_2.setSplitLate(false);

		Iterator i_items_bl = null;
		bl.schema.DocumentoType.ItemsType.ItemType itemTypeBL = null;

		// Items is optional; without it the nested table holds only totals, remarks and
		// references.
		if (documentoBL.getItems() != null){

			i_items_bl = documentoBL.getItems().getItem().iterator();						

			while (i_items_bl.hasNext()) {

				itemTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType) i_items_bl.next();

				p_s4 = new Paragraph();
				p_s4.add(new Chunk(itemTypeBL.getNumeroItem(), getTextCeldaNormal()));

				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_CENTER);

				pdfTable_s4_2.addCell(cell_4_2);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk(itemTypeBL.getCantidad(), getTextCeldaNormal()));

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				p_s4 = new Paragraph();

				// tipoBulto is already "[code] glosa" from the parser; the description follows
				// after a blank line.
				p_s4.add(new Chunk(itemTypeBL.getTipoBulto(), getTextCeldaNormal()));				
				p_s4.add(new Chunk("\n\n" + itemTypeBL.getDescripcion(), getTextCeldaNormal()));

				// Item-level IMO entries go one per line as "clase numero" under a CLASE heading.
				if (itemTypeBL.getItemsIMO() != null)
				{
					p_s4.add(new Chunk("\n\nCLASE", getTextCeldaNegrita()));
					bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType itemImoTypeBL = null;	
					Iterator i_itemImoBL = itemTypeBL.getItemsIMO().getItemimo().iterator();
					while (i_itemImoBL.hasNext()){
						itemImoTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType) i_itemImoBL.next();
						p_s4.add(new Chunk("\n" + itemImoTypeBL.getClaseImo() + " " + itemImoTypeBL.getNumeroImo(), getTextCeldaNormal()));
					} // while
				} 

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				p_s4 = new Paragraph();	

				p_s4.add(new Chunk(itemTypeBL.getMarcas(), getTextCeldaNormal()));

				// - Columna contenedor

				if (itemTypeBL.getContenedores() != null)
				{
					p_s4.add(new Chunk("\n\nContenedor", getTextCeldaNegrita()));

					if (itemTypeBL.getContenedores() != null)
					{
						// Each container adds one block: type, SN, weight, status, then optional
						// IMO classes and seals.
						Iterator it_contenedor = itemTypeBL.getContenedores().getContenedor().iterator();

						bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType contenedorTypeBL = null;

						while (it_contenedor.hasNext())
						{
							contenedorTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType) it_contenedor.next();		

							p_s4.add(new Chunk("\n\nTipo: ", getTextCeldaNegrita()));
							
							if (contenedorTypeBL.getTipoCnt() != null) p_s4.add(new Chunk(contenedorTypeBL.getTipoCnt(), getTextCeldaNormal()));

							p_s4.add(new Chunk("\nSN: ", getTextCeldaNegrita()));

							// SN separators appear only between present parts. Sigla ABCU, numero
							// 123456, digito 7 and cnt-so S give "ABCU 123456-7/S"; without digito
							// the slash is dropped too, giving "ABCU 123456S".
							if (contenedorTypeBL.getSigla() != null) p_s4.add(new Chunk(contenedorTypeBL.getSigla(), getTextCeldaNormal()));

							if (contenedorTypeBL.getSigla() != null && contenedorTypeBL.getNumero() != null){
								p_s4.add(new Chunk(" ", getTextCeldaNormal()));	
							}

							if (contenedorTypeBL.getNumero() != null) {
								p_s4.add(new Chunk(contenedorTypeBL.getNumero(), getTextCeldaNormal()));
							}

							if (contenedorTypeBL.getNumero() != null && contenedorTypeBL.getDigito() != null){	
								p_s4.add(new Chunk("-", getTextCeldaNormal()));
							}

							if (contenedorTypeBL.getDigito() != null) {
								p_s4.add(new Chunk(contenedorTypeBL.getDigito(), getTextCeldaNormal()));
							}

							if (contenedorTypeBL.getDigito() != null && contenedorTypeBL.getCntSo() != null){
								p_s4.add(new Chunk("/", getTextCeldaNormal()));	
							}

							if (contenedorTypeBL.getCntSo() != null) {
								p_s4.add(new Chunk(contenedorTypeBL.getCntSo(), getTextCeldaNormal()));
							}

							p_s4.add(new Chunk("\nPeso: ", getTextCeldaNegrita()));

							if (contenedorTypeBL.getPeso() != null) p_s4.add(new Chunk(contenedorTypeBL.getPeso(), getTextCeldaNormal()));
							else{p_s4.add(new Chunk("", getTextCeldaNormal()));}

							p_s4.add(new Chunk("\nStatus: ", getTextCeldaNegrita()));
							
							if (contenedorTypeBL.getStatus() != null) p_s4.add(new Chunk(contenedorTypeBL.getStatus(), getTextCeldaNormal()));
							else{p_s4.add(new Chunk("", getTextCeldaNormal()));}
							
							bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType cntImoType = null;

							// The IMO entries of one container follow a single CLASE label on the
							// same line.
							if(contenedorTypeBL.getCntIMO() != null) {

								Iterator it_cntImo = contenedorTypeBL.getCntIMO().getCntimo().iterator();
								p_s4.add(new Chunk("\nCLASE: ",  getTextCeldaNegrita()));

								while (it_cntImo.hasNext())
								{
									cntImoType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType) it_cntImo.next();
									p_s4.add(new Chunk(cntImoType.getClaseImo() + " " + cntImoType.getNumeroImo(), getTextCeldaNormal()));	
								}
							}

							if (contenedorTypeBL.getSellos() != null) {

								Iterator it_sellos = contenedorTypeBL.getSellos().getSello().iterator();
								bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType selloType = null;
								String selloNum = "";
								String selloCod = "";
								String selloEmi = "";
								int cont = 0;

								p_s4.add(new Chunk("\nSELLO: ",  getTextCeldaNegrita()));

								while (it_sellos.hasNext()) {

									cont ++;
									selloType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType) it_sellos.next();
									selloNum = selloType.getNumero();
									selloCod = selloType.getCodigo();
									selloEmi = selloType.getEmisor();

									// A seal N with code C and emitter E prints "N - C E"; missing
									// parts drop out with their separators.
									if (selloNum == null) selloNum = ""; 
									if (selloCod != null) selloCod = " - " + selloCod;   else selloCod = "";
									if (selloEmi != null) selloEmi = " " + selloEmi;      else selloEmi = "";

									// Cada sello desde el segundo va en una línea nueva
									String str = "";
									if(cont > 1){
										str = "\n";
									}

									p_s4.add(new Chunk(str + selloNum + selloCod + selloEmi, getTextCeldaNormal()));	
								}

							}
						}
					}
				}

				// Each equipment entry is a label followed by "sigla identificacion".
				if (itemTypeBL.getEquipos() != null) {

					Iterator it_equipos = itemTypeBL.getEquipos().getEquipo().iterator();
					bl.schema.DocumentoType.ItemsType.ItemType.EquiposType.EquipoType equipoType = null;

					p_s4.add(new Chunk("\nEquipos : ",  getTextCeldaNegrita()));

					while (it_equipos.hasNext())
					{

						equipoType = (bl.schema.DocumentoType.ItemsType.ItemType.EquiposType.EquipoType) it_equipos.next();
						p_s4.add(new Chunk("\nGlosa Tipo Equipo : ", getTextCeldaNegrita()));
						p_s4.add(new Chunk(equipoType.getSigla() + " " + equipoType.getIdentificacion(), getTextCeldaNormal()));
					}

				}

				if(itemTypeBL.getVehiculos() != null) {

					Iterator it_vehiculos = itemTypeBL.getVehiculos().getVehiculo().iterator();
					bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType vehiculoType = null;

					p_s4.add(new Chunk("\nVehículos : ",  getTextCeldaNegrita()));

					while (it_vehiculos.hasNext())
					{					
						vehiculoType = (bl.schema.DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType) it_vehiculos.next();							

						// Vehicle parts join as modelo, then id-cajon, chassis, marca and
						// observacion, with each later part prefixed by a space only when present.
						String modelo 	 = vehiculoType.getModelo();
						String idCajon 	 = vehiculoType.getIdCajon();
						String chassis 	 = vehiculoType.getChassis();
						String marca 	 = vehiculoType.getMarca();
						String obs 	  	 = vehiculoType.getObservacion();

						if (modelo == null) modelo = "";
						if (idCajon != null) idCajon = " " + idCajon; else idCajon = "";
						if (chassis != null) chassis = " " + chassis; else chassis = "";
						if (marca != null)   marca = " " + marca;      else marca = "";
						if (obs != null)     obs = " " + obs;          else obs = "";

						p_s4.add(new Chunk("\n" + modelo + idCajon + chassis + marca + obs, getTextCeldaNormal()));							
					}					
				}

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				//Columna Peso

				p_s4 = new Paragraph();

				// Weight and unit share one cell on two lines; either may be absent.
				if(itemTypeBL.getPesoBruto() != null){
					p_s4.add(new Chunk(itemTypeBL.getPesoBruto(), getTextCeldaNormal()));	
				}
				if(itemTypeBL.getUnidadPeso() != null){
					p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadPeso(), getTextCeldaNormal()));	
				}

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				//Columna Volumen

				p_s4 = new Paragraph();

				if(itemTypeBL.getVolumen() != null){
					p_s4.add(new Chunk(itemTypeBL.getVolumen(), getTextCeldaNormal()));
				}

				if (itemTypeBL.getUnidadVolumen() != null){
					p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadVolumen(), getTextCeldaNormal()));
				}

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				//Columna Observaciones

				p_s4 = new Paragraph();

				if (itemTypeBL.getObservaciones() != null){
					p_s4.add(new Chunk(itemTypeBL.getObservaciones(), getTextCeldaNormal()));
				}

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);						

			} // fin de bucle items     			
		}

		// Fila "Total" 

		p_s4 = new Paragraph();

		// The totals row fills seven columns: Total spans two, followed by bultos and items, an
		// empty marks cell, weight, volume and an empty remarks cell.
		p_s4.add(new Chunk("Total", getTextCeldaNormal()));					  			

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell_4_2.setColspan(2);									

		pdfTable_s4_2.addCell(cell_4_2);

		// - Totales de bultos e items

		String bl_total_bultos 	 = "";
		String bl_total_items	 = "";

		// Totals come from BL header attributes, not from summing the items: total-bultos 10 and
		// total-item 2 print "10 Bultos" over "2 Items".
		if (documentoBL.getTotalBultos() != null) {
			bl_total_bultos = documentoBL.getTotalBultos();
		}

		if (documentoBL.getTotalItem() != null){
			bl_total_items = documentoBL.getTotalItem();
		}

		p_s4 = new Paragraph();	

		p_s4.add(new Chunk(bl_total_bultos + " Bultos", getTextCeldaNormal()));
		p_s4.add(new Chunk("\n" + bl_total_items + " Items", getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		// - Columna Marcas (vacía)

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("", getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		String bl_total_peso = "";
		String bl_unidad_peso = "";

		if(documentoBL.getTotalPeso() != null){
			bl_total_peso = documentoBL.getTotalPeso();	
		}

		if(documentoBL.getUnidadPeso() != null){
			bl_unidad_peso = documentoBL.getUnidadPeso();
		}

		p_s4 = new Paragraph();	

		p_s4.add(new Chunk(bl_total_peso, getTextCeldaNormal()));
		p_s4.add(new Chunk("\n" + bl_unidad_peso, getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		String bl_total_volumen = "";
		String bl_unidad_volumen = "";

		if (documentoBL.getTotalVolumen() != null) {
			bl_total_volumen = documentoBL.getTotalVolumen();	
		}

		if (documentoBL.getUnidadVolumen() != null){
			bl_unidad_volumen = documentoBL.getUnidadVolumen();		
		}	

		p_s4 = new Paragraph();	

		p_s4.add(new Chunk(bl_total_volumen, getTextCeldaNormal()));
		p_s4.add(new Chunk("\n" + bl_unidad_volumen, getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		p_s4 = new Paragraph();	

		p_s4.add(new Chunk("", getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		// Observaciones

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Observaciones", getTextCeldaNegrita()));

		// Each remark prints as "nombre - contenido"; with no Observaciones container the cell
		// says "[Sin información]".
		if (documentoBL.getObservaciones() != null) {

			Iterator i_observaciones_bl = null;

			bl.schema.DocumentoType.ObservacionesType.ObservacionType obsTypeBL = null;

			i_observaciones_bl = documentoBL.getObservaciones().getObservacion().iterator();

			while (i_observaciones_bl.hasNext()){

				obsTypeBL = (bl.schema.DocumentoType.ObservacionesType.ObservacionType) i_observaciones_bl.next();

				p_s4.add(new Chunk("\n" + obsTypeBL.getNombre() + " - " + obsTypeBL.getContenido(), getTextCeldaNormal()));					
			}
		} else {
			p_s4.add(new Chunk("\n[Sin información]", getTextCeldaNormal()));	
		}

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell_4_2.setColspan(7);

		pdfTable_s4_2.addCell(cell_4_2);			

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("\n"));
		p_s4.add(new Chunk("Referencias", getTextCeldaNegrita()));

		// INICIO DE BLOQUE - REFERENCIAS 

		String refMFTONumero = "";
		String refMFTOFecha = "";
		String refMFTOTipoIdEmisor = "";
		String refMFTOValorIdEmisor = "";
		String refMFTONacIdEmisor = "";
		String refMFTOGlosaPais = "";

		String refBLNumero = "";
		String refBLFecha = "";
		String refBLTipoIdEmisor = "";
		String refBLValorIdEmisor = "";
		String refBLNacIdEmisor = "";		
		String refBLGlosaPais = "";

		// Only REF/MFTO and MADRE/BL references are read, compared case-sensitively. A later match
		// overwrites an earlier one, and a null field resets its string.
		if (documentoBL.getReferencias() != null){

			Iterator it_referencias = documentoBL.getReferencias().getReferencia().iterator();
			bl.schema.DocumentoType.ReferenciasType.ReferenciaType refType = null;

			while (it_referencias.hasNext())
			{
				refType = (bl.schema.DocumentoType.ReferenciasType.ReferenciaType) it_referencias.next();

				if ("REF".equals(refType.getTipoReferencia()) && "MFTO".equals(refType.getTipoDocumento())){

					if (refType.getNumero() == null) refMFTONumero = ""; else refMFTONumero = refType.getNumero();
					if (refType.getFecha() == null) refMFTOFecha = ""; else refMFTOFecha = refType.getFecha();
					if (refType.getTipoIdEmisor() == null) refMFTOTipoIdEmisor = ""; else refMFTOTipoIdEmisor = refType.getTipoIdEmisor();
					if (refType.getValorIdEmisor() == null) refMFTOValorIdEmisor = ""; else refMFTOValorIdEmisor = refType.getValorIdEmisor();
					if (refType.getNacIdEmisor() == null) refMFTONacIdEmisor = ""; else refMFTONacIdEmisor = refType.getNacIdEmisor();

					// The first two characters of nac-id-emisor are looked up, so a non-empty
					// value needs at least two.
					if (!"".equals(refMFTONacIdEmisor)){
						refMFTOGlosaPais = visual.util.Util.getGlosaLocacion(refMFTONacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-");
					} else {
						refMFTOGlosaPais = "";
					}

				} 

				if ("MADRE".equals(refType.getTipoReferencia()) && "BL".equals(refType.getTipoDocumento())){					

					if (refType.getNumero() == null) refBLNumero = ""; else refBLNumero = refType.getNumero();
					if (refType.getFecha() == null) refBLFecha = ""; else  refBLFecha = refType.getFecha();
					if (refType.getTipoIdEmisor() == null) refBLTipoIdEmisor = ""; else refBLTipoIdEmisor = refType.getTipoIdEmisor();
					if (refType.getValorIdEmisor() == null) refBLValorIdEmisor = ""; else refBLValorIdEmisor = refType.getValorIdEmisor();
					if (refType.getNacIdEmisor() == null) refBLNacIdEmisor = ""; else refBLNacIdEmisor = refType.getNacIdEmisor();

					if (!"".equals(refBLNacIdEmisor)){
						refBLGlosaPais = visual.util.Util.getGlosaLocacion(refBLNacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-");
					} else {
						refBLGlosaPais = "";
					}					
				}
			}
		}

		//Armar el BLOQUE

		PdfPTable documentoBL_s5 = new PdfPTable(new float[] {1, 2});

		// Columns in the ratio 1:2, with the MFTO reference on the left and the mother BL on the
		// right.
		documentoBL_s5.setWidthPercentage(100);

		Paragraph p_s5_1_2 = new Paragraph();

		p_s5_1_2.add(new Chunk("MFTO", getTextCeldaNegrita()));

		p_s5_1_2.add(new Chunk("\nNro Aceptación: ", getTextCeldaNegrita()));
		p_s5_1_2.add(new Chunk(refMFTONumero, getTextCeldaNormal()));

		p_s5_1_2.add(new Chunk("\nFecha Emisión: ", getTextCeldaNegrita()));
		p_s5_1_2.add(new Chunk(refMFTOFecha, getTextCeldaNormal()));

		// The Emisor line appears when any emitter part exists, and each part is then printed only
		// if non-empty.
		if (!"".equals(refMFTOTipoIdEmisor) || !"".equals(refMFTOValorIdEmisor) || !"".equals(refMFTONacIdEmisor) ||
				!"".equals(refMFTOGlosaPais)){

			p_s5_1_2.add(new Chunk("\nEmisor: ", getTextCeldaNegrita()));		

			if (!"".equals(refMFTOTipoIdEmisor)) {
				p_s5_1_2.add(new Chunk("[" + refMFTOTipoIdEmisor + "] ", getTextCeldaNormal()));
			}

			if (!"".equals(refMFTOValorIdEmisor)){
				p_s5_1_2.add(new Chunk(refMFTOValorIdEmisor, getTextCeldaNormal()));
			}		

			if (!"".equals(refMFTONacIdEmisor)){		
				p_s5_1_2.add(new Chunk(" [" + refMFTONacIdEmisor + "] ", getTextCeldaNormal()));
			}

			if (!"".equals(refMFTOGlosaPais)){		
				p_s5_1_2.add(new Chunk(refMFTOGlosaPais, getTextCeldaNormal()));
			}
		}

		PdfPCell cell_s5_1_2 = new PdfPCell(p_s5_1_2);

		// Replaces the 100 set above; only the last value is kept.
		documentoBL_s5.setWidthPercentage(50);					
		documentoBL_s5.addCell(cell_s5_1_2);

		Paragraph p_s5_1_4 = new Paragraph();

		p_s5_1_4.add(new Chunk("BL MADRE", getTextCeldaNegrita()));

		// When all six values are empty, a single "[Sin información]" line is printed.
		if ("".equals(refBLNumero) && "".equals(refBLFecha) && "".equals(refBLTipoIdEmisor) && "".equals(refBLValorIdEmisor) &&
				"".equals(refBLNacIdEmisor) && "".equals(refBLGlosaPais)){

			p_s5_1_4.add(new Chunk("\n[Sin información]", getTextCeldaNormal()));

		} else {
			if (!"".equals(refBLNumero)) {
				// Labelled Nro Referencia Madre here, where getFormularioMFTO says Nro Aceptación
				// for the same value.
				p_s5_1_4.add(new Chunk("\nNro Referencia Madre: ", getTextCeldaNegrita()));							
				if (!"".equals(refBLNumero)){
					p_s5_1_4.add(new Chunk(refBLNumero, getTextCeldaNormal()));
				}						
			}

			if (!"".equals(refBLFecha)){
				p_s5_1_4.add(new Chunk("\nFecha Emisión: ", getTextCeldaNegrita()));
				if (!"".equals(refBLFecha)){								
					p_s5_1_4.add(new Chunk(refBLFecha, getTextCeldaNormal()));
				}						
			}					

			if (!"".equals(refBLTipoIdEmisor) || !"".equals(refBLValorIdEmisor) || !"".equals(refBLNacIdEmisor) || !"".equals(refBLGlosaPais)){
				p_s5_1_4.add(new Chunk("\nEmisor: ", getTextCeldaNegrita()));
				// Once any emitter part is present, all four print with their brackets, so a
				// missing id type shows as "[] ".
				p_s5_1_4.add(new Chunk("[" + refBLTipoIdEmisor + "] " + refBLValorIdEmisor + " [" + refBLNacIdEmisor + "] " + refBLGlosaPais, getTextCeldaNormal()));
			}
		}

		PdfPCell cell_s5_1_4 = new PdfPCell(p_s5_1_4);

		documentoBL_s5.addCell(cell_s5_1_4);				

		//Agregar tabla al campo datos de reporte

		cell_4_2 = new PdfPCell(documentoBL_s5);					  
		
		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  
		cell_4_2.setColspan(7);
		
		pdfTable_s4_2.addCell(cell_4_2);					

		// FIN DE BLOQUE - REFERENCIAS 

		s4_2 = new PdfPCell(pdfTable_s4_2);
		// The nested table is wrapped in a cell, then copied into one spanning seven columns,
		// filling the second row beside Participantes.
		cell_s4 = new PdfPCell(s4_2);			
		cell_s4.setColspan(7);				

		documentoMFTO_s4.addCell(cell_s4);

		// The grid becomes the second row of the one-column outer table, under the summary row.
		PdfPCell cell_s41 = new PdfPCell(documentoMFTO_s4);
		documentoMFTO.addCell(cell_s41);
		// Lets the outer table's rows split at the page end instead of first moving to the next
		// page.
		documentoMFTO.setSplitLate(false);
		// --FIN DE TABLA - s4

		return documentoMFTO;

	}

}
