package generador;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bl.schema.ObjectFactory;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import gui.util.Util;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import mfto.schema.DocumentoType;

/**
 * Holds the fonts used for the PDF and turns an XML string into a bl.schema.DocumentoType. Every
 * font getter reads its TrueType file again on each call and returns a new Font, so a caller that
 * needs the same font many times should keep the returned object.
 */
public class CreaDocPDF_MFTO {

    /**
     * Tipo de fuente
     */
    private Font getFontTituloGobierno() {
        // Stays null if createFont fails. The exception is only printed, so the method still
        // returns a Font.
        BaseFont bfVerdana = null;
        try {
            // The path is relative to the process working directory and uses Windows separators.
            // CP1252 limits the usable glyphs to the Windows-1252 character set. False means the
            // font is not embedded, so the PDF viewer has to supply it.
            bfVerdana = BaseFont.createFont("src\\fonts\\verdana.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If loading failed, bfVerdana is still null here and is handed to the Font as it is.
        return new Font(bfVerdana, 8);
    }
    /**
     * Same loading and failure handling as getFontTituloGobierno, but with the Arial file. The
     * getters below differ only in size and style.
     */
    private Font getFontTituloMFTO() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 18, Font.BOLD);
    }  
    private Font getTextCeldaNegrita() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 8, Font.BOLD);
    }    
    private Font getTextCeldaNormal() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 8);
    }  
    private Font getTextTituloCursiva() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",
                             BaseFont.CP1252, false);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Font(bfArial, 10, Font.ITALIC);
    }   
  private Font getFontAviso() {
        BaseFont bfArial = null;
        try {
            bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",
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

    private bl.schema.DocumentoType UnmarhallStrXML_BL(java.lang.String strXML) {
            // The header attributes are copied first, then each optional container. A container
            // that is absent leaves its part of the document unset. If the document object cannot
            // be created, the catch below returns null.
            bl.schema.DocumentoType documento = null;
            try
            {
                ObjectFactory objFactory = new ObjectFactory();        
                documento = objFactory.createDocumento();
                // Any exception from here to the end of the try is caught below, and the method
                // returns null. This covers a string that documentWrapper cannot handle, a bad
                // item cast, or an empty single-item container. A partly filled document is never
                // returned.
                documentWrapper dw = new documentWrapper(strXML);
                //Cargamos los datos del documento (TAGS)

                documento.setNumeroReferencia(dw.getAttribute("numero-referencia"));
                // These header attributes are set with whatever getAttribute returns. They do not
                // get the presence, empty and trim checks that the container fields get.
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
                                // The outer object only wraps the inner one. Both are attached at
                                // the end of this block, so the document gets the wrapper even
                                // when neither field is present.
                                bl.schema.DocumentoType.OpTransporteType OpTrTp = objFactory.createDocumentoTypeOpTransporteType();
                                bl.schema.DocumentoType.OpTransporteType.OptransporteType opTrTp = objFactory.createDocumentoTypeOpTransporteTypeOptransporteType();                               
                                                                                
                                AttrContainer atc = dw.getContainer("OpTransporte");
                                Enumeration enm = atc.getItems();
                                // Only the first item is read, and any further items are ignored.
                                // If the container has no items, nextElement throws
                                // NoSuchElementException under the Enumeration contract, and the
                                // whole method returns null.
                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                Properties prop = ci.getAttributes();
                                
                                // Rule used for every container field: copy the value only if the
                                // key exists and its value is not exactly "". The empty test runs
                                // before trim. For example, a value of "   " passes the test and
                                // is stored as "".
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
                                                                                
                               // Single-item container like OpTransporte. An empty Flete also ends
                               // in the catch and a null result.
                               AttrContainer atc = dw.getContainer("Flete");
                               Enumeration enm = atc.getItems();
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
                                // Every item becomes its own fecha, in enumeration order. A Fechas
                                // container with no items still sets an empty FechasType on the
                                // document.
                                while (enm.hasMoreElements() ) {
                                        ContainerItem ci = (ContainerItem)enm.nextElement();
                                        Properties prop = ci.getAttributes();
                                        bl.schema.DocumentoType.FechasType.FechaType fcTp = objFactory.createDocumentoTypeFechasTypeFechaType();
                                        
                                        if (prop.containsKey("nombre")      && !prop.get("nombre").equals("") )
                                            fcTp.setNombre(String.valueOf(prop.get("nombre")).trim()); 
                                        if (prop.containsKey("valor")      && !prop.get("valor").equals("") )
                                            fcTp.setValor(String.valueOf(prop.get("valor")).trim());
                                        
                                        // A new fcTp is built on each pass, so list entries never
                                        // share an instance.
                                        FcTp.getFecha().add(fcTp);
                                }//fin del while
                                
                                documento.setFechas(FcTp);
                }//fin del container FECHAS
                
                //Datos de las locaciones (origen, destino, etc)
                if (dw.existContainer("Locaciones")   ){                              
                                bl.schema.DocumentoType.LocacionesType LocTp = objFactory.createDocumentoTypeLocacionesType();
                                
                                AttrContainer atc = dw.getContainer("Locaciones");
                                Enumeration enm = atc.getItems();
                                // Same pattern as Fechas: one locacion per item, order kept, and
                                // an empty container still sets an empty list.
                                while (enm.hasMoreElements()){
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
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
                                // One participacion per item. Each field is optional, so a
                                // participant missing, say, telefono simply has no telefono set.
                                while ( enm.hasMoreElements()) {
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
                                                bl.schema.DocumentoType.ParticipacionesType.ParticipacionType partTp = objFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
                                                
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
                                // One transbordo per item, in enumeration order.
                                while ( enm.hasMoreElements()) {
                                                ContainerItem ci = (ContainerItem)enm.nextElement();
                                                Properties prop = ci.getAttributes();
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
		  								  // Declared outside the loop but written and read only
		  								  // inside the tipo-bulto branch below. An item without
		  								  // tipo-bulto therefore gets no tipo-bulto, not the
		  								  // previous item's value.
		  								  String bl_tipo_bulto = "";
                                
                                while (enm.hasMoreElements()){
        		  			                ContainerItem ci = (ContainerItem)enm.nextElement();
        		  			                Properties prop = ci.getAttributes();
        		  			                bl.schema.DocumentoType.ItemsType.ItemType item = objFactory.createDocumentoTypeItemsTypeItemType();
        		  			                
        		  			                
        		  			                // The nested Contenedores, Equipos, ItemsIMO and
        		  			                // Vehiculos containers are looked up on the item ci,
        		  			                // not on dw. Each item therefore carries only the
        		  			                // sub-lists written under it.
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
		  			 		                       // Trimmed before it is used as the lookup key, so
		  			 		                       // the key and the displayed code match.
		  			 		                       bl_tipo_bulto = String.valueOf(prop.get("tipo-bulto")).trim();
		  			 		                       // Builds "[code] glosa". For example, a tipo-bulto
		  			 		                       // of " 7 " becomes "[7] " followed by what getGlosa3
		  			 		                       // returns for "7" from the tipo-bulto properties
		  			 		                       // file. That file path is relative to the working
		  			 		                       // directory.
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
                                                
                                                // Items are added in enumeration order. A new item
                                                // object is built for each pass.
                                                items.getItem().add(item);
        		  	     } // while (enm.hasMoreElements())
        		  			 // Set even when the container had no items, which leaves an empty
        		  			 // ItemsType.
        		  			 documento.setItems(items);
                } //fin if (dw.existContainer("Items")   )
                
                
                //Datos del container Referencias
                if (dw.existContainer("Referencias")){
        		  		   bl.schema.DocumentoType.ReferenciasType RefTp = objFactory.createDocumentoTypeReferenciasType();
                       bl.schema.DocumentoType.ReferenciasType.ReferenciaType refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
        		  		   
        		  		   AttrContainer atc = dw.getContainer("Referencias");
        		  		   Enumeration enm = atc.getItems();
        		  		   
        		  		   while (enm.hasMoreElements()) {
        		   			 ContainerItem ci = (ContainerItem)enm.nextElement();
        		   			 Properties prop = ci.getAttributes();
        		   			 
        		   			  // A fresh referencia is needed on every pass. Reusing one object
        		   			  // would add the same instance repeatedly, and every list entry would
        		   			  // show the last item's values.
        		   			  refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
        		   			  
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
                            
                            // Added even when none of its fields were present, so the list size
                            // always equals the number of items.
                            RefTp.getReferencia().add(refTp);
                       } //fin del while 
                      documento.setReferencias(RefTp);
                } //if (dw.existContainer("Referencias"))
                
                //Datos del container Observaciones
                if (dw.existContainer("Observaciones")){                              
        		  		     
        		  		     bl.schema.DocumentoType.ObservacionesType  ObTp  = objFactory.createDocumentoTypeObservacionesType();
                       
                       AttrContainer atc = dw.getContainer("Observaciones");
                       Enumeration enm = atc.getItems();
                       
                       // One observacion per item. Nombre and contenido are each optional.
                       while (enm.hasMoreElements()) {
                           ContainerItem ci = (ContainerItem)enm.nextElement();
                           Properties prop = ci.getAttributes();
                           bl.schema.DocumentoType.ObservacionesType.ObservacionType obTp = objFactory.createDocumentoTypeObservacionesTypeObservacionType();                                      
                           if (prop.containsKey("nombre")      && !prop.get("nombre").equals("") )
                      		obTp.setNombre(String.valueOf(prop.get("nombre")).trim());
                           
                           if (prop.containsKey("contenido")      && !prop.get("contenido").equals("") )
                      		obTp.setContenido(String.valueOf(prop.get("contenido")).trim());
                           // An item with neither field still adds an empty observacion.
                           ObTp.getObservacion().add(obTp);                                          
                       } // fin del while       
          		 documento.setObservaciones(ObTp);
                } // fin del container de Observaciones               
            } catch (Exception e) {
               	// The error is only printed. Callers get null and must check for it before
               	// building the PDF.
               	e.printStackTrace();
               	return null;
            }             
        	// Reached only when no exception occurred. Absent containers leave their fields unset
        	// rather than empty.
        	return documento;
    }
    }
