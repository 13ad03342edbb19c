package generador;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bl.schema.ObjectFactory;
import java.util.Enumeration;
import java.util.Properties;

import mfto.schema.Documento;
import mfto.schema.DocumentoType;

/**
 * Converts attribute-container XML into JAXB-style schema objects. The mfto types are used for the
 * transport document, and the bl types for containers, IMO entries and seals.
 */
public class CreaDocPDF_MFTO {

    /**
     * Builds an mfto Documento from the XML text. The five top-level attributes are copied as
     * returned by the wrapper, with no empty-string filtering or trimming. Each section is set
     * only when its container exists in the XML. An existing container with no items still
     * produces the section with an empty list. Returns null if any step throws.
     */
    private Documento UnmarhallStrXML_MFTO(String strXML) throws Exception {
        Documento documento = null;
        documentWrapper docMFdW = null;
        try {
            mfto.schema.ObjectFactory objFactory = new mfto.schema.ObjectFactory();
            documento = objFactory.createDocumento();
            // Parsing happens here; malformed XML throws into the catch below and yields null.
            docMFdW = new documentWrapper(strXML);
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
                // Only the first OpTransporte item is read; any further items are ignored. The
                // Enumeration contract has nextElement throw NoSuchElementException when there are
                // no items, and the catch below then turns that into a null document.
                ContainerItem ci = (ContainerItem) enm.nextElement();
                Properties prop = ci.getAttributes();
                // Each attribute is copied only when it is present and not exactly "", and it is
                // trimmed after that check. So " 12 " becomes "12", while a blank value "  "
                // passes the check and is stored as "". The same rule applies to every optional
                // attribute in this class.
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
                // Itinerario is optional; when it is absent, the transport keeps no itinerary at
                // all.
                if (atc2 != null) {
                    Enumeration<ContainerItem> enm2 = atc2.getItems();
                    while (enm2.hasMoreElements()) {
                        ContainerItem ci2 = (ContainerItem) enm2.nextElement();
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
                        // Itinerary stops are appended in the order the wrapper enumerates them.
                        ItTp.getItinerary().add(itTp);
                    }
                    // The itinerary is attached even when the container had no items, which gives
                    // an empty list rather than no itinerary.
                    opTrTp.setItinerario(ItTp);
                }
                // The wrapper type and the inner transport are linked even when every attribute
                // above was skipped, so the section always exists once the container exists.
                OpTrTp.setOptransporte(opTrTp);
                documento.setOpTransporte(OpTrTp);
            }
            // se carga Fechas
            if (docMFdW.existContainer("Fechas")) {
                DocumentoType.FechasType FcTp = objFactory.createDocumentoTypeFechasType();
                AttrContainer atc = docMFdW.getContainer("Fechas");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = (ContainerItem) enm.nextElement();
                    Properties prop = ci.getAttributes();
                    DocumentoType.FechasType.FechaType fcTp = objFactory.createDocumentoTypeFechasTypeFechaType();
                    if (prop.containsKey("valor") && (!prop.get("valor").equals("")))
                        fcTp.setValor(String.valueOf(prop.get("valor")).trim());
                    if (prop.containsKey("nombre") && (!prop.get("nombre").equals("")))
                        fcTp.setNombre(String.valueOf(prop.get("nombre")).trim());

                    // Dates are kept in source order, and duplicates are all kept; nothing here
                    // checks names for uniqueness.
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
                    ContainerItem ci = (ContainerItem) enm.nextElement();
                    Properties prop = ci.getAttributes();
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
                    ContainerItem ci = (ContainerItem) enm.nextElement();
                    Properties prop = ci.getAttributes();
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


                    // Participants are appended one per item, even when every attribute was
                    // skipped, which leaves an entry with no fields set.
                    PartTp.getParticipacion().add(partTp);
                }
                documento.setParticipaciones(PartTp);
            }
            // se cargan las referencias
            if (docMFdW.existContainer("Referencias")) {
                // The list wrapper is set on the document after the loop, so a container with no
                // items still yields an empty reference list.
                DocumentoType.ReferenciasType RefTp = objFactory.createDocumentoTypeReferenciasType();
                DocumentoType.ReferenciasType.ReferenciaType refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
                AttrContainer atc = docMFdW.getContainer("Referencias");
                Enumeration<ContainerItem> enm = atc.getItems();
                while (enm.hasMoreElements()) {
                    ContainerItem ci = (ContainerItem) enm.nextElement();
                    Properties prop = ci.getAttributes();
                    // A new reference object is created on every pass, so each list entry is a
                    // separate instance. Reusing one object would add the same reference
                    // repeatedly, and every entry would end up with the last item's values.
                    refTp = objFactory.createDocumentoTypeReferenciasTypeReferenciaType();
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
                    ContainerItem ci = (ContainerItem) enm.nextElement();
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
            // Any exception in any section discards everything built so far, so callers get null
            // rather than a partly filled document and must check for it.
            e.printStackTrace();
            return null;
        }
        return documento;
    }

    /**
     * Builds the bl containers list from the "Contenedores" container of the given item. Returns
     * null when there are no containers, so the caller can leave the element out. It also returns
     * null on any failure, including a missing "Contenedores" container.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType cargaContenedores(ContainerItem ci) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType contenedores = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresType();
            AttrContainer atc = ci.getContainer("Contenedores");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = (ContainerItem) enm.nextElement();
                Properties prop = cont.getAttributes();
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
                // Seals are loaded only when the container has a "Sellos" child. If that child has
                // no items, cargaSellos returns null and the field stays unset.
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
                // A container entry is added even when all of its attributes were empty, so the
                // list size matches the number of source items.
                contenedores.getContenedor().add(contenedor);
            }
            // Empty results become null instead of an empty wrapper, unlike the sections of the
            // mfto document, which keep empty lists.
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
     * Collects the IMO entries under "CntIMO" for one container. Returns null when there are none
     * or when reading fails, so the caller only needs the existence check it already does.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType cargaCntIMO(ContainerItem contenedor) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType CntIMO = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOType();
            AttrContainer atc = contenedor.getContainer("CntIMO");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = (ContainerItem) enm.nextElement();
                Properties prop = cont.getAttributes();
                bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType cntIMO = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOTypeCntimoType();
                if (prop.containsKey("clase-imo") && (!prop.get("clase-imo").equals("")))
                    cntIMO.setClaseImo(String.valueOf(prop.get("clase-imo")).trim());
                if (prop.containsKey("numero-imo") && (!prop.get("numero-imo").equals("")))
                    cntIMO.setNumeroImo(String.valueOf(prop.get("numero-imo")).trim());
                CntIMO.getCntimo().add(cntIMO);
            }
            // An empty IMO list maps to null so that no empty element is produced.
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
     * Collects the seals under "Sellos" for one container, keeping code, issuer and number under
     * the same present-and-not-empty rule. Returns null when the list is empty or on any failure.
     */
    private bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType cargaSellos(ContainerItem contenedor) {
        ObjectFactory objFactory = new ObjectFactory();
        try {
            bl.schema.DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType sellos = objFactory.createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosType();
            AttrContainer atc = contenedor.getContainer("Sellos");
            Enumeration<ContainerItem> enm = atc.getItems();
            while (enm.hasMoreElements()) {
                ContainerItem cont = (ContainerItem) enm.nextElement();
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
            // An empty seal list maps to null, the same as containers and IMO entries.
            if (sellos.getSello().size() > 0)
                return sellos;
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


}
