/*
 * Holds the header of a maritime manifest as a tree of plain data objects. The root keeps scalar
 * values such as the manifest type and reference number, plus one holder per group, and each group
 * holder wraps a list of entries. A reader fills it top-down: it creates holders, sets them on
 * their parent and appends entries to the lists returned by the list getters. Object-valued fields
 * stay null until their setter runs, while every list exists from construction, so a group with no
 * entries reads as an empty list rather than null.
 */
package mfto.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Manifiesto leido por CreaDocPDF_MFTO.UnmarshallStrXML_MFTO, con la forma de una clase generada
 * por JAXB: un tipo anidado por contenedor del XML y listas vivas, a las que se agrega con add().
 * Tiene solo los miembros que usa el generador; nada lo serializa.
 */
public class DocumentoType {
    /**
     * Scalar attributes of the manifest, stored as given with no parsing or validation; of these
     * five, only tipoManifiesto has a getter.
     */
    protected String condCarga;
    protected String numeroReferencia;
    protected String sitioAtraque;
    protected String tipoAccion;
    protected String tipoManifiesto;
    /**
     * Group holders; each is null until its setter is called, so a caller must check before
     * walking into it. referencias and observaciones have setters but no getter here.
     */
    protected OpTransporteType opTransporte;
    protected FechasType fechas;
    protected LocacionesType locaciones;
    protected ParticipacionesType participaciones;
    protected ReferenciasType referencias;
    protected ObservacionesType observaciones;

    public void setCondCarga(String value) { this.condCarga = value; }
    public void setNumeroReferencia(String value) { this.numeroReferencia = value; }
    public void setSitioAtraque(String value) { this.sitioAtraque = value; }
    public void setTipoAccion(String value) { this.tipoAccion = value; }
    public String getTipoManifiesto() { return tipoManifiesto; }
    public void setTipoManifiesto(String value) { this.tipoManifiesto = value; }
    public OpTransporteType getOpTransporte() { return opTransporte; }
    public void setOpTransporte(OpTransporteType value) { this.opTransporte = value; }
    public FechasType getFechas() { return fechas; }
    public void setFechas(FechasType value) { this.fechas = value; }
    public LocacionesType getLocaciones() { return locaciones; }
    public void setLocaciones(LocacionesType value) { this.locaciones = value; }
    public ParticipacionesType getParticipaciones() { return participaciones; }
    public void setParticipaciones(ParticipacionesType value) { this.participaciones = value; }
    public void setReferencias(ReferenciasType value) { this.referencias = value; }
    public void setObservaciones(ObservacionesType value) { this.observaciones = value; }

    /**
     * Wraps a single OptransporteType (lower-case t in the inner name), not a list, so the
     * transport operation is one nested object.
     */
    public static class OpTransporteType {
        protected OptransporteType optransporte;

        public OptransporteType getOptransporte() { return optransporte; }
        public void setOptransporte(OptransporteType value) { this.optransporte = value; }

        /**
         * Vessel and voyage data, all strings, plus the itinerario holder with the port calls.
         */
        public static class OptransporteType {
            protected String banderaNave;
            protected String nombreNave;
            protected String registroNave;
            protected String servicio;
            protected String viaje;
            /**
             * Has a setter but no getter. setItinerario stores the reference, so stops added to
             * that ItinerarioType before or after setting it still belong to this object.
             */
            protected ItinerarioType itinerario;

            public String getBanderaNave() { return banderaNave; }
            public void setBanderaNave(String value) { this.banderaNave = value; }
            public String getNombreNave() { return nombreNave; }
            public void setNombreNave(String value) { this.nombreNave = value; }
            public void setRegistroNave(String value) { this.registroNave = value; }
            public String getServicio() { return servicio; }
            public void setServicio(String value) { this.servicio = value; }
            public String getViaje() { return viaje; }
            public void setViaje(String value) { this.viaje = value; }
            public void setItinerario(ItinerarioType value) { this.itinerario = value; }

            public static class ItinerarioType {
                /**
                 * Created when the holder is constructed, so getItinerary() never returns null;
                 * entries keep the order of the add calls.
                 */
                protected List<ItineraryType> itinerary = new ArrayList<ItineraryType>();

