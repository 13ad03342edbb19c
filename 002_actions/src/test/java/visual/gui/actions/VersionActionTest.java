/*
 * Opens the About dialog of VersionAction under a bare ApplicationWindow shell and checks it
 * through the widget tree: modality, title, icon, centred position, label text, and that Aceptar
 * closes it. The expected version line is built from VersionAction's static getters, so only its
 * layout is fixed here.
 */
package visual.gui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Needs a display (xvfb-run) and runs from 002_actions, where the action finds its icon. */
class VersionActionTest {

    @Test
    void elMenuAbreElDialogoAcercaDeYAceptarLoCierra() {
        Display display = Display.getDefault();
        Shell ventana = new Shell(display);
        try {
            VersionAction accion = new VersionAction(new ApplicationWindow(ventana));
            accion.setParent(new Composite(ventana, SWT.NONE));
            accion.run();

            Shell dialogo = null;
            // The dialog is taken to be whichever shell is not ventana; the last match wins, so
            // this assumes no other shell is open.
            for (Shell s : display.getShells()) {
                if (s != ventana) dialogo = s;
            }
            assertNotNull(dialogo);
            assertTrue(dialogo.isVisible());
            assertTrue((dialogo.getStyle() & SWT.APPLICATION_MODAL) != 0);
            assertEquals("Acerca de VisualSMS", dialogo.getText());
            assertNotNull(dialogo.getImage());

            Rectangle monitor = display.getPrimaryMonitor().getBounds();
            // the code centres the 300x210 size it has just set
            assertEquals(new Point(monitor.x + (monitor.width - 300) / 2, monitor.y + (monitor.height - 210) / 2),
                    dialogo.getLocation());

            // The casts rely on the label being the dialog's first child and the button its
            // second.
            Label label = (Label) dialogo.getChildren()[0];
            assertTrue(label.getText().contains("Versión: " + VersionAction.getNivelVisual() + "."
                    + VersionAction.getModVisual() + "." + VersionAction.getCorrVisual() + " "
                    + VersionAction.getTpVersion() + "\n"), label.getText());
            assertTrue(label.getText().contains("Publicación: 06-04-2020\n"), label.getText());

            Button aceptar = (Button) dialogo.getChildren()[1];
            assertEquals("Aceptar", aceptar.getText());
            // notifyListeners fires the selection listeners directly, so the dialog closes without
            // running an event loop.
            aceptar.notifyListeners(SWT.Selection, new Event());
            assertTrue(dialogo.isDisposed());
        } finally {
            // Disposing the display as well lets a later test get a fresh one from
            // Display.getDefault().
            ventana.dispose();
            display.dispose();
        }
    }
}
