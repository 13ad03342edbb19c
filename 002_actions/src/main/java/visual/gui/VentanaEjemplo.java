package visual.gui;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

import visual.gui.actions.VersionAction;

/**
 * Ventana de ejemplo que hospeda VersionAction como lo hace una aplicacion: la crea con la
 * ventana, le entrega el composite de los contenidos y la pone en el menu "Ayuda". Se ejecuta con
 * 002_actions como directorio de trabajo, porque la accion abre su icono relativo a el.
 */
public class VentanaEjemplo extends ApplicationWindow {
    private final VersionAction versionAction;

    public VentanaEjemplo() {
        super(null);
        versionAction = new VersionAction(this);
        addMenuBar();
    }

    protected MenuManager createMenuManager() {
        MenuManager ayuda = new MenuManager("Ayuda");
        ayuda.add(versionAction);
        MenuManager barra = new MenuManager();
        barra.add(ayuda);
        return barra;
    }

    protected Control createContents(Composite parent) {
        Composite contenidos = new Composite(parent, SWT.NONE);
        versionAction.setParent(contenidos);
        return contenidos;
    }

    protected Point getInitialSize() {
        return new Point(480, 320);
    }

    public static void main(String[] args) {
        VentanaEjemplo ventana = new VentanaEjemplo();
        ventana.setBlockOnOpen(true);
        ventana.open();
        Display.getCurrent().dispose();
    }
}
