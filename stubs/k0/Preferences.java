// Stand-in for the engine's Preferences: string key/values kept in a properties
// file named after the preferences, in the folder named by system property prefs.dir (default
// .prefs in the working directory). Writes reach the file on flush().
package k0;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

public class Preferences {
    private final File file;
    private final Properties values = new Properties();

    public Preferences(String name) {
        file = new File(System.getProperty("prefs.dir", ".prefs"), name);
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Can not read preferences " + file, e);
            }
        }
    }

    /** Integer for key, or defValue when missing or not a number. */
    public int c(String key, int defValue) {
        try {
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** Boolean for key, or defValue when missing. */
    public boolean a(String key, boolean defValue) {
        String value = values.getProperty(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public void b(String key, int value) {
        values.setProperty(key, Integer.toString(value));
    }

    public void d(String key, boolean value) {
        values.setProperty(key, Boolean.toString(value));
    }

    public void flush() {
        file.getParentFile().mkdirs();
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Can not write preferences " + file, e);
        }
    }
}
