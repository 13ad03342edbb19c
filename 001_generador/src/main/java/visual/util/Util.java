package visual.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Glosas de los archivos de codigos: cada linea es codigo, separador, glosa. El archivo se abre
 * relativo al directorio de trabajo; su ruta puede venir con "\" o con "/".
 */
public class Util {

    /**
     * La glosa de la linea cuyo codigo es igual a codigo, o "" si ninguna lo es. Si el archivo no
     * se puede leer, se imprime la traza y tambien da "".
     */
    public static String getGlosa(String codigo, String archivo, String separador) {
        try (BufferedReader in = Files.newBufferedReader(Paths.get(archivo.replace('\\', '/')), StandardCharsets.UTF_8)) {
            String linea;
            while ((linea = in.readLine()) != null) {
                int i = linea.indexOf(separador);
                if (i >= 0 && linea.substring(0, i).equals(codigo)) {
                    return linea.substring(i + separador.length());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getGlosa3(String codigo, String archivo, String separador) {
        return getGlosa(codigo, archivo, separador);
    }

    public static String getGlosaLocacion(String codigo, String archivo, String separador) {
        return getGlosa(codigo, archivo, separador);
    }
}
