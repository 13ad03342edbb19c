/*
 * Holds one bill of lading as a tree of plain objects. The top class keeps header values as
 * strings and one reference per section. Each section class either wraps a single child object or
 * owns a list of entries. A reader creates the pieces, fills them through setters, adds list
 * entries through the list getters and attaches each section with its setter; the generator then
 * walks the same tree through the getters. No field is parsed or checked, so numbers and dates
 * stay as the text they were given, and anything never set reads back as null.
 */
package bl.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * BL leido por CreaDocPDF_MFTO.UnmarshallStrXML_BL, con la forma de una clase generada por JAXB:
 * un tipo anidado por contenedor del XML y listas vivas, a las que se agrega con add(). Tiene solo
 * los miembros que usa el generador; nada lo serializa. El total y la unidad de volumen se leen,
 * pero el XML del BL no los trae, asi que quedan en null.
 */
public class DocumentoType {
    /**
     * Every header value is a String, including totals such as totalPeso, totalBultos and
     * totalItem, so a consumer that needs arithmetic must parse them itself and handle null or
     * non-numeric text.
     */
    protected String numeroReferencia;
    protected String unidadPeso;
    protected String service;
    protected String totalPeso;
    protected String tipoAccion;
    protected String totalBultos;
    protected String condTransporte;
    protected String totalItem;
    protected String tipoServicio;
    /**
     * totalVolumen and unidadVolumen have getters but no public setters, so only code in the
     * bl.schema package or in a subclass can assign them, through the protected fields.
     */
    protected String totalVolumen;
    protected String unidadVolumen;
    /**
     * Each section reference starts as null and stays null until its setter runs. A missing
     * section (null) and an empty one (a section whose list has no entries) are therefore
     * different states, and readers must test for null before calling into a section.
     */
    protected OpTransporteType opTransporte;
    protected FleteType flete;
    protected FechasType fechas;
    protected LocacionesType locaciones;
    protected ParticipacionesType participaciones;
    protected TransbordosType transbordos;
    protected ItemsType items;
    protected ReferenciasType referencias;
    protected ObservacionesType observaciones;

    /**
     * Accessors store and return references exactly as given, with no copy, trimming or
     * validation; calling a setter twice keeps only the last value.
     */
    public String getNumeroReferencia() { return numeroReferencia; }
    public void setNumeroReferencia(String value) { this.numeroReferencia = value; }
    public String getUnidadPeso() { return unidadPeso; }
    public void setUnidadPeso(String value) { this.unidadPeso = value; }
    public void setService(String value) { this.service = value; }
    public String getTotalPeso() { return totalPeso; }
    public void setTotalPeso(String value) { this.totalPeso = value; }
    public void setTipoAccion(String value) { this.tipoAccion = value; }
    public String getTotalBultos() { return totalBultos; }
    public void setTotalBultos(String value) { this.totalBultos = value; }
    public String getCondTransporte() { return condTransporte; }
    public void setCondTransporte(String value) { this.condTransporte = value; }
    public String getTotalItem() { return totalItem; }
    public void setTotalItem(String value) { this.totalItem = value; }
    public String getTipoServicio() { return tipoServicio; }
    public void setTipoServicio(String value) { this.tipoServicio = value; }
    public String getTotalVolumen() { return totalVolumen; }
    public String getUnidadVolumen() { return unidadVolumen; }
    public OpTransporteType getOpTransporte() { return opTransporte; }
    public void setOpTransporte(OpTransporteType value) { this.opTransporte = value; }
    public FleteType getFlete() { return flete; }
    public void setFlete(FleteType value) { this.flete = value; }
    /**
     * Example: for a document whose dates were never set, getFechas() returns null, so
     * getFechas().getFecha() throws NullPointerException rather than yielding an empty list.
     */
    public FechasType getFechas() { return fechas; }
    public void setFechas(FechasType value) { this.fechas = value; }
    public LocacionesType getLocaciones() { return locaciones; }
    public void setLocaciones(LocacionesType value) { this.locaciones = value; }
    public ParticipacionesType getParticipaciones() { return participaciones; }
    public void setParticipaciones(ParticipacionesType value) { this.participaciones = value; }
    public TransbordosType getTransbordos() { return transbordos; }
    public void setTransbordos(TransbordosType value) { this.transbordos = value; }
    public ItemsType getItems() { return items; }
    public void setItems(ItemsType value) { this.items = value; }
    public ReferenciasType getReferencias() { return referencias; }
    public void setReferencias(ReferenciasType value) { this.referencias = value; }
    public ObservacionesType getObservaciones() { return observaciones; }
    public void setObservaciones(ObservacionesType value) { this.observaciones = value; }

