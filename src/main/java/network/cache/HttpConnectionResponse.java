/*
 * Wraps an opened HttpURLConnection so callers can get readable error text and disconnect through
 * Closeable. readErrorMessage returns null for a 2xx status. Otherwise it builds a line naming the
 * URL and status, then appends the error stream's lines. close disconnects the connection.
 */
package network.cache;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpConnectionResponse implements Closeable {

    public final HttpURLConnection connection;

    public HttpConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }


    @Nullable
    public final String readErrorMessage() {
        if (!isSuccessful()) {
            String errorBody;
            BufferedReader reader;
            try {
                // Produces, for example, "Unable to fetch <url>. Failed with 404" plus a newline;
                // each body line is then appended with its own newline.
                errorBody = "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n";
                InputStream errorStream = connection.getErrorStream();
                // With no error body, only the status line is returned.
                if (errorStream == null) {
                    return errorBody;
                }
                reader = new BufferedReader(new InputStreamReader(errorStream));
            } catch (IOException e) {
                Logger.error(e, "get error failed ");
                // On an I/O failure the exception's message is returned in place of the body, and
                // that message can be null.
                return e.getMessage();
            }
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } catch (IOException e) {
                Logger.error(e, "get error failed ");
                return e.getMessage();
            } finally {
                try {
                    // Errors while closing are swallowed, so they do not replace the text already
                    // read.
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            errorBody += sb.toString();
            return errorBody;
        }
        return null;
    }

    private boolean isSuccessful() {
        try {
            // Integer division maps 200 to 299 onto 2. For example, 304 / 100 = 3 counts as
            // failure, and a status that cannot be read also counts as failure.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

}
