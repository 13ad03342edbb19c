/*
 * Defines a JFace action that opens a modal "about" dialog showing the application's version, and
 * exposes fixed version and service settings through static getters. The dialog's version line is
 * built from the same static fields those getters return. setParent must be called before run,
 * because run takes the display from the stored parent. Each run builds a new shell, centres it on
 * the primary monitor and places its widgets at fixed pixel positions.
 */
package visual.gui.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

public class VersionAction extends Action {
  ApplicationWindow window;
  private Composite parent;
  private Shell shell;  
  /**
   * These values are fixed when the class loads and have no setters, so every caller of the
   * getters sees the same text.
   */
  private static String nivelVisual = "2";
  private static String modVisual = "0";
  private static String corrVisual = "27";
  private static String tpVersion = "(Test) ";
  private static String estado = "T";
  private static String serviceName = "/S2mcWS/S2mcService.jws";
  private static String uri = "urn:aduana:Documentos";  
  private static String fcVersion = "06-04-2020";

  public VersionAction(ApplicationWindow w) {
    window = w;
    setText("Acerca de VisualSMS...");
  }

  public void setParent(Composite parent){
    this.parent = parent;
  }
  /**
   * If parent is still null here, the first line throws a NullPointerException. Running the action
   * twice replaces the shell field, so the earlier button's listener closes the newer dialog.
   */
  public void run() {
	// Cargar componentes  
	  shell = new Shell(parent.getDisplay(), SWT.CLOSE | SWT.APPLICATION_MODAL);
	  shell.setSize(300,210);
	  shell.setText("Acerca de VisualSMS");

	  /**
	   * Centrar en monitor
	   */
	  Monitor primary = shell.getDisplay().getPrimaryMonitor ();
	  Rectangle bounds = primary.getBounds ();
	  Rectangle rect = shell.getBounds ();
	  
	  // For example, a 1920-pixel-wide monitor at x 0 and the 300-pixel shell give 0 + (1920 -
	  // 300) / 2 = 810.
	  int x = bounds.x + (bounds.width - rect.width) / 2;
	  int y = bounds.y + (bounds.height - rect.height) / 2;
	  
	  shell.setLocation(x,y);
	  
	  /**
	   * Cargar imagen
	   */
	  shell.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
	  // The icon is released with the dialog, since each run loads a new one.
	  shell.addListener(SWT.Dispose, new Listener(){
		public void handleEvent(Event evt) {
		  ((Shell) evt.widget).getImage().dispose();
		}
	  });
	  
	  /**
	   * Textos
	   */
	  Label label = new Label(shell, SWT.BORDER);
	  // There is no layout manager, so the sizes are absolute: the label spans the top 140 pixels
	  // and the button sits below it at y 150.
	  label.setSize(293,140);
      // The version line joins the three getters with dots and appends the type label, for example
      // "2.0.27 (Test) ".
      label.setText(
  		"\n" +
    	"   VisualSMS\n" +
    	"   Visualizador de Información para SMS\n\n" +
    	"   Versión: "+getNivelVisual()+"."+getModVisual()+"."+getCorrVisual()+" "+getTpVersion()+"\n" +
    	"   Publicación: "+getFcVersion()+"\n\n" +
    	"   Gobierno de Chile\n" +
    	"   Servicio Nacional de Aduanas\n"
  	  );
	  Button cerrar = new Button(shell, SWT.NONE);
	  cerrar.setSize(60,25);
	  cerrar.setLocation(230,150);
	  cerrar.setText("Aceptar");
	  cerrar.addListener(SWT.Selection, new Listener(){
		public void handleEvent(Event evt) {			
		  // Closing disposes the shell, which fires the dispose listener above and frees the icon.
		  shell.close();
		}
	  });
	  /**
	   * Abrir
	   */
	  shell.open();
  }
  public static String getCorrVisual() {
	return corrVisual;
  }
  public static String getModVisual() {
	return modVisual;
  }
  public static String getNivelVisual() {
	return nivelVisual;
  }
  public static String getServiceName() {
	return serviceName;
  }
  public static String getUri() {
	return uri;
  }
  public static String getTpVersion() {
	return tpVersion;
  }
  public static String getEstado() {
	return estado;
  }
  public static String getFcVersion() {
	return fcVersion;
  }  
  
}
