package generador;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import bl.schema.ObjectFactory;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import gui.util.Util;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import mfto.schema.DocumentoType;

public class CreaDocPDF_MFTO 
{



/**
 * Lee contenido del tag <ItemsIMO> del tag <Item> y deja en un objeto JAXB los datos solicitados
 */
private bl.schema.DocumentoType.ItemsType.ItemType.ItemsIMOType cargaItemsIMO(ContainerItem ci )
{
	// Builds one IMO entry per child of <ItemsIMO>. It returns null when there are none, or when
	// any step throws.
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
            
    		// Only an exact empty string is skipped. A value of only spaces is still set, and
    		// trim() turns it into an empty string.
    		if(prop.containsKey("clase-imo") && !(prop.get("clase-imo")).equals(""))
    			item.setClaseImo(String.valueOf(prop.get("clase-imo")).trim());

    		if(prop.containsKey("numero-imo") && !(prop.get("numero-imo")).equals(""))
    			item.setNumeroImo(String.valueOf(prop.get("numero-imo")).trim());
            
            
            // The entry is added even if neither attribute was set, so the size check below counts
            // child elements, not filled values.
            items.getItemimo().add(item);
            
        }
        // Callers get null rather than an empty list, so an empty <ItemsIMO> leaves the element
        // out of the JAXB tree.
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
	// Same pattern as cargaItemsIMO: one vehicle per child of <Vehiculos>, and null when there are
	// none or on any exception.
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
            
            
            // Added even when every attribute was empty or missing.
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
	// Same pattern as cargaItemsIMO: one equipment entry per child of <Equipos>, and null when
	// there are none or on any exception.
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
	
	new Util();
	
	// Outer single-column table. Each section below is nested as one cell, with empty borderless
	// cells between them as spacers.
	PdfPTable documentoMFTO = new PdfPTable(1);
	documentoMFTO.setWidthPercentage(95);


	Date ahora = Calendar.getInstance().getTime();
	// Print timestamp in day/month/year and 24-hour form, such as 05/03/2024 14:30, taken from the
	// local clock when the header is built.
	SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	String fechaActual = formateador.format(ahora);
	
	String mfto_TipoManifiesto = "";
	if ("I".equals(docMFTO.getTipoManifiesto().toUpperCase()))
		mfto_TipoManifiesto = "Ingreso";
	if ("S".equals(docMFTO.getTipoManifiesto().toUpperCase()))
		mfto_TipoManifiesto = "Salida";
	
	
	  String partic_nombre = "";
	  String partic_nombres = "";
      Iterator it_Participaciones = docMFTO.getParticipaciones().getParticipacion().iterator();
      DocumentoType.ParticipacionesType.ParticipacionType participacionType = null;
      // Stops at the first participant named AGN. If there is none, the names of the last
      // participant are kept. An empty list leaves both strings empty.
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
      // A blank flag is shown as "(DESCONOCIDO)" inside the brackets of the header cell.
      if (transp_bandera.trim().equals(""))
      {
   	   transp_bandera = "(DESCONOCIDO)";
   	   transp_bandera_glosa = "";
      }
   	  // The lookup key is the first two characters of the flag, so the flag must be at least two
   	  // characters long.
   	  transp_bandera_glosa = visual.util.Util.getGlosaLocacion(transp_bandera.substring(0, 2), "maritimo\\paises.properties", "-");
      
      
      
      String mfto_fecha_zarpe = "";
      String mfto_fecha_arribo = "";
      
      Iterator i_fechas = docMFTO.getFechas().getFecha().iterator();
      DocumentoType.FechasType.FechaType fechaType = null;
      
