/*
 * Logging contract covering exceptions, debug, trace, localized, info, error and warning messages,
 * along with flush and an enabled check.
 */
package app.logging2;

import java.util.ResourceBundle;

public interface Logger {
    void logException(String causedByMethod, Object[] message, Exception e);
    void flush();
    void debug(String className, Object[] arguments);
    void trace(String className, String methodName, String filePath, Object[] arguments);
    void logLocalized(ResourceBundle bundle, String s);
    boolean isEnabled();
    void info(String stringBuilder);
    void error(String className, String methodName, String filePath, Object[] arguments, Throwable t);
    void warn(String className, String methodName, String filePath);
}
