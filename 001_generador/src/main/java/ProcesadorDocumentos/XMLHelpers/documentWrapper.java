package ProcesadorDocumentos.XMLHelpers;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Lee un documento XML de un string: getAttribute da los atributos del elemento raiz, y
 * existContainer/getContainer sus elementos hijos. Un XML mal formado lanza la excepcion del parser.
 */
public class documentWrapper extends ContainerItem {

    public documentWrapper(String strXML) throws Exception {
        super(raiz(strXML));
    }

    /** El atributo XML del elemento raiz, o null si no lo tiene. */
    public String getAttribute(String nombre) {
        return elemento.hasAttribute(nombre) ? elemento.getAttribute(nombre) : null;
    }

    private static Element raiz(String strXML) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(strXML))).getDocumentElement();
    }
}
