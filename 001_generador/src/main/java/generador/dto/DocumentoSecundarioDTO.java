/*
 * Holds one record of document attributes as a mutable bean: eighteen String fields, each read and
 * written only through its own getter and setter pair, with no validation, conversion or logic
 * between them.
 */
package generador.dto;

/**
 * Only the implicit no-arg constructor exists, so every field starts as null until its setter
 * runs; callers fill the object field by field and must expect null from any getter read before
 * the matching setter.
 */
public class DocumentoSecundarioDTO {
    private String idDocumento;
    private String tipoDocumento;
    private String versionDocumento;
    private String documentoSecundario;
    private String numeroReferenciaOriginal;
    private String numeroAceptacion;
    private String numeroManifiesto;
    private String estado;
    /**
     * Dates are kept as raw text here and in fechaCreacion; nothing parses or checks their format,
     * so whatever string the setter receives is exactly what the getter returns.
     */
    private String fechaAceptacion;
    private String puertoEmbarqueDesembarque;
    private String nave;
    private String usuarioEmisor;
    /**
     * The whole XML content is carried as one String; this class neither parses nor validates it.
     */
    private String xml;
    private String tipoCONS;
    private String fechaCreacion;
    private String tipobl;
    /**
     * The field name starts with an uppercase letter and contains an underscore, so any mapping
     * that matches accessors by name must use getBL_Referenciado and setBL_Referenciado as
     * written.
     */
    private String BL_Referenciado;
    private String numeroExterno;

    public void setIdDocumento(String idDocumento) { this.idDocumento = idDocumento; }
    public String getIdDocumento() { return idDocumento; }
    
    public void setTipoDocumento(String tipoDocumento) { this.tipoDocumento = tipoDocumento; }
    public String getTipoDocumento() { return tipoDocumento; }
    
    public void setVersionDocumento(String versionDocumento) { this.versionDocumento = versionDocumento; }
    public String getVersionDocumento() { return versionDocumento; }
    
    public void setDocumentoSecundario(String documentoSecundario) { this.documentoSecundario = documentoSecundario; }
    public String getDocumentoSecundario() { return documentoSecundario; }
    
    public String getXml() { return this.xml; }
    public void setXml(String xml) { this.xml = xml; }
    public String getEstado() { return estado; }
    public void setEstado(String estado) {this.estado = estado;}

    public String getFechaAceptacion() { return fechaAceptacion; }
    public void setFechaAceptacion(String fechaAceptacion) { this.fechaAceptacion = fechaAceptacion; }

    public String getNave() { return nave; }
	public void setNave(String nave) { this.nave = nave; }

	public String getNumeroAceptacion() { return numeroAceptacion; }
	public void setNumeroAceptacion(String numeroAceptacion) { this.numeroAceptacion = numeroAceptacion; }

	public String getNumeroManifiesto() { return numeroManifiesto; }
	public void setNumeroManifiesto(String numeroManifiesto) { this.numeroManifiesto = numeroManifiesto; }

	public String getNumeroReferenciaOriginal() { return numeroReferenciaOriginal; }
	public void setNumeroReferenciaOriginal(String numeroReferenciaOriginal) { this.numeroReferenciaOriginal = numeroReferenciaOriginal; }

	public String getPuertoEmbarqueDesembarque() { return puertoEmbarqueDesembarque; }
	public void setPuertoEmbarqueDesembarque(String puertoEmbarqueDesembarque) { this.puertoEmbarqueDesembarque = puertoEmbarqueDesembarque; }

	public String getUsuarioEmisor() { return usuarioEmisor;}
	public void setUsuarioEmisor(String usuarioEmisor) { this.usuarioEmisor = usuarioEmisor; }

        public String getTipoCONS() { return tipoCONS;}
	public void setTipoCONS(String tipoCONS) { this.tipoCONS = tipoCONS; }
        
        public String getFechaCreacion() { return fechaCreacion;}
        public void setFechaCreacion(String fechaCreacion) { this.fechaCreacion = fechaCreacion; }
        
        public String getTipobl() { return tipobl;}
        public void setTipobl(String tipobl) { this.tipobl = tipobl; }

        public String getBL_Referenciado() { return BL_Referenciado;}
        /**
         * The parameter differs from the field only in the case of its first letter, which is why
         * the assignment works without this; giving the parameter the field's exact name would
         * make it assign to itself.
         */
        public void setBL_Referenciado(String bL_Referenciado) {BL_Referenciado = bL_Referenciado;}

        public String getNumeroExterno() {return numeroExterno;}
        public void setNumeroExterno(String numeroExterno) {this.numeroExterno = numeroExterno;}

}