                /**
                 * Returns the live list itself, not a copy; adding to it is the only way stops are
                 * filled in, since there is no add or set method.
                 */
                public List<ItineraryType> getItinerary() { return itinerary; }

                /**
                 * One port call; the arrival and end dates are plain strings, so no date format is
                 * checked here.
                 */
                public static class ItineraryType {
                    protected String descripcion;
                    protected String fechaArribo;
                    protected String fechaTermino;
                    protected String lugar;

                    public void setDescripcion(String value) { this.descripcion = value; }
                    public void setFechaArribo(String value) { this.fechaArribo = value; }
                    public void setFechaTermino(String value) { this.fechaTermino = value; }
                    public void setLugar(String value) { this.lugar = value; }
                }
            }
        }
    }

    public static class FechasType {
        /**
         * The same pattern as the itinerary: a live list created up front. Nothing prevents two
         * entries with the same nombre, so any lookup by name has to decide which one wins.
         */
        protected List<FechaType> fecha = new ArrayList<FechaType>();

        public List<FechaType> getFecha() { return fecha; }

        /**
         * A name/value pair; both start null, and the getters return whatever the setters stored.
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

    public static class LocacionesType {
        /**
         * Live list of places. The nombre, codigo and descripcion of each LocacionType stay null
         * unless the reader sets them.
         */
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

    public static class ParticipacionesType {
        /**
         * Live list of the parties taking part, in the order of the add calls, with no removal of
         * duplicates.
         */
        protected List<ParticipacionType> participacion = new ArrayList<ParticipacionType>();

        public List<ParticipacionType> getParticipacion() { return participacion; }

        /**
         * A party: nombre and nombres are separate fields with their own getters, and the id is
         * split into tipoId, valorId and nacionId. Only the two name fields can be read back.
         */
        public static class ParticipacionType {
            protected String codigoPais;
            protected String direccion;
            protected String nacionId;
            protected String nombre;
            protected String nombres;
            protected String tipoId;
            protected String valorId;

            public void setCodigoPais(String value) { this.codigoPais = value; }
            public void setDireccion(String value) { this.direccion = value; }
            public void setNacionId(String value) { this.nacionId = value; }
            public String getNombre() { return nombre; }
            public void setNombre(String value) { this.nombre = value; }
            public String getNombres() { return nombres; }
            public void setNombres(String value) { this.nombres = value; }
            public void setTipoId(String value) { this.tipoId = value; }
            public void setValorId(String value) { this.valorId = value; }
        }
    }

    public static class ReferenciasType {
        /**
         * Live list of referenced documents; entries can be added, but none of the ReferenciaType
         * fields has a getter.
         */
        protected List<ReferenciaType> referencia = new ArrayList<ReferenciaType>();

        public List<ReferenciaType> getReferencia() { return referencia; }

        /**
         * A referenced document: its number, date and issuer, with the issuer's id split into
         * value, type and nation; all are set-only strings.
         */
        public static class ReferenciaType {
            protected String tipoReferencia;
            protected String numero;
            protected String fecha;
            protected String valorIdEmisor;
            protected String tipoIdEmisor;
            protected String nacIdEmisor;
            protected String emisor;
            protected String tipoDocumento;

            public void setTipoReferencia(String value) { this.tipoReferencia = value; }
            public void setNumero(String value) { this.numero = value; }
            public void setFecha(String value) { this.fecha = value; }
            public void setValorIdEmisor(String value) { this.valorIdEmisor = value; }
            public void setTipoIdEmisor(String value) { this.tipoIdEmisor = value; }
            public void setNacIdEmisor(String value) { this.nacIdEmisor = value; }
            public void setEmisor(String value) { this.emisor = value; }
            public void setTipoDocumento(String value) { this.tipoDocumento = value; }
        }
    }

    public static class ObservacionesType {
        /**
         * Live list of observations, each one a nombre and contenido pair filled through setters.
         */
        protected List<ObservacionType> observacion = new ArrayList<ObservacionType>();

        public List<ObservacionType> getObservacion() { return observacion; }

        public static class ObservacionType {
            protected String nombre;
            protected String contenido;

            public void setNombre(String value) { this.nombre = value; }
            public void setContenido(String value) { this.contenido = value; }
        }
    }
}