    /**
     * Wraps exactly one OptransporteType rather than a list, so a document carries at most one
     * transport operation. The inner class name differs from this one only in letter case, and the
     * two are distinct types.
     */
    public static class OpTransporteType {
        protected OptransporteType optransporte;

        public OptransporteType getOptransporte() { return optransporte; }
        public void setOptransporte(OptransporteType value) { this.optransporte = value; }

        /**
         * Leaf of the transport section; its values are plain strings that default to null until
         * set.
         */
        public static class OptransporteType {
            protected String nombreNave;
            protected String sentidoOperacion;

            public void setNombreNave(String value) { this.nombreNave = value; }
            public String getSentidoOperacion() { return sentidoOperacion; }
            public void setSentidoOperacion(String value) { this.sentidoOperacion = value; }
        }
    }

    /**
     * Like OpTransporteType, a single-child wrapper: one payment form per freight section, reached
     * as getFlete().getFormaPagoFlete(), where either step can return null.
     */
    public static class FleteType {
        protected FormaPagoFleteType formaPagoFlete;

        public FormaPagoFleteType getFormaPagoFlete() { return formaPagoFlete; }
        public void setFormaPagoFlete(FormaPagoFleteType value) { this.formaPagoFlete = value; }

        public static class FormaPagoFleteType {
            protected String tipo;
            protected String descripcion;

            public String getTipo() { return tipo; }
            public void setTipo(String value) { this.tipo = value; }
            public void setDescripcion(String value) { this.descripcion = value; }
        }
    }

    /**
     * List sections share one pattern. The list field is created empty when the section is
     * constructed and has no setter, so it is never null while the section exists. The getter
     * returns that same stored list, and entries are added through it directly. Example: after new
     * FechasType() and two calls to getFecha().add(f), getFecha().size() is 2.
     */
    public static class FechasType {
        /**
         * Initialized at construction rather than on first use, so a new section already has a
         * usable empty list. Entries keep the order of the add() calls, and duplicates are kept.
         */
        protected List<FechaType> fecha = new ArrayList<FechaType>();

        public List<FechaType> getFecha() { return fecha; }

        /**
         * A name/value pair. Nothing enforces unique names, so code that looks a date up by nombre
         * must itself choose between the first match, the last match or all of them.
         */
        public static class FechaType {
            protected String nombre;
            protected String valor;

            public String getNombre() { return nombre; }
            public void setNombre(String value) { this.nombre = value; }
            public String getValor() { return valor; }
            public void setValor(String value) { this.valor = value; }
        }
    }

    /**
     * Follows the list-section pattern of FechasType. Each entry pairs a nombre with a codigo and
     * a descripcion, and nothing limits the list to one entry per nombre.
     */
    public static class LocacionesType {
        protected List<LocacionType> locacion = new ArrayList<LocacionType>();

        public List<LocacionType> getLocacion() { return locacion; }

        public static class LocacionType {
            protected String nombre;
            protected String codigo;
            protected String descripcion;

            public String getNombre() { return nombre; }
            public void setNombre(String value) { this.nombre = value; }
            public String getCodigo() { return codigo; }
            public void setCodigo(String value) { this.codigo = value; }
            public String getDescripcion() { return descripcion; }
            public void setDescripcion(String value) { this.descripcion = value; }
        }
    }

    /**
     * Each participant is a flat set of optional strings for identity and contact data. Any subset
     * may be null, so code that prints a participant should expect the address, phone or email to
     * be missing independently of one another.
     */
    public static class ParticipacionesType {
        protected List<ParticipacionType> participacion = new ArrayList<ParticipacionType>();

        public List<ParticipacionType> getParticipacion() { return participacion; }

        public static class ParticipacionType {
            protected String codigoPais;
            protected String nacionId;
            protected String nombre;
            protected String nombres;
            protected String tipoId;
            protected String valorId;
            protected String codigoAlmacen;
            protected String direccion;
            protected String telefono;
            protected String correoElectronico;

