/*
 * Each method is a no-argument constructor call for one node type, and the method name spells out
 * the nesting path; for example, createDocumentoTypeFechasTypeFechaType builds a
 * DocumentoType.FechasType.FechaType. The factory holds no state, so one instance serves every
 * call, and each object it returns has null fields and empty lists.
 */
package mfto.schema;

/**
 * Crea los objetos del manifiesto, uno nuevo por llamada, como la fabrica que genera JAXB.
 */
public class ObjectFactory {

    /**
     * Documento comes from its own no-argument constructor; nothing here sets its fields.
     */
    public Documento createDocumento() { return new Documento(); }
    public DocumentoType.FechasType createDocumentoTypeFechasType() { return new DocumentoType.FechasType(); }
    public DocumentoType.FechasType.FechaType createDocumentoTypeFechasTypeFechaType() { return new DocumentoType.FechasType.FechaType(); }
    public DocumentoType.LocacionesType createDocumentoTypeLocacionesType() { return new DocumentoType.LocacionesType(); }
    public DocumentoType.LocacionesType.LocacionType createDocumentoTypeLocacionesTypeLocacionType() { return new DocumentoType.LocacionesType.LocacionType(); }
    public DocumentoType.ObservacionesType createDocumentoTypeObservacionesType() { return new DocumentoType.ObservacionesType(); }
    public DocumentoType.ObservacionesType.ObservacionType createDocumentoTypeObservacionesTypeObservacionType() { return new DocumentoType.ObservacionesType.ObservacionType(); }
    /**
     * Builds only the outer holder. The inner OptransporteType must be created with the next
     * method and set on it, otherwise getOptransporte() returns null.
     */
    public DocumentoType.OpTransporteType createDocumentoTypeOpTransporteType() { return new DocumentoType.OpTransporteType(); }
    public DocumentoType.OpTransporteType.OptransporteType createDocumentoTypeOpTransporteTypeOptransporteType() { return new DocumentoType.OpTransporteType.OptransporteType(); }
    /**
     * A new ItinerarioType already has an empty stop list, so stops made by the following method
     * can be added straight into getItinerary().
     */
    public DocumentoType.OpTransporteType.OptransporteType.ItinerarioType createDocumentoTypeOpTransporteTypeOptransporteTypeItinerarioType() { return new DocumentoType.OpTransporteType.OptransporteType.ItinerarioType(); }
    public DocumentoType.OpTransporteType.OptransporteType.ItinerarioType.ItineraryType createDocumentoTypeOpTransporteTypeOptransporteTypeItinerarioTypeItineraryType() { return new DocumentoType.OpTransporteType.OptransporteType.ItinerarioType.ItineraryType(); }
    public DocumentoType.ParticipacionesType createDocumentoTypeParticipacionesType() { return new DocumentoType.ParticipacionesType(); }
    public DocumentoType.ParticipacionesType.ParticipacionType createDocumentoTypeParticipacionesTypeParticipacionType() { return new DocumentoType.ParticipacionesType.ParticipacionType(); }
    public DocumentoType.ReferenciasType createDocumentoTypeReferenciasType() { return new DocumentoType.ReferenciasType(); }
    public DocumentoType.ReferenciasType.ReferenciaType createDocumentoTypeReferenciasTypeReferenciaType() { return new DocumentoType.ReferenciasType.ReferenciaType(); }
}
