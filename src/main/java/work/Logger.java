/*
 * Provides a process-wide logger: get() lazily installs a LogcatLogger at DEBUG level unless
 * instance was already assigned, and LogcatLogger forwards each call to android.util.Log only when
 * its level allows it.
 */
package work;

import android.util.Log;

public abstract class Logger {
    public static final Object LOCK = new Object();
    public static volatile Logger instance = null;

    public static Logger get() {
        // Every call takes the lock, so the default is created at most once even under concurrent
        // first calls.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LogcatLogger(Log.DEBUG);
            }
            return instance;
        }
    }

    public abstract void debug(String tag, String message);
    public abstract void error(String tag, String message);
    public abstract void error(String tag, String message, Throwable error);
    public abstract void info(String tag, String message);
    public abstract void warning(String tag, String message);

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it.
    public static String tagWithPrefix(String tag) {
        String tagPrefix = "WM-";
        StringBuilder builder = new StringBuilder(23);
        builder.append(tagPrefix);
        // Tags of 20 characters or more are cut to 20, so the result is at most 23 characters; for
        // example "InputMerger" becomes "WM-InputMerger".
        builder.append(tag.length() >= 20 ? tag.substring(0, 20) : tag);
        return builder.toString();
    }

    public static final class LogcatLogger extends Logger {
        public final int level;

        @Override
        public final void debug(String tag, String message) {
            // Log.DEBUG is below INFO, WARN and ERROR, so the default DEBUG level lets all five
            // methods log, while a level of WARN would drop debug and info.
            if (level <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public final void error(String tag, String message) {
            if (level <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public final void error(String tag, String message, Throwable error) {
            if (level <= Log.ERROR) {
                Log.e(tag, message, error);
            }
        }

        @Override
        public final void info(String tag, String message) {
            if (level <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public final void warning(String tag, String message) {
            if (level <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        public LogcatLogger(int level) {
            this.level = level;
        }
    }

}