            public String getCodigoPais() { return codigoPais; }
            public void setCodigoPais(String value) { this.codigoPais = value; }
            public void setNacionId(String value) { this.nacionId = value; }
            public String getNombre() { return nombre; }
            public void setNombre(String value) { this.nombre = value; }
            public String getNombres() { return nombres; }
            public void setNombres(String value) { this.nombres = value; }
            public String getTipoId() { return tipoId; }
            public void setTipoId(String value) { this.tipoId = value; }
            public String getValorId() { return valorId; }
            public void setValorId(String value) { this.valorId = value; }
            public String getCodigoAlmacen() { return codigoAlmacen; }
            public void setCodigoAlmacen(String value) { this.codigoAlmacen = value; }
            public String getDireccion() { return direccion; }
            public void setDireccion(String value) { this.direccion = value; }
            public String getTelefono() { return telefono; }
            public void setTelefono(String value) { this.telefono = value; }
            public String getCorreoElectronico() { return correoElectronico; }
            public void setCorreoElectronico(String value) { this.correoElectronico = value; }
        }
    }

    /**
     * Transshipment entries keep fechaArribo as unparsed text in whatever format it was supplied.
     * List order follows insertion, not arrival date.
     */
    public static class TransbordosType {
        protected List<TransbordoType> transbordo = new ArrayList<TransbordoType>();

        public List<TransbordoType> getTransbordo() { return transbordo; }

        public static class TransbordoType {
            protected String codLugar;
            protected String descripcionLugar;
            protected String fechaArribo;

            public String getCodLugar() { return codLugar; }
            public void setCodLugar(String value) { this.codLugar = value; }
            public String getDescripcionLugar() { return descripcionLugar; }
            public void setDescripcionLugar(String value) { this.descripcionLugar = value; }
            public String getFechaArribo() { return fechaArribo; }
            public void setFechaArribo(String value) { this.fechaArribo = value; }
        }
    }

    /**
     * The deepest branch of the tree: items hold containers, and containers hold seals and IMO
     * entries. Reaching a seal goes
     * getItems().getItem().get(i).getContenedores().getContenedor().get(j).getSellos().getSello().get(k).
     * Each section getter on the way may return null, and each get(index) throws
     * IndexOutOfBoundsException past the end of its list.
     */
    public static class ItemsType {
        protected List<ItemType> item = new ArrayList<ItemType>();

        /**
         * Returns the live ArrayList. Its iterators are fail-fast, so adding to it during a
         * for-each over it typically throws ConcurrentModificationException.
         */
        public List<ItemType> getItem() { return item; }

        /**
         * Mixes scalar fields, all strings including cantidad, pesoBruto and volumen, with four
         * sub-sections (contenedores, equipos, itemsIMO, vehiculos). The sub-sections are null
         * until set, while the lists inside them are empty but non-null once a sub-section exists.
         */
        public static class ItemType {
            protected String cantidad;
            protected String cargaCnt;
            protected String cargaPeligrosa;
            protected ContenedoresType contenedores;
            protected String descripcion;
            protected EquiposType equipos;
            protected ItemsIMOType itemsIMO;
            protected String marcas;
            protected String numeroItem;
            protected String observaciones;
            protected String pesoBruto;
            protected String tipoBulto;
            /**
             * Items carry their own weight and volume units, separate from the document-level
             * unidadPeso. Nothing here ties the two together or converts between them.
             */
            protected String unidadPeso;
            protected String unidadVolumen;
            protected VehiculosType vehiculos;
            protected String volumen;

            public String getCantidad() { return cantidad; }
            public void setCantidad(String value) { this.cantidad = value; }
            public void setCargaCnt(String value) { this.cargaCnt = value; }
            public void setCargaPeligrosa(String value) { this.cargaPeligrosa = value; }
            public ContenedoresType getContenedores() { return contenedores; }
            public void setContenedores(ContenedoresType value) { this.contenedores = value; }
            public String getDescripcion() { return descripcion; }
            public void setDescripcion(String value) { this.descripcion = value; }
            public EquiposType getEquipos() { return equipos; }
            public void setEquipos(EquiposType value) { this.equipos = value; }
            public ItemsIMOType getItemsIMO() { return itemsIMO; }
            public void setItemsIMO(ItemsIMOType value) { this.itemsIMO = value; }
            public String getMarcas() { return marcas; }
            public void setMarcas(String value) { this.marcas = value; }
            public String getNumeroItem() { return numeroItem; }
            public void setNumeroItem(String value) { this.numeroItem = value; }
            public String getObservaciones() { return observaciones; }
            public void setObservaciones(String value) { this.observaciones = value; }
            public String getPesoBruto() { return pesoBruto; }
            public void setPesoBruto(String value) { this.pesoBruto = value; }
            public String getTipoBulto() { return tipoBulto; }
            public void setTipoBulto(String value) { this.tipoBulto = value; }
            public String getUnidadPeso() { return unidadPeso; }
            public void setUnidadPeso(String value) { this.unidadPeso = value; }
            public String getUnidadVolumen() { return unidadVolumen; }
            public void setUnidadVolumen(String value) { this.unidadVolumen = value; }
            public VehiculosType getVehiculos() { return vehiculos; }
            public void setVehiculos(VehiculosType value) { this.vehiculos = value; }
            public String getVolumen() { return volumen; }
            public void setVolumen(String value) { this.volumen = value; }

