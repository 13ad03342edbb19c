package generador;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import generador.dto.DocumentoSecundarioDTO;

import java.awt.Color;
import java.util.Iterator;
import mfto.schema.DocumentoType;

public class CreaDocPDF_MFTO {

	/**
	 * Builds the detail block for one BL of the manifest. It returns a single-column table with
	 * two nested rows: s3 holds the BL header, locations and dates, and s4 holds participants,
	 * items, totals, observations and references. contador and totalReg are printed as
	 * "contador/totalReg" next to the BL number.
	 */
	private PdfPTable obtener_detalle(DocumentoType docMFTO, DocumentoSecundarioDTO documentosSecundario, int contador, int totalReg) {

		// One column, so s3 and s4 are stacked as full-width rows.
		PdfPTable documentoMFTO = new PdfPTable(1);
		bl.schema.DocumentoType documentoBL = null;

		// Every later section reads from this parsed BL. The secondary document's XML string is
		// the only source of BL data here, and the DTO itself supplies just the BL type, the
		// consignee type and the fallback acceptance date.
		documentoBL	= UnmarhallStrXML_BL(documentosSecundario.getDocumentoSecundario());					

		// The outer block uses 95% of the available page width.
		documentoMFTO.setWidthPercentage(95f);

		// --- INICIO DE TABLA - s3
		PdfPTable documentoMFTO_s3 = new PdfPTable(new float[]{0.35f, 0.30f, 0.25f});

		// With splitLate false, iText starts a row that does not fit on the current page and
		// continues it on the next, instead of moving the whole row forward. The repeated calls
		// below keep the same setting.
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
		// May be null or empty. The "Tipo BL" line is added only when it has text.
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

		p_s3.add(new Chunk("#BL     ", getTextCeldaNegrita()));

		//Agregar el N° bl al documento
		p_s3.add(new Chunk(contador + "/" + totalReg, getTextCeldaNormal()));

		p_s3.add(new Chunk("    " + bl_numero_referencia, getTextCeldaNormal()));	
		// - Tipo BL
		if(bl_tipo_bl != null && !bl_tipo_bl.equals("")) {
			p_s3.add(new Chunk("\nTipo BL: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk("  " + bl_tipo_bl, getTextCeldaNormal()));	
		}

		// The transport condition line is skipped when absent. Service type and operation
		// direction below are always printed, as "  [] - " when their values are missing.
		if (!"".equals(bl_condicion_transporte)){
			p_s3.add(new Chunk("\nCondición de Transporte: ", getTextCeldaNegrita()));
			p_s3.add(new Chunk("  [" + bl_condicion_transporte + "] - " + bl_condicion_transporte_glosa, getTextCeldaNormal()));	
		}

		p_s3.add(new Chunk("\nTipo Servicio: ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk("  [" + bl_tipo_servicio + "] - " + bl_tipo_servicio_glosa, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nSentido de la Operación: ", getTextCeldaNegrita()));						
		p_s3.add(new Chunk("  [" + bl_sentido_operacion + "] - " + bl_sentido_operacion_glosa, getTextCeldaNormal()));

		p_s3.add(new Chunk("\nFlete: ", getTextCeldaNegrita()));						
		// fpFlete is never null, because it starts as "" and is overwritten only by a non-null
		// getTipo().
		if (!fpFlete.equals("")){
			p_s3.add(new Chunk("  [" + fpFlete + "]", getTextCeldaNormal()));
		}else{
			p_s3.add(new Chunk("  [Sin información]", getTextCeldaNormal()));	
		}

		cell_s3 = new PdfPCell(p_s3);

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

		if (documentoBL.getLocaciones() != null){

			i_locaciones_bl = documentoBL.getLocaciones().getLocacion().iterator();			

			while (i_locaciones_bl.hasNext()) {

				locTypeBL = (bl.schema.DocumentoType.LocacionesType.LocacionType) i_locaciones_bl.next();

				// Matching ignores case, so "pe" and "PE" are treated alike. getNombre() is called
				// on every location, so each one is expected to have a name. With duplicate names,
				// the last entry overwrites both code and description.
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

		// A location is printed only when its description is non-empty. A code that arrives
		// without a description is not shown at all.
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

		if (documentoBL.getTransbordos() != null){

			p_s3.add(new Chunk("\n\nTransbordos", getTextCeldaNegrita()));

			java.util.Iterator<bl.schema.DocumentoType.TransbordosType.TransbordoType> transbordos = documentoBL.getTransbordos().getTransbordo().iterator();
			while (transbordos.hasNext()) {

				bl.schema.DocumentoType.TransbordosType.TransbordoType transbordo = (bl.schema.DocumentoType.TransbordosType.TransbordoType) transbordos.next();

				String codLugar = transbordo.getCodLugar();
				// Each transshipment line is built from three optional parts. Code "X1", place "Y"
				// and date "Z" give "[X1] / Y / Z". Without a code the line starts with the
				// separator, as " / Y / Z".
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
		// The acceptance date starts with the value carried in the DTO. It is replaced only if the
		// BL itself contains an FCACEPTABL date, so that assignment must stay before the loop.
		String bl_fecha_aceptacion = documentosSecundario.getFechaAceptacion();

		// getFechas() is dereferenced without a null check, unlike locations, transshipments and
		// items. Every BL reaching this method is expected to carry a dates element.
		Iterator i_fechas_bl = documentoBL.getFechas().getFecha().iterator();
		bl.schema.DocumentoType.FechasType.FechaType fechaTypeBL = null;

		while (i_fechas_bl.hasNext()) {

			fechaTypeBL = (bl.schema.DocumentoType.FechasType.FechaType) i_fechas_bl.next();

			// Names are upper-cased and then compared exactly, so "FEM" and "FEMB" never match
			// each other. A repeated date name keeps the last value in the list.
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
		// The three s3 cells form one complete row, since the table has three columns, before s3
		// is nested as the first row of the outer table.
		PdfPCell cell_s31 = new PdfPCell(documentoMFTO_s3);
		documentoMFTO.addCell(cell_s31);

		// --FIN DE TABLA - s3

		// -- INICIO DE TABLA - s4

		PdfPTable documentoMFTO_s4 = new PdfPTable(new float[]{0.13f, 0.025f, 0.05f, 0.32f, 0.20f, 0.05f, 0.05f, 0.10f});

		// Eight relative column widths. The header row below adds exactly eight cells. The body
		// row adds the participants cell plus one cell spanning seven columns. iText renders only
		// complete rows, so both rows must fill all eight columns.
		documentoMFTO_s4.setSplitLate(false);

		Paragraph p_s4 = null;

		PdfPCell cell_s4 = null;

		PdfPTable pdfTable_s4_2 = null;

		PdfPCell cell_4_2, s4_2 = null;

		// - Columna 1 - Participantes   

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Participantes:", getTextCeldaNegrita()));

		cell_s4 = new PdfPCell(p_s4);
		cell_s4.setHorizontalAlignment(Element.ALIGN_LEFT);				
		// Header cells share the light grey background (205, 205, 205). Data cells below keep the
		// default.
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

		// getParticipaciones() is dereferenced without a null check, so a BL without participants
		// cannot reach the rendering below.
		Iterator i_participantes_bl = documentoBL.getParticipaciones().getParticipacion().iterator();
		bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTypeBL = null;

		while (i_participantes_bl.hasNext()) {

			partTypeBL = (bl.schema.DocumentoType.ParticipacionesType.ParticipacionType) i_participantes_bl.next();

			// Each role keeps only the last participant with that name. The type, id and country
			// of an earlier match survive whenever the later one leaves them null, because they
			// are assigned only when non-null. The country description is looked up even when the
			// country code is empty.
			if ( "EMI".equals(partTypeBL.getNombre().toUpperCase())){

				bl_partic_emi_nombres 		= partTypeBL.getNombres();
				if (partTypeBL.getTipoId() != null) bl_partic_emi_tipo_id = partTypeBL.getTipoId();
				if (partTypeBL.getValorId() != null) bl_partic_emi_valor_id = partTypeBL.getValorId();
				if (partTypeBL.getCodigoPais() != null) bl_partic_emi_codigo_pais = partTypeBL.getCodigoPais();

				// The participant's country code is turned into a description through the country
				// properties file, using "-" as the separator argument.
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
				if (partTypeBL.getCodigoAlmacen() == null) almCodAlm = ""; else almCodAlm  = partTypeBL.getCodigoAlmacen();
			}
		}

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

		// For EMIDO the " : " separator is attached to the country description rather than to the
		// code. A code without a description therefore prints with no trailing colon, unlike the
		// other roles.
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

		// getTipoCONS() is called without a null check. Only the exact value "FF" adds "(Freight
		// Forwarder)" to the heading. Any other value leaves a trailing space after
		// "Consignatario".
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

		if (!"".equals(almCodAlm)){
			p_s4.add(new Chunk("\n[ADU] : " + almCodAlm, getTextCeldaNormal()));
		}

		cell_s4 = new PdfPCell(p_s4);
		documentoMFTO_s4.addCell(cell_s4);

		// - COLUMNA 2

		pdfTable_s4_2 = new PdfPTable(new float[]{0.0375f, 0.0626f, 0.40f, 0.25f, 0.0625f, 0.0625f, 0.1251f});
		// These seven widths are the s4 header columns 2 to 8 rescaled to a total of about 1, for
		// example 0.32 / 0.795 ≈ 0.40 and 0.20 / 0.795 ≈ 0.25, so item cells line up roughly under
		// their headers. Each item row below must add exactly seven cells.
		pdfTable_s4_2.setSplitLate(false);

		Iterator i_items_bl = null;
		bl.schema.DocumentoType.ItemsType.ItemType itemTypeBL = null;

		if (documentoBL.getItems() != null){

			i_items_bl = documentoBL.getItems().getItem().iterator();						

			while (i_items_bl.hasNext()) {

				itemTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType) i_items_bl.next();

				p_s4 = new Paragraph();
				// Per item, cells are added in header order: number, quantity, package type with
				// description, marks with containers, weight, volume and observations. That makes
				// seven cells, one per inner column.
				p_s4.add(new Chunk(itemTypeBL.getNumeroItem(), getTextCeldaNormal()));

				cell_4_2 = new PdfPCell(p_s4);
				cell_4_2.setHorizontalAlignment(Element.ALIGN_CENTER);

				pdfTable_s4_2.addCell(cell_4_2);

				p_s4 = new Paragraph();
				p_s4.add(new Chunk(itemTypeBL.getCantidad(), getTextCeldaNormal()));

				cell_4_2 = new PdfPCell(p_s4);

				pdfTable_s4_2.addCell(cell_4_2);

				p_s4 = new Paragraph();

				p_s4.add(new Chunk(itemTypeBL.getTipoBulto(), getTextCeldaNormal()));				
				p_s4.add(new Chunk("\n\n" + itemTypeBL.getDescripcion(), getTextCeldaNormal()));

				if (itemTypeBL.getItemsIMO() != null)
				{
					p_s4.add(new Chunk("\n\nCLASE", getTextCeldaNegrita()));
					bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType itemImoTypeBL = null;	
					Iterator i_itemImoBL = itemTypeBL.getItemsIMO().getItemimo().iterator();
					while (i_itemImoBL.hasNext()){
						itemImoTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType) i_itemImoBL.next();
						// Each item-level IMO entry goes on its own line as "clase numero".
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
						Iterator it_contenedor = itemTypeBL.getContenedores().getContenedor().iterator();

						bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType contenedorTypeBL = null;

						while (it_contenedor.hasNext())
						{
							contenedorTypeBL = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType) it_contenedor.next();		

							p_s4.add(new Chunk("\n\nTipo: ", getTextCeldaNegrita()));
							
							if (contenedorTypeBL.getTipoCnt() != null) p_s4.add(new Chunk(contenedorTypeBL.getTipoCnt(), getTextCeldaNormal()));

							p_s4.add(new Chunk("\nSN: ", getTextCeldaNegrita()));

							if (contenedorTypeBL.getSigla() != null) p_s4.add(new Chunk(contenedorTypeBL.getSigla(), getTextCeldaNormal()));

							// The container identifier is built piece by piece, and a separator is
							// added only when both neighbours are present. Sigla "ABC", numero
							// "123", digito "4" and cntSo "X" give "ABC 123-4/X". Without a
							// numero, sigla and digito are joined with no separator, as "ABC4/X".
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

							if(contenedorTypeBL.getCntIMO() != null) {

								Iterator it_cntImo = contenedorTypeBL.getCntIMO().getCntimo().iterator();
								p_s4.add(new Chunk("\nCLASE: ",  getTextCeldaNegrita()));

								while (it_cntImo.hasNext())
								{
									cntImoType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType) it_cntImo.next();
									// Container-level IMO entries are appended on the line after
									// "CLASE: " with no newline between them.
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

									// cont counts seals for this container only, so the first seal
									// sits on the "SELLO: " line and each later seal starts a new
									// line. Numero "S1", codigo "C" and emisor "E" print as "S1 -
									// C E".
									cont ++;
									selloType = (bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType) it_sellos.next();
									selloNum = selloType.getNumero();
									selloCod = selloType.getCodigo();
									selloEmi = selloType.getEmisor();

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

						String modelo 	 = vehiculoType.getModelo();
						String idCajon 	 = vehiculoType.getIdCajon();
						String chassis 	 = vehiculoType.getChassis();
						String marca 	 = vehiculoType.getMarca();
						String obs 	  	 = vehiculoType.getObservacion();

						// Model comes first with no prefix, and every other present field is
						// preceded by a space. Model "M", cajón "K" and marca "B" print as "M K
						// B". A missing model leaves a leading space.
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

		// The totals row spans the number and quantity columns with this cell. The five cells that
		// follow are bultos/items, empty marks, weight, volume and an empty observations cell, for
		// seven columns in all.
		p_s4.add(new Chunk("Total", getTextCeldaNormal()));					  			

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell_4_2.setColspan(2);									

		pdfTable_s4_2.addCell(cell_4_2);

		// - Totales de bultos e items

		String bl_total_bultos 	 = "";
		String bl_total_items	 = "";

		if (documentoBL.getTotalBultos() != null) {
			bl_total_bultos = documentoBL.getTotalBultos();
		}

		if (documentoBL.getTotalItem() != null){
			bl_total_items = documentoBL.getTotalItem();
		}

		p_s4 = new Paragraph();	

		// Both lines are always printed. A missing total shows as " Bultos" or " Items" with no
		// number.
		p_s4.add(new Chunk(bl_total_bultos + " Bultos", getTextCeldaNormal()));
		p_s4.add(new Chunk("\n" + bl_total_items + " Items", getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		// - Columna Marcas (vacía)

		p_s4 = new Paragraph();

		// Keeps the marks column occupied so that weight and volume stay under their own headers.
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

		// Empty observations cell that completes the seven-column totals row.
		p_s4.add(new Chunk("", getTextCeldaNormal()));

		cell_4_2 = new PdfPCell(p_s4);					  

		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  

		pdfTable_s4_2.addCell(cell_4_2);

		// Observaciones

		p_s4 = new Paragraph();

		p_s4.add(new Chunk("Observaciones", getTextCeldaNegrita()));

		// Each observation prints as "nombre - contenido". "[Sin información]" appears only when
		// the observations element is absent, not when it is present but empty.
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
		// Spans all seven inner columns, so observations take the full width under the items.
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

		if (documentoBL.getReferencias() != null){

			Iterator it_referencias = documentoBL.getReferencias().getReferencia().iterator();
			bl.schema.DocumentoType.ReferenciasType.ReferenciaType refType = null;

			while (it_referencias.hasNext())
			{
				refType = (bl.schema.DocumentoType.ReferenciasType.ReferenciaType) it_referencias.next();

				// The reference type and document type are compared case-sensitively here.
				// Location, date and participant names are upper-cased before comparison. If more
				// than one REF/MFTO reference exists, the last one in the list supplies every MFTO
				// field.
				if ("REF".equals(refType.getTipoReferencia()) && "MFTO".equals(refType.getTipoDocumento())){

					if (refType.getNumero() == null) refMFTONumero = ""; else refMFTONumero = refType.getNumero();
					if (refType.getFecha() == null) refMFTOFecha = ""; else refMFTOFecha = refType.getFecha();
					if (refType.getTipoIdEmisor() == null) refMFTOTipoIdEmisor = ""; else refMFTOTipoIdEmisor = refType.getTipoIdEmisor();
					if (refType.getValorIdEmisor() == null) refMFTOValorIdEmisor = ""; else refMFTOValorIdEmisor = refType.getValorIdEmisor();
					if (refType.getNacIdEmisor() == null) refMFTONacIdEmisor = ""; else refMFTONacIdEmisor = refType.getNacIdEmisor();

					if (!"".equals(refMFTONacIdEmisor)){
						// Only the first two characters of the nationality field are passed to the
						// country lookup, for example "AB12" becomes "AB". The value must
						// therefore be at least two characters long, or substring throws
						// StringIndexOutOfBoundsException.
						refMFTOGlosaPais = locacion.util.Util.getGlosaLocacion(refMFTONacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-");
					} else {
						refMFTOGlosaPais = "";
					}

				} 

				// Only a MADRE reference of document type BL fills this block. When several match,
				// the last one wins, and any field missing from it is reset to "" rather than kept
				// from an earlier match.
				if ("MADRE".equals(refType.getTipoReferencia()) && "BL".equals(refType.getTipoDocumento())){					

					if (refType.getNumero() == null) refBLNumero = ""; else refBLNumero = refType.getNumero();
					if (refType.getFecha() == null) refBLFecha = ""; else  refBLFecha = refType.getFecha();
					if (refType.getTipoIdEmisor() == null) refBLTipoIdEmisor = ""; else refBLTipoIdEmisor = refType.getTipoIdEmisor();
					if (refType.getValorIdEmisor() == null) refBLValorIdEmisor = ""; else refBLValorIdEmisor = refType.getValorIdEmisor();
					if (refType.getNacIdEmisor() == null) refBLNacIdEmisor = ""; else refBLNacIdEmisor = refType.getNacIdEmisor();

					if (!"".equals(refBLNacIdEmisor)){
						refBLGlosaPais = locacion.util.Util.getGlosaLocacion(refBLNacIdEmisor.substring(0, 2), "maritimo\\paises.properties", "-");
					} else {
						refBLGlosaPais = "";
					}					
				}
			}
		}

		//Armar el BLOQUE

		PdfPTable documentoBL_s5 = new PdfPTable(new float[] {1, 2});

		documentoBL_s5.setWidthPercentage(100);

		Paragraph p_s5_1_2 = new Paragraph();

		p_s5_1_2.add(new Chunk("MFTO", getTextCeldaNegrita()));

		p_s5_1_2.add(new Chunk("\nNro Aceptación: ", getTextCeldaNegrita()));
		p_s5_1_2.add(new Chunk(refMFTONumero, getTextCeldaNormal()));

		p_s5_1_2.add(new Chunk("\nFecha Emisión: ", getTextCeldaNegrita()));
		p_s5_1_2.add(new Chunk(refMFTOFecha, getTextCeldaNormal()));

		// The MFTO number and date lines are always printed, even when empty. The Emisor line
		// appears only if at least one of the four emitter fields has text, and then only the
		// non-empty parts are shown.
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

		documentoBL_s5.setWidthPercentage(50);					
		documentoBL_s5.addCell(cell_s5_1_2);

		Paragraph p_s5_1_4 = new Paragraph();

		p_s5_1_4.add(new Chunk("BL MADRE", getTextCeldaNegrita()));

		// When all six BL MADRE fields are empty the block shows "[Sin información]". Otherwise
		// number and date appear only when present.
		if ("".equals(refBLNumero) && "".equals(refBLFecha) && "".equals(refBLTipoIdEmisor) && "".equals(refBLValorIdEmisor) &&
				"".equals(refBLNacIdEmisor) && "".equals(refBLGlosaPais)){

			p_s5_1_4.add(new Chunk("\n[Sin información]", getTextCeldaNormal()));

		} else {
			if (!"".equals(refBLNumero)) {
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
				// Once any emitter field is present, all four are printed with their brackets.
				// Only a value "123" prints as "[] 123 [] ".
				p_s5_1_4.add(new Chunk("[" + refBLTipoIdEmisor + "] " + refBLValorIdEmisor + " [" + refBLNacIdEmisor + "] " + refBLGlosaPais, getTextCeldaNormal()));
			}
		}

		PdfPCell cell_s5_1_4 = new PdfPCell(p_s5_1_4);

		documentoBL_s5.addCell(cell_s5_1_4);				

		//Agregar tabla al campo datos de reporte

		cell_4_2 = new PdfPCell(documentoBL_s5);					  
		
		cell_4_2.setHorizontalAlignment(Element.ALIGN_LEFT);				    		    													  
		// The reference table fills the full width of the inner table as its last row.
		cell_4_2.setColspan(7);
		
		pdfTable_s4_2.addCell(cell_4_2);					

		// FIN DE BLOQUE - REFERENCIAS 

		s4_2 = new PdfPCell(pdfTable_s4_2);
		// The inner item table is wrapped in a cell and then copied into another cell. That cell
		// spans the seven columns to the right of the participants cell, completing the s4 body
		// row.
		cell_s4 = new PdfPCell(s4_2);			
		cell_s4.setColspan(7);				

		documentoMFTO_s4.addCell(cell_s4);

		PdfPCell cell_s41 = new PdfPCell(documentoMFTO_s4);
		// s4 becomes the second row of the one-column outer table, directly after the s3 row added
		// earlier.
		documentoMFTO.addCell(cell_s41);
		documentoMFTO.setSplitLate(false);
		// --FIN DE TABLA - s4

		return documentoMFTO;

	}
}
