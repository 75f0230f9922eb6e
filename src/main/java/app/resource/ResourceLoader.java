/*
 * Opens a classpath resource relative to ResourceLoader's class and logs a warning when it is
 * missing.
 */
package app.resource;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import resource.ResourceStreamProvider;

public final class ResourceLoader implements ResourceStreamProvider {
    public static final Logger logger = Logger.getLogger(ResourceLoader.class.getName());

    @Override
    public final InputStream openResource(String str) {
        InputStream is = ResourceLoader.class.getResourceAsStream(str);
        // A missing resource still returns null after the warning, so callers must check the
        // stream before using it.
        if (is == null) {
            logger.log(Level.WARNING, String.format("File %s not found", str));
        }
        return is;
    }
}
