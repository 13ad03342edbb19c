package generador;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import generador.dto.DocumentoSecundarioDTO;

import gui.util.Util;

import java.awt.Color;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import mfto.schema.DocumentoType;

public class CreaDocPDF_MFTO {

	/**
	 * Builds the whole maritime manifest as one table: a header, an itinerary row, and then one
	 * block per secondary document (BL), or a notice when there are none. docMFTO must carry
	 * participations, dates, locations and transport data, because those are read without null
	 * checks. A missing logo file makes the method throw before anything is returned.
	 */
	private PdfPTable getFormularioMFTO(DocumentoType docMFTO, Collection documentosSecundarios, String nroAceptMFTO) throws DocumentException, MalformedURLException, IOException {

		new Util();
		// Single column: every section is wrapped in its own cell, so each addCell on this table
		// starts a new vertical section.
		PdfPTable documentoMFTO = new PdfPTable(1);
		documentoMFTO.setWidthPercentage(95.0F);

		// Fecha
		Date ahora = Calendar.getInstance().getTime();
		// Day/month/year with 24-hour time, in the default time zone. This is the print time, not
		// a manifest date.
		SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String fechaActual = formateador.format(ahora);

		// 1. Tipo Manifiesto
		String mfto_TipoManifiesto = "";
		// Both "i" and "I" give Ingreso, and both "s" and "S" give Salida. Any other code leaves
		// the label empty, and a null type throws.
		if ("I".equals(docMFTO.getTipoManifiesto().toUpperCase())) {
			mfto_TipoManifiesto = "Ingreso";
		}
		if ("S".equals(docMFTO.getTipoManifiesto().toUpperCase())) {
			mfto_TipoManifiesto = "Salida";
		}

		// 2. AGN
		String partic_nombre = "";
		String partic_nombres = "";
		// The loop stops at the first participant named AGN, matched in any case. If there is
		// none, partic_nombres keeps the names of the last participant visited, because it is
		// assigned before the check. An empty list leaves it "".
		Iterator it_Participaciones = docMFTO.getParticipaciones().getParticipacion().iterator();
		DocumentoType.ParticipacionesType.ParticipacionType participacionType = null;
		while (it_Participaciones.hasNext()) {
			participacionType = (DocumentoType.ParticipacionesType.ParticipacionType) it_Participaciones.next();
			partic_nombre = participacionType.getNombre();
			partic_nombres = participacionType.getNombres();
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
		// A blank flag is replaced by a placeholder before the lookup below, so substring(0, 2)
		// always has two characters to take. A null flag throws here.
		if (transp_bandera.trim().equals("")) {
			transp_bandera = "(DESCONOCIDO)";
			transp_bandera_glosa = "";
		}
		// Only the first two characters are used as the lookup key, so a three-character value is
		// looked up by its first two. A non-blank flag shorter than two characters throws
		// StringIndexOutOfBoundsException.
		transp_bandera_glosa = visual.util.Util.getGlosaLocacion(transp_bandera.substring(0, 2), "maritimo\\paises.properties", "-");

		// 5. Fecha ZARPE
		String mfto_fecha_zarpe = "";
		String mfto_fecha_arribo = "";
		// Date names are matched in any case, and a later FZARPE or FARRIBO entry overwrites an
		// earlier one. A missing date prints as an empty line.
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
		// A later PE or PD location overwrites an earlier one. Codes and descriptions stay "" when
		// absent.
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
		// The null check keeps the text "null" out of the cell, since string concatenation below
		// would print it.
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
		// The image paths are relative and are resolved against the process working directory. A
		// missing file raises IOException and aborts the whole document.
		Image image = Image.getInstance("src\\img\\logo_gobierno_chile_115x128.gif");
		// A 115 x 128 image drawn at 30% comes out at about 34.5 x 38.4 units.
		image.scalePercent(30f, 30f);

		Image imageAduana = Image.getInstance("src\\img\\logo_aduanas_chile_207x265.gif");
		// A 207 x 265 image drawn at 13% comes out at about 26.9 x 34.5 units.
		imageAduana.scalePercent(13f, 13f);

		// Relative widths: the logo gets one third of the upper-left block and the title text gets
		// two thirds.
		float[] widths2 = { 1f, 2f };

		// ------------------
		// Sup izquierda
		// ------------------
		PdfPTable pdfTable_sup_iz = new PdfPTable(widths2);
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

		PdfPCell cell_s1 = new PdfPCell(documentoMFTO_s1);
		cell_s1.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s1);

		// DIV ESPACIO 01
		PdfPCell cell_s1e = new PdfPCell(new Paragraph(""));
		cell_s1e.setBorder(Rectangle.NO_BORDER);
		documentoMFTO.addCell(cell_s1e);

		// DIV INFO ITINERARIO
		PdfPTable documentoMFTO_s2 = new PdfPTable(new float[] { 0.20f, 0.20f, 0.20f, 0.20f, 0.20f });

		Paragraph p_s2 = null;
		PdfPCell cell_s2 = null;

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("#MFTO", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + nroAceptMFTO, getTextCeldaNormal()));
		cell_s2 = new PdfPCell(p_s2);
		documentoMFTO_s2.addCell(cell_s2);

