package mfto.schema;

/**
 * Elemento raiz del manifiesto: el documento que entrega ObjectFactory.createDocumento(), con los
 * datos de DocumentoType.
 */
public class Documento extends DocumentoType {
}