      // If a date name repeats, the last occurrence wins. Names are matched case-insensitively.
      while (i_fechas.hasNext()) 
      {
    	  fechaType = (DocumentoType.FechasType.FechaType)i_fechas.next(); 
          
          if ("FZARPE".equals(fechaType.getNombre().toUpperCase()))
          	  mfto_fecha_zarpe = fechaType.getValor();
          if ("FARRIBO".equals(fechaType.getNombre().toUpperCase()))
          	  mfto_fecha_arribo = fechaType.getValor();

          "FECACEPTA".equals(fechaType.getNombre().toUpperCase());
      }          

	  
	  String mfto_puerto_embarque_cod = "";
	  String mfto_puerto_embarque_des = "";
      String mfto_puerto_desembarque_cod = "";
      String mfto_puerto_desembarque_des = "";
      
      Iterator i_locaciones = docMFTO.getLocaciones().getLocacion().iterator();
      DocumentoType.LocacionesType.LocacionType locacionType = null;
      // As with dates, a repeated PE or PD locacion overwrites the earlier one.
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
      // Name and service fall back to an empty string when null. The voyage has no such fallback.
      if (docMFTO.getOpTransporte().getOptransporte().getNombreNave()!=null)
    	  mfto_nombre_nave = docMFTO.getOpTransporte().getOptransporte().getNombreNave();
     
      String mfto_servicio = "";
      if (docMFTO.getOpTransporte().getOptransporte().getServicio()!=null)
    	  mfto_servicio = docMFTO.getOpTransporte().getOptransporte().getServicio();
      
         
      PdfPCell cell_s0e = new PdfPCell(new Paragraph(""));
	  cell_s0e.setBorder(0);
      documentoMFTO.addCell(cell_s0e);
	  
	  // Two equal columns. The four cells added below fill them row by row: logo block, title
	  // block, participant names, then type and timestamp. Reordering the addCell calls moves the
	  // blocks.
	  PdfPTable documentoMFTO_s1 = new PdfPTable(new float[] {0.5F,0.5F});

	  // The relative paths resolve against the process working directory, not the classpath.
	  Image image = Image.getInstance("src\\img\\logo_gobierno_chile_115x128.gif");
	  // Both logos are scaled to a percentage of their natural size so they fit the header rows.
	  image.scalePercent(30f, 30f); 
      
	  Image imageAduana = Image.getInstance("src\\img\\logo_aduanas_chile_207x265.gif");
	  imageAduana.scalePercent(13f, 13f);
      

	  float[] widths2 = new float[] { 1f, 2f };
	  // The image takes one third of the left half and the two-line title takes the rest.
	  PdfPTable pdfTable_sup_iz = new PdfPTable(widths2);
	  
	  PdfPCell cellimage = new PdfPCell(image, false);
	  cellimage.setBorder(0);
	  cellimage.setHorizontalAlignment(Element.ALIGN_CENTER);
	  pdfTable_sup_iz.addCell(cellimage);

	  Font font1 = getFontTituloGobierno();
		Paragraph p1 = new Paragraph("Gobierno de Chile"+"\n"+"Servicio Nacional de Aduana", font1);
		PdfPCell celltext = new PdfPCell(p1);
		celltext.setBorder(0);
		pdfTable_sup_iz.addCell(celltext);	
	  
		
	  PdfPCell cell_sup_iz = new PdfPCell(pdfTable_sup_iz);
	  cell_sup_iz.setBorder(0);
      documentoMFTO_s1.addCell(cell_sup_iz);


      // Relative widths: the title gets 0.7/0.9, about 78%, of the right half and the customs logo
      // the rest.
      PdfPTable pdfTable_sup_de = new PdfPTable(new float[] {0.7F, 0.2F});
      
      Paragraph p_sup_de = new Paragraph("MANIFIESTO MARITIMO", getFontTituloMFTO());
      PdfPCell celTitulo_sup_de = new PdfPCell(p_sup_de);
      celTitulo_sup_de.setHorizontalAlignment(Element.ALIGN_CENTER);
      celTitulo_sup_de.setBorder(0);
      pdfTable_sup_de.addCell(celTitulo_sup_de);
      
      
      PdfPCell cellimageAduana = new PdfPCell(imageAduana, false);
      cellimageAduana.setBorder(0);
      cellimageAduana.setHorizontalAlignment(Element.ALIGN_CENTER);
      pdfTable_sup_de.addCell(cellimageAduana);
            
      
      PdfPCell cell_sup_de = new PdfPCell(pdfTable_sup_de);
      cell_sup_de.setBorder(0);
      documentoMFTO_s1.addCell(cell_sup_de);

      
      PdfPTable pdfTable_inf_iz = new PdfPTable(1);
      Paragraph p4 = new Paragraph(partic_nombres, getTextTituloCursiva() );
      