		p_s2 = new Paragraph();
		p_s2.add(new Chunk("Nave", getTextCeldaNegrita()));
		p_s2.add(new Chunk("\n" + mfto_nombre_nave, getTextCeldaNormal()));
		p_s2.add(new Chunk("\nBandera", getTextCeldaNegrita()));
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
		// The port of loading shows its code and description only when each is non-empty. The port
		// of unloading always prints its brackets, so an absent one shows as "[] - ".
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
			Iterator i_docSecundario = documentosSecundarios.iterator();

			bl.schema.DocumentoType documentoBL = null;
			DocumentoSecundarioDTO documentoSecundario = null;

			while (i_docSecundario.hasNext()) {

				documentoSecundario = new DocumentoSecundarioDTO();
				documentoSecundario = (DocumentoSecundarioDTO) i_docSecundario.next();

				// Each secondary document holds its BL as a string, which is turned into
				// documentoBL here. Everything in this block reads from it.
				documentoBL = this.UnmarhallStrXML_BL(documentoSecundario.getDocumentoSecundario());

				documentoMFTO.isSkipFirstHeader();
				documentoMFTO.setKeepTogether(true);

				// espacio antes de la tabla del BL
				PdfPCell cell_s2e = new PdfPCell(new Paragraph(""));
				cell_s2e.setBorder(Rectangle.NO_BORDER);
				documentoMFTO.addCell(cell_s2e);

				// The relative widths 0.55, 0.4 and 0.15 add up to 1.10, so the summary, places
				// and dates cells get about 50%, 36% and 14%. Three cells are added in that order.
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

				// The BL type line is shown only when the value is neither null nor empty.
				String bl_tipo_bl = documentoSecundario.getTipobl();

				if (documentoBL.getNumeroReferencia() != null) {
					bl_numero_referencia = documentoBL.getNumeroReferencia();
				}
				if (documentoBL.getCondTransporte() != null) {
					bl_condicion_transporte = documentoBL.getCondTransporte();
					// The description is looked up only when a code exists; otherwise both the
					// code and the description stay "".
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
				// Freight and its payment form are optional, so each level is checked before the
				// type is read. A missing type prints "[Sin información]".
				if ((documentoBL.getFlete() != null) && (documentoBL.getFlete().getFormaPagoFlete() != null) && (documentoBL.getFlete().getFormaPagoFlete().getTipo() != null)) {
					fpFlete = documentoBL.getFlete().getFormaPagoFlete().getTipo();
				}
				
				p_s3 = new Paragraph();
				p_s3.add(new Chunk("#BL", getTextCeldaNegrita()));
				p_s3.add(new Chunk(bl_numero_referencia, getTextCeldaNormal()));
				if(bl_tipo_bl !=null && !bl_tipo_bl.equals("")){
					p_s3.add(new Chunk("\nTipo BL", getTextCeldaNegrita()));
					p_s3.add(new Chunk(bl_tipo_bl+"", getTextCeldaNormal()));					
				}
				if (!"".equals(bl_condicion_transporte)) {
					p_s3.add(new Chunk("\nCondici\u00f3n de Transporte", getTextCeldaNegrita()));
					p_s3.add(new Chunk("[" + bl_condicion_transporte + "] - " + bl_condicion_transporte_glosa, getTextCeldaNormal()));
				}

				// Service type and operation direction are always printed, so missing values show
				// as "[] - ".
				p_s3.add(new Chunk("\nTipo Servicio", getTextCeldaNegrita()));
				p_s3.add(new Chunk("[" + bl_tipo_servicio + "] - " + bl_tipo_servicio_glosa, getTextCeldaNormal()));
				p_s3.add(new Chunk("\nSentido de la Operaci\u00f3n", getTextCeldaNegrita()));
				p_s3.add(new Chunk("[" + bl_sentido_operacion + "] - " + bl_sentido_operacion_glosa, getTextCeldaNormal()));

				p_s3.add(new Chunk("\nFlete", getTextCeldaNegrita()));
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

				// In the BL, unlike the manifest, the location list is optional. LEM fills the
				// delivery place and LRM fills the receipt place, and a later entry of the same
				// name wins.
				if (documentoBL.getLocaciones() != null) {				
					Iterator i_locaciones_bl = documentoBL.getLocaciones().getLocacion().iterator();
					bl.schema.DocumentoType.LocacionesType.LocacionType locTypeBL = null;
					
					while (i_locaciones_bl.hasNext()) {
						locTypeBL = (bl.schema.DocumentoType.LocacionesType.LocacionType) i_locaciones_bl.next();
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
				
				// Each place is shown only when its description is non-empty; a code without a
				// description is not printed.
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
					// Each transshipment prints as "[code] / description / arrival date", leaving
					// out the parts that are null or empty. An entry with all three empty adds a
					// blank line.
					Iterator<bl.schema.DocumentoType.TransbordosType.TransbordoType> transbordos = documentoBL.getTransbordos().getTransbordo().iterator();
					while(transbordos.hasNext()) {
					    bl.schema.DocumentoType.TransbordosType.TransbordoType transbordo = transbordos.next();
					    String codLugar = transbordo.getCodLugar();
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

				// The BL date list is read without a null check. FCACEPTABL, when present,
				// replaces the acceptance date taken from the secondary document.
				Iterator i_fechas_bl = documentoBL.getFechas().getFecha().iterator();
				bl.schema.DocumentoType.FechasType.FechaType fechaTypeBL = null;
				while (i_fechas_bl.hasNext()) {
					fechaTypeBL = (bl.schema.DocumentoType.FechasType.FechaType) i_fechas_bl.next();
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

				// With split-late off, a BL row that does not fit on the current page is split
				// there rather than moved whole to the next page.
				documentoMFTO_s3.setSplitLate(false);
						
				PdfPCell cell_s31 = new PdfPCell(documentoMFTO_s3);
				documentoMFTO.addCell(cell_s31);

				// ----------------------------
				// Cuadro de participantes e items
				// ----------------------------
				PdfPTable documentoMFTO_s4 = new PdfPTable(new float[] { 0.10f, 0.03f,0.05f,  0.32f, 0.20f, 0.05f, 0.05f, 0.10f });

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
				// This light gray marks the header row cells.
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
						

				// The participations list is read without a null check. Names are compared in
				// uppercase, and a repeated role overwrites the earlier one.
				Iterator i_participantes_bl = documentoBL.getParticipaciones().getParticipacion().iterator();
				bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTypeBL = null;
				while (i_participantes_bl.hasNext()) {
					partTypeBL = (bl.schema.DocumentoType.ParticipacionesType.ParticipacionType) i_participantes_bl.next();

					if ("EMI".equals(partTypeBL.getNombre().toUpperCase())) { 						
						bl_partic_emi_nombres = partTypeBL.getNombres();
						if(partTypeBL.getTipoId() != null) bl_partic_emi_tipo_id = partTypeBL.getTipoId();
						if(partTypeBL.getValorId() != null) bl_partic_emi_valor_id = partTypeBL.getValorId();
						if(partTypeBL.getCodigoPais() != null) bl_partic_emi_codigo_pais = partTypeBL.getCodigoPais();
						// The country description is looked up even when the code is still "",
						// unlike NOTI2, which looks it up only when a code is present.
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
						if(partTypeBL.getCodigoAlmacen() == null){
						    almCodAlm = ""; 
						}else{
						    almCodAlm = partTypeBL.getCodigoAlmacen();
						}
					}
				}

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
				
				// getTipoCONS must not be null, or this throws. Only the exact uppercase "FF" gets
				// the freight-forwarder label; any other value prints nothing after "CONS:".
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
				
				cell_s4 = new PdfPCell(p_s4);
				documentoMFTO_s4.addCell(cell_s4);
				
				// ---------------------------------
				// Columna 3/4 (Items y contenedores)
				// ---------------------------------
				pdfTable_s4_2 = new PdfPTable(new float[] { 0.0375f, 0.0626f, 0.4f,  0.25f, 0.0625f, 0.0625f, 0.1251f });

				if(documentoBL.getItems()!=null){
				    Iterator i_items_bl = documentoBL.getItems().getItem().iterator();
				    bl.schema.DocumentoType.ItemsType.ItemType itemTypeBL = null;				
				    
				    while (i_items_bl.hasNext()) {
					itemTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType) i_items_bl.next();
					// Numero
					p_s4 = new Paragraph();
					// Item number and quantity fill the first two item columns, with the number
					// centred.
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
					// Package type comes first, then the description after a blank line, then the
					// IMO class lines if any exist.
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
								// The container number is built only from the parts present, with
								// separators added only between two present parts. For example,
								// sigla ABCU, numero 1234567 and digito 8 print as "ABCU
								// 1234567-8". The "/" before the loaded/empty code needs both the
								// check digit and that code.
								if(contType.getSigla()!=null) p_s4.add(new Chunk(contType.getSigla(), getTextCeldaNormal()));
								if(contType.getSigla()!=null && contType.getNumero()!=null) p_s4.add(new Chunk(" ", getTextCeldaNormal()));
								if(contType.getNumero()!=null) p_s4.add(new Chunk(contType.getNumero(), getTextCeldaNormal()));
								if(contType.getNumero()!=null && contType.getDigito()!=null) p_s4.add(new Chunk("-", getTextCeldaNormal()));
								if(contType.getDigito()!=null) p_s4.add(new Chunk(contType.getDigito(), getTextCeldaNormal()));			
								// 3) Carga / Vacio
								if(contType.getDigito()!=null && contType.getCntSo()!=null) p_s4.add(new Chunk("/", getTextCeldaNormal()));
								if(contType.getCntSo()!=null){									
										p_s4.add(new Chunk(contType.getCntSo(), getTextCeldaNormal()));
										p_s4.add(new Chunk("\nPeso: ", getTextCeldaNegrita()));											
								}
								// 4) Peso Contenedores
								if (contType.getPeso() != null) {
									p_s4.add(new Chunk(contType.getPeso(), getTextCeldaNormal()));
								}else{
									p_s4.add(new Chunk("", getTextCeldaNormal()));
									p_s4.add(new Chunk("\nStatus: ", getTextCeldaNegrita()));
								}
								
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
									
									// cont counts the seals so that a line break goes only before
									// the second and later seals. Each seal prints as number, then
									// " - code", then " issuer", leaving out the parts that are
									// null.
									int cont = 0;
									while (it_sellos.hasNext()) {
										cont++;
										selloType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType) it_sellos.next();
										String selloNum = selloType.getNumero();
										String selloCod = selloType.getCodigo();
										String selloEmi = selloType.getEmisor();
										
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
						String modelo = vehiculoType.getModelo();
						String idCajon = vehiculoType.getIdCajon();
						String chassis = vehiculoType.getChassis();
						String marca = vehiculoType.getMarca();
						String obs = vehiculoType.getObservacion();
						
						// Vehicle fields are joined with single spaces, leaving out null ones. The
						// model comes first with no leading space, so a missing model starts the
						// line with a space.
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
					if (itemTypeBL.getPesoBruto() != null) {
						p_s4.add(new Chunk(itemTypeBL.getPesoBruto(), getTextCeldaNormal()));
					}
					if (itemTypeBL.getUnidadPeso() != null) {
						p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadPeso(), getTextCeldaNormal()));
						cell_4_2 = new PdfPCell(p_s4);
						pdfTable_s4_2.addCell(cell_4_2);
					}

					// Volumen
					p_s4 = new Paragraph();
					if (itemTypeBL.getVolumen() != null) {
						p_s4.add(new Chunk(itemTypeBL.getVolumen(), getTextCeldaNormal()));
					}
					if (itemTypeBL.getUnidadVolumen() != null) {
						p_s4.add(new Chunk("\n" + itemTypeBL.getUnidadVolumen(), getTextCeldaNormal()));
						cell_4_2 = new PdfPCell(p_s4);
						pdfTable_s4_2.addCell(cell_4_2);
					}
					
					// Observaciones
					p_s4 = new Paragraph();
					if(itemTypeBL.getObservaciones()!=null){
					    p_s4.add(new Chunk(itemTypeBL.getObservaciones(),getTextCeldaNormal()));
					    cell_4_2 = new PdfPCell(p_s4);
					    pdfTable_s4_2.addCell(cell_4_2);
					}
					
				    }
				}

				// -----------------
				// Columna 1 (Total)
				// -----------------
				p_s4 = new Paragraph();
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
				// A missing total prints the unit word alone, for example " Bultos".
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
				// A null observation list prints "[Sin información]"; an empty list prints only
				// the heading.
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
				// Spans all seven item columns, so the BL remarks take a full row.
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
				
				if (documentoBL.getReferencias() != null) {
					Iterator it_referencias = documentoBL.getReferencias().getReferencia().iterator();
					bl.schema.DocumentoType.ReferenciasType.ReferenciaType refType = null;
					
					//Se toman los datos de las referencia de MFTO y BL madre si estan presentes
					while (it_referencias.hasNext()) {
						
						refType = (bl.schema.DocumentoType.ReferenciasType.ReferenciaType) it_referencias.next();
						
						// Unlike the other name checks in this method, these match the reference
						// and document types case-sensitively. Only REF/MFTO and MADRE/BL entries
						// are used, and a later matching entry overwrites an earlier one.
						if ("REF".equals(refType.getTipoReferencia()) && "MFTO".equals(refType.getTipoDocumento()) ) {
							if(refType.getNumero() == null) refMFTONumero = ""; else refMFTONumero = refType.getNumero();
							if(refType.getFecha() == null) refMFTOFecha = ""; else refMFTOFecha = refType.getFecha();
							if(refType.getTipoIdEmisor() == null) refMFTOTipoIdEmisor = ""; else refMFTOTipoIdEmisor = refType.getTipoIdEmisor();
							if(refType.getValorIdEmisor() == null) refMFTOValorIdEmisor = ""; else refMFTOValorIdEmisor = refType.getValorIdEmisor();
							if(refType.getNacIdEmisor() == null) refMFTONacIdEmisor = ""; else refMFTONacIdEmisor = refType.getNacIdEmisor();
							// The country lookup uses the first two characters of the issuer
							// nationality. A one-character value throws
							// StringIndexOutOfBoundsException.
							if(!"".equals(refMFTONacIdEmisor))refMFTOGlosaPais = locacion.util.Util.getGlosaLocacion(refMFTONacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-"); else refMFTOGlosaPais = "";	
						}
						
						if("MADRE".equals(refType.getTipoReferencia()) && "BL".equals(refType.getTipoDocumento())) {
							if(refType.getNumero() == null) refBLNumero = ""; else refBLNumero = refType.getNumero();
							if(refType.getFecha() == null) refBLFecha = ""; else refBLFecha = refType.getFecha();
							if(refType.getTipoIdEmisor() == null) refBLTipoIdEmisor = ""; else refBLTipoIdEmisor = refType.getTipoIdEmisor();
							if(refType.getValorIdEmisor() == null) refBLValorIdEmisor = ""; else refBLValorIdEmisor = refType.getValorIdEmisor();
							if(refType.getNacIdEmisor() == null) refBLNacIdEmisor = ""; else refBLNacIdEmisor = refType.getNacIdEmisor();
							if(!"".equals(refBLNacIdEmisor)) refBLGlosaPais = locacion.util.Util.getGlosaLocacion(refBLNacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-"); else refBLGlosaPais = "";
						}
						
					}
				}
					
				//Referencias del MFTO y del BL madre
				PdfPTable documentoBL_s5 = new PdfPTable(new float[] { 1f, 2f});
				documentoBL_s5.setWidthPercentage(100f);

				Paragraph p_s5_1_2 = new Paragraph();
				p_s5_1_2.add(new Chunk("MFTO", getTextCeldaNegrita()));
				p_s5_1_2.add(new Chunk("\nNro Aceptaci\u00f3n: ", getTextCeldaNegrita()));
				p_s5_1_2.add(new Chunk(refMFTONumero, getTextCeldaNormal()));
				p_s5_1_2.add(new Chunk("\nFecha Emisi\u00f3n: ", getTextCeldaNegrita()));
				p_s5_1_2.add(new Chunk(refMFTOFecha, getTextCeldaNormal()));
				
				// The issuer line appears only if at least one of its four parts is present, and
				// each part is printed only when it is non-empty.
				if(!"".equals(refMFTOTipoIdEmisor) || !"".equals(refMFTOValorIdEmisor) || !"".equals(refMFTONacIdEmisor) || !"".equals(refMFTOGlosaPais)){
					p_s5_1_2.add(new Chunk("\nEmisor: ", getTextCeldaNegrita()));
					if(!"".equals(refMFTOTipoIdEmisor)) p_s5_1_2.add(new Chunk("[" + refMFTOTipoIdEmisor + "] ", getTextCeldaNormal()));
					if(!"".equals(refMFTOValorIdEmisor))p_s5_1_2.add(new Chunk(refMFTOValorIdEmisor, getTextCeldaNormal()));					
					if(!"".equals(refMFTONacIdEmisor))p_s5_1_2.add(new Chunk(" [" + refMFTONacIdEmisor + "] ", getTextCeldaNormal()));
					if(!"".equals(refMFTOGlosaPais))p_s5_1_2.add(new Chunk(refMFTOGlosaPais, getTextCeldaNormal()));
				}
				
				PdfPCell cell_s5_1_2 = new PdfPCell(p_s5_1_2);
				documentoBL_s5.setWidthPercentage(50f);
				documentoBL_s5.addCell(cell_s5_1_2);

				Paragraph p_s5_1_4 = new Paragraph();
				p_s5_1_4.add(new Chunk("BL MADRE", getTextCeldaNegrita()));
				// "[Sin información]" is shown only when all six master-BL fields are empty.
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
						// Here all four issuer parts are printed together with their brackets, so
						// an absent part shows as "[]" or as an extra space.
						p_s5_1_4.add(new Chunk("[" + refBLTipoIdEmisor + "] " + refBLValorIdEmisor + " [" + refBLNacIdEmisor + "] " + refBLGlosaPais, getTextCeldaNormal()));
					}
				}
				
				PdfPCell cell_s5_1_4 = new PdfPCell(p_s5_1_4);
				documentoBL_s5.addCell(cell_s5_1_4);
				cell_4_2 = new PdfPCell(documentoBL_s5);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell_4_2.setColspan(7);
				pdfTable_s4_2.addCell(cell_4_2);

				s4_2 = new PdfPCell(pdfTable_s4_2);
				cell_s4 = new PdfPCell(s4_2);
				// Together with the participants cell, this spanning cell completes the seven
				// remaining columns of the second row.
				cell_s4.setColspan(7);
				documentoMFTO_s4.addCell(cell_s4);
				
				p_s4 = new Paragraph();
				p_s4.add(new Chunk(" ", getTextCeldaNegrita()));
				cell_s4 = new PdfPCell(p_s4);
				// This spacer spans all eight columns and closes each BL block.
				cell_s4.setColspan(8);
				documentoMFTO_s4.addCell(cell_s4);

				// -------------------
				// Display de cuadro
				// -------------------
				PdfPCell cell_s41 = new PdfPCell(documentoMFTO_s4);
				cell_s41.setBorder(Rectangle.NO_BORDER);
				documentoMFTO.addCell(cell_s41);

			}//while docSec.size()...
		}else{

			// With no BLs, two blank rows keep the spacing used elsewhere before the notice.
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

		// The table is set to 95% of the available width in the page.
		return documentoMFTO;
	}

}
