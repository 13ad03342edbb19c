/*
 * Builds each node type of the bill-of-lading tree on demand. There is one no-argument method per
 * class in DocumentoType, thirty-one in all, and each returns a newly constructed, empty instance.
 * The caller fills the node through setters and attaches it to its parent with the parent's setter
 * or list add(); the factory never links nodes or keeps them. Because it holds no fields, one
 * instance can be reused for a whole document or across documents.
 */
package bl.schema;

/**
 * Crea los objetos del BL, uno nuevo por llamada, como la fabrica que genera JAXB.
 */
public class ObjectFactory {

    /**
     * Returns a plain bl.schema.DocumentoType with every section null. Each section must be
     * created here and set on it before its list can be filled.
     */
    public DocumentoType createDocumento() { return new DocumentoType(); }
    /**
     * Method names spell the full nesting path of the class they return. Example:
     * DocumentoType.FechasType.FechaType gives createDocumentoTypeFechasTypeFechaType.
     */
    public DocumentoType.FechasType createDocumentoTypeFechasType() { return new DocumentoType.FechasType(); }
    /**
     * Entry objects come back detached. This call adds nothing to any FechasType list, so the
     * caller must pass the result to getFecha().add(...).
     */
    public DocumentoType.FechasType.FechaType createDocumentoTypeFechasTypeFechaType() { return new DocumentoType.FechasType.FechaType(); }
    public DocumentoType.FleteType createDocumentoTypeFleteType() { return new DocumentoType.FleteType(); }
    public DocumentoType.FleteType.FormaPagoFleteType createDocumentoTypeFleteTypeFormaPagoFleteType() { return new DocumentoType.FleteType.FormaPagoFleteType(); }
    public DocumentoType.ItemsType createDocumentoTypeItemsType() { return new DocumentoType.ItemsType(); }
    /**
     * A new item has all four sub-sections null. Before any ContenedorType can be added to it, a
     * ContenedoresType from the method below must be attached with setContenedores.
     */
    public DocumentoType.ItemsType.ItemType createDocumentoTypeItemsTypeItemType() { return new DocumentoType.ItemsType.ItemType(); }
    public DocumentoType.ItemsType.ItemType.ContenedoresType createDocumentoTypeItemsTypeItemTypeContenedoresType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType(); }
    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType(); }
    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType(); }
    /**
     * The deepest creator, six levels below DocumentoType. The object it returns holds null
     * claseImo and numeroImo until they are set.
     */
    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeCntIMOTypeCntimoType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.CntIMOType.CntimoType(); }
    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType(); }
    public DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType createDocumentoTypeItemsTypeItemTypeContenedoresTypeContenedorTypeSellosTypeSelloType() { return new DocumentoType.ItemsType.ItemType.ContenedoresType.ContenedorType.SellosType.SelloType(); }
    public DocumentoType.ItemsType.ItemType.EquiposType createDocumentoTypeItemsTypeItemTypeEquiposType() { return new DocumentoType.ItemsType.ItemType.EquiposType(); }
    public DocumentoType.ItemsType.ItemType.EquiposType.EquipoType createDocumentoTypeItemsTypeItemTypeEquiposTypeEquipoType() { return new DocumentoType.ItemsType.ItemType.EquiposType.EquipoType(); }
    public DocumentoType.ItemsType.ItemType.ItemsIMOType createDocumentoTypeItemsTypeItemTypeItemsIMOType() { return new DocumentoType.ItemsType.ItemType.ItemsIMOType(); }
    public DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType createDocumentoTypeItemsTypeItemTypeItemsIMOTypeItemimoType() { return new DocumentoType.ItemsType.ItemType.ItemsIMOType.ItemimoType(); }
    public DocumentoType.ItemsType.ItemType.VehiculosType createDocumentoTypeItemsTypeItemTypeVehiculosType() { return new DocumentoType.ItemsType.ItemType.VehiculosType(); }
    public DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType createDocumentoTypeItemsTypeItemTypeVehiculosTypeVehiculoType() { return new DocumentoType.ItemsType.ItemType.VehiculosType.VehiculoType(); }
    public DocumentoType.LocacionesType createDocumentoTypeLocacionesType() { return new DocumentoType.LocacionesType(); }
    public DocumentoType.LocacionesType.LocacionType createDocumentoTypeLocacionesTypeLocacionType() { return new DocumentoType.LocacionesType.LocacionType(); }
    public DocumentoType.ObservacionesType createDocumentoTypeObservacionesType() { return new DocumentoType.ObservacionesType(); }
    public DocumentoType.ObservacionesType.ObservacionType createDocumentoTypeObservacionesTypeObservacionType() { return new DocumentoType.ObservacionesType.ObservacionType(); }
    public DocumentoType.OpTransporteType createDocumentoTypeOpTransporteType() { return new DocumentoType.OpTransporteType(); }
    /**
     * Returns the single inner transport record, which OpTransporteType holds through
     * setOptransporte rather than in a list.
     */
    public DocumentoType.OpTransporteType.OptransporteType createDocumentoTypeOpTransporteTypeOptransporteType() { return new DocumentoType.OpTransporteType.OptransporteType(); }
    public DocumentoType.ParticipacionesType createDocumentoTypeParticipacionesType() { return new DocumentoType.ParticipacionesType(); }
    public DocumentoType.ParticipacionesType.ParticipacionType createDocumentoTypeParticipacionesTypeParticipacionType() { return new DocumentoType.ParticipacionesType.ParticipacionType(); }
    public DocumentoType.ReferenciasType createDocumentoTypeReferenciasType() { return new DocumentoType.ReferenciasType(); }
    public DocumentoType.ReferenciasType.ReferenciaType createDocumentoTypeReferenciasTypeReferenciaType() { return new DocumentoType.ReferenciasType.ReferenciaType(); }
    public DocumentoType.TransbordosType createDocumentoTypeTransbordosType() { return new DocumentoType.TransbordosType(); }
    public DocumentoType.TransbordosType.TransbordoType createDocumentoTypeTransbordosTypeTransbordoType() { return new DocumentoType.TransbordosType.TransbordoType(); }
}
