/*
 * Opens a GET connection to the URL and returns it wrapped in HttpConnectionResponse; the caller
 * closes that wrapper to disconnect. Bad URLs or connection failures throw IOException.
 */
package network.cache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {
    final static public HttpConnectionResponse fetch(String url) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpConnectionResponse(connection);

    }

}