      PdfPCell celtext2 = new PdfPCell(p4);
   	  celtext2.setHorizontalAlignment(Element.ALIGN_LEFT);
   	  celtext2.setBorder(0);
   	  pdfTable_inf_iz.addCell(celtext2);
   	  
   	  PdfPCell cell_inf_iz = new PdfPCell(pdfTable_inf_iz);
   	  cell_inf_iz.setBorder(0);
      documentoMFTO_s1.addCell(cell_inf_iz);

      float[] widths3 = new float[] { 1f, 2f };
      // Manifest type in the first third, print timestamp in the remaining two thirds.
      PdfPTable pdfTable_inf_de = new PdfPTable(widths3);
      
      PdfPTable pdfTable_inf_de_1 = new PdfPTable(1);
      Paragraph p6 = new Paragraph(mfto_TipoManifiesto, getTextTituloCursiva());
      PdfPCell celtext4 = new PdfPCell(p6);
      celtext4.setHorizontalAlignment(Element.ALIGN_LEFT);
      celtext4.setBorder(0);
      pdfTable_inf_de_1.addCell(celtext4);

      PdfPCell cell_inf_de_1 = new PdfPCell(pdfTable_inf_de_1);
      cell_inf_de_1.setBorder(0);
      pdfTable_inf_de.addCell(cell_inf_de_1);

      PdfPTable pdfTable_inf_de_2 = new PdfPTable(1);
      Paragraph p8 = new Paragraph(fechaActual, getTextTituloCursiva()  );
      PdfPCell celtext6 = new PdfPCell(p8);
      celtext6.setHorizontalAlignment(Element.ALIGN_LEFT);
      celtext6.setBorder(0);
      pdfTable_inf_de_2.addCell(celtext6);
      
      PdfPCell cell_inf_de_2 = new PdfPCell(pdfTable_inf_de_2);
      cell_inf_de_2.setBorder(0);
      pdfTable_inf_de.addCell(cell_inf_de_2);

      
      PdfPCell cell_inf_de = new PdfPCell(pdfTable_inf_de);
      cell_inf_de.setBorder(0);
      documentoMFTO_s1.addCell(cell_inf_de);

	  

      PdfPCell cell_s1 = new PdfPCell(documentoMFTO_s1);
	  cell_s1.setBorder(0);
      documentoMFTO.addCell(cell_s1);
      
      PdfPCell cell_s1e = new PdfPCell(new Paragraph(""));
	  cell_s1e.setBorder(0);
      documentoMFTO.addCell(cell_s1e);
      
	  
	  // Five relative widths for exactly five cells below, giving one row. iText does not render
	  // an incomplete row, so a cell added or removed here needs a matching width change.
	  PdfPTable documentoMFTO_s2 = new PdfPTable(new float[] {0.15F, 0.2F, 0.12F, 0.18F, 0.25F});
	  Paragraph p_s2 = null;
	  PdfPCell cell_s2 = null;
	  
	  p_s2 = new Paragraph();
	  p_s2.add(new Chunk("#MFTO  ", getTextCeldaNegrita()));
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
      // The loading port code and description each appear only when non-empty. The unloading port
      // below is always printed, so missing data shows as "[] - ".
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
      cell_s21.setBorder(0);
      documentoMFTO.addCell(cell_s21);
      

	  // Lets a row that does not fit split at the current page instead of being moved whole to the
	  // next one.
	  documentoMFTO.setSplitLate(false);	  

      return documentoMFTO;
}


}
