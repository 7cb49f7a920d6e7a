package app.config2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Bank SDK settings (appKey, bPublicUrl, bPublicKey, sPublicUrl, sPublicKey, face_key), read
 * from the classpath resource /app/config2/config.properties. The file ships with empty values;
 * fill them in for a real deployment.
 */
public class ConfigKeys {

    /**
     * Loaded once per process and kept; null until the first lookup.
     */
    private static final String RESOURCE = "/app/config2/config.properties";

    private static Properties values;

    /**
     * The value for the key, trimmed; "" when the key or the file is missing.
     */
    public static String getConfigValue(String key) {
        if (key == null) {
            return "";
        }
        String value = load().getProperty(key);
        return value == null ? "" : value.trim();
    }

    /**
     * Synchronized, so concurrent first lookups read the resource only once and all get the same
     * Properties.
     */
    private static synchronized Properties load() {
        if (values == null) {
            Properties properties = new Properties();
            try (InputStream in = ConfigKeys.class.getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    // Read as UTF-8 so non-ASCII values survive; Properties.load(InputStream)
                    // would assume ISO-8859-1.
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        properties.load(reader);
                    }
                }
            } catch (IOException e) {
                // Unreadable settings count as missing; every key then reads "".
                properties.clear();
            }
            // A missing or unreadable file is cached too and is never retried.
            values = properties;
        }
        return values;
    }
}