            /**
             * Per-item container list, following the same empty-on-construction list pattern as
             * the document-level sections.
             */
            public static class ContenedoresType {
                protected List<ContenedorType> contenedor = new ArrayList<ContenedorType>();

                public List<ContenedorType> getContenedor() { return contenedor; }

                /**
                 * A container's code is kept as three separate strings (sigla, numero, digito),
                 * and this class never combines them into one value.
                 */
                public static class ContenedorType {
                    protected CntIMOType cntIMO;
                    protected String cntSo;
                    protected String digito;
                    protected String nombreOperador;
                    protected String numero;
                    protected String peso;
                    protected SellosType sellos;
                    protected String sigla;
                    protected String status;
                    protected String tipoCnt;
                    protected String valorIdOp;

                    public CntIMOType getCntIMO() { return cntIMO; }
                    public void setCntIMO(CntIMOType value) { this.cntIMO = value; }
                    public String getCntSo() { return cntSo; }
                    public void setCntSo(String value) { this.cntSo = value; }
                    public String getDigito() { return digito; }
                    public void setDigito(String value) { this.digito = value; }
                    public void setNombreOperador(String value) { this.nombreOperador = value; }
                    public String getNumero() { return numero; }
                    public void setNumero(String value) { this.numero = value; }
                    public String getPeso() { return peso; }
                    public void setPeso(String value) { this.peso = value; }
                    public SellosType getSellos() { return sellos; }
                    public void setSellos(SellosType value) { this.sellos = value; }
                    public String getSigla() { return sigla; }
                    public void setSigla(String value) { this.sigla = value; }
                    public String getStatus() { return status; }
                    public void setStatus(String value) { this.status = value; }
                    public String getTipoCnt() { return tipoCnt; }
                    public void setTipoCnt(String value) { this.tipoCnt = value; }
                    public void setValorIdOp(String value) { this.valorIdOp = value; }

                    /**
                     * IMO entries exist at two levels: here per container, and in ItemsIMOType per
                     * item. Both hold a claseImo/numeroImo pair but are separate classes, so code
                     * handling both must read each list on its own.
                     */
                    public static class CntIMOType {
                        protected List<CntimoType> cntimo = new ArrayList<CntimoType>();

                        public List<CntimoType> getCntimo() { return cntimo; }

                        public static class CntimoType {
                            protected String claseImo;
                            protected String numeroImo;

                            public String getClaseImo() { return claseImo; }
                            public void setClaseImo(String value) { this.claseImo = value; }
                            public String getNumeroImo() { return numeroImo; }
                            public void setNumeroImo(String value) { this.numeroImo = value; }
                        }
                    }

                    /**
                     * Seals belonging to one container. codigo, emisor and numero are independent
                     * strings, and any of them may be null.
                     */
                    public static class SellosType {
                        protected List<SelloType> sello = new ArrayList<SelloType>();

                        public List<SelloType> getSello() { return sello; }

                        public static class SelloType {
                            protected String codigo;
                            protected String emisor;
                            protected String numero;

                            public String getCodigo() { return codigo; }
                            public void setCodigo(String value) { this.codigo = value; }
                            public String getEmisor() { return emisor; }
                            public void setEmisor(String value) { this.emisor = value; }
                            public String getNumero() { return numero; }
                            public void setNumero(String value) { this.numero = value; }
                        }
                    }
                }
            }

            /**
             * Item-level IMO list. It is structurally the same as CntIMOType but is not
             * interchangeable with it.
             */
            public static class ItemsIMOType {
                protected List<ItemimoType> itemimo = new ArrayList<ItemimoType>();

