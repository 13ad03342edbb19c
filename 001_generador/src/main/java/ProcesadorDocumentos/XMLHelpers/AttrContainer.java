package ProcesadorDocumentos.XMLHelpers;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Un contenedor del XML (Fechas, Locaciones, Items...): sus elementos hijos son los items, sea cual
 * sea su tag.
 */
public class AttrContainer {
    private final Element elemento;

    public AttrContainer(Element elemento) {
        this.elemento = elemento;
    }

    /** Los elementos hijos, en el orden del documento. */
    public Enumeration<ContainerItem> getItems() {
        Vector<ContainerItem> items = new Vector<ContainerItem>();
        for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                items.add(new ContainerItem((Element) n));
            }
        }
        return items.elements();
    }
}
