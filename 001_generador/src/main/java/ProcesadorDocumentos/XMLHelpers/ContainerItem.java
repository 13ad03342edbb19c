package ProcesadorDocumentos.XMLHelpers;

import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Un elemento del XML: sus atributos, y sus elementos hijos como contenedores.
 */
public class ContainerItem {
    protected final Element elemento;

    public ContainerItem(Element elemento) {
        this.elemento = elemento;
    }

    /** Los atributos XML del elemento, nombre y valor. */
    public Properties getAttributes() {
        Properties prop = new Properties();
        NamedNodeMap attrs = elemento.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            prop.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        return prop;
    }

    public boolean existContainer(String nombre) {
        return getContainer(nombre) != null;
    }

    /** El primer elemento hijo con ese tag, o null si no hay. */
    public AttrContainer getContainer(String nombre) {
        for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nombre.equals(n.getNodeName())) {
                return new AttrContainer((Element) n);
            }
        }
        return null;
    }
}