                public List<ItemimoType> getItemimo() { return itemimo; }

                public static class ItemimoType {
                    protected String claseImo;
                    protected String numeroImo;

                    public String getClaseImo() { return claseImo; }
                    public void setClaseImo(String value) { this.claseImo = value; }
                    public String getNumeroImo() { return numeroImo; }
                    public void setNumeroImo(String value) { this.numeroImo = value; }
                }
            }

            /**
             * Vehicle entries attached to an item. Each keeps chassis, idCajon, marca, modelo and
             * observacion as free text with no format checks.
             */
            public static class VehiculosType {
                protected List<VehiculoType> vehiculo = new ArrayList<VehiculoType>();

                public List<VehiculoType> getVehiculo() { return vehiculo; }

                public static class VehiculoType {
                    protected String chassis;
                    protected String idCajon;
                    protected String marca;
                    protected String modelo;
                    protected String observacion;

                    public String getChassis() { return chassis; }
                    public void setChassis(String value) { this.chassis = value; }
                    public String getIdCajon() { return idCajon; }
                    public void setIdCajon(String value) { this.idCajon = value; }
                    public String getMarca() { return marca; }
                    public void setMarca(String value) { this.marca = value; }
                    public String getModelo() { return modelo; }
                    public void setModelo(String value) { this.modelo = value; }
                    public String getObservacion() { return observacion; }
                    public void setObservacion(String value) { this.observacion = value; }
                }
            }

            /**
             * Equipment list per item. Like the other lists, it starts empty and is filled only
             * through getEquipo().
             */
            public static class EquiposType {
                protected List<EquipoType> equipo = new ArrayList<EquipoType>();

                public List<EquipoType> getEquipo() { return equipo; }

                public static class EquipoType {
                    protected String identificacion;
                    protected String sigla;
                    protected String tipoEquipo;

                    public String getIdentificacion() { return identificacion; }
                    public void setIdentificacion(String value) { this.identificacion = value; }
                    public String getSigla() { return sigla; }
                    public void setSigla(String value) { this.sigla = value; }
                    public void setTipoEquipo(String value) { this.tipoEquipo = value; }
                }
            }
        }
    }

    /**
     * Each reference records its issuer in three separate fields (valorIdEmisor, tipoIdEmisor,
     * nacIdEmisor) beside tipoReferencia and tipoDocumento. fecha is unparsed text.
     */
    public static class ReferenciasType {
        protected List<ReferenciaType> referencia = new ArrayList<ReferenciaType>();

        public List<ReferenciaType> getReferencia() { return referencia; }

        public static class ReferenciaType {
            protected String tipoReferencia;
            protected String numero;
            protected String fecha;
            protected String valorIdEmisor;
            protected String tipoIdEmisor;
            protected String nacIdEmisor;
            protected String emisor;
            protected String tipoDocumento;

            public String getTipoReferencia() { return tipoReferencia; }
            public void setTipoReferencia(String value) { this.tipoReferencia = value; }
            public String getNumero() { return numero; }
            public void setNumero(String value) { this.numero = value; }
            public String getFecha() { return fecha; }
            public void setFecha(String value) { this.fecha = value; }
            public String getValorIdEmisor() { return valorIdEmisor; }
            public void setValorIdEmisor(String value) { this.valorIdEmisor = value; }
            public String getTipoIdEmisor() { return tipoIdEmisor; }
            public void setTipoIdEmisor(String value) { this.tipoIdEmisor = value; }
            public String getNacIdEmisor() { return nacIdEmisor; }
            public void setNacIdEmisor(String value) { this.nacIdEmisor = value; }
            public void setEmisor(String value) { this.emisor = value; }
            public String getTipoDocumento() { return tipoDocumento; }
            public void setTipoDocumento(String value) { this.tipoDocumento = value; }
        }
    }

    /**
     * Document-level observations as name/content pairs. They are distinct from the observaciones
     * string on ItemType, which is a single value per item rather than a list.
     */
    public static class ObservacionesType {
        protected List<ObservacionType> observacion = new ArrayList<ObservacionType>();

        public List<ObservacionType> getObservacion() { return observacion; }

        public static class ObservacionType {
            protected String nombre;
            protected String contenido;

            public String getNombre() { return nombre; }
            public void setNombre(String value) { this.nombre = value; }
            public String getContenido() { return contenido; }
            public void setContenido(String value) { this.contenido = value; }
        }
    }
}
