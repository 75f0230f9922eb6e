/*
 * Holds a request's URL, HTTP method, payload and headers in final fields; its Builder either
 * starts from an existing request or from POST, takes changes through chained setters, and build
 * passes the current four values to the constructor.
 */
package net.jalvovia;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import timestamp.TimestampProvider;
import uuid.UuidProvider;

/**
 * One request of the marketing SDK: where it goes, how, with which headers and JSON payload.
 * Instances are immutable; {@link Builder} makes a changed copy.
 */
public class RequestModel {
    private final URL url;
    private final HttpMethod method;
    private final Map<String, Object> payload;
    private final Map<String, String> headers;

    public RequestModel(URL url, HttpMethod method, Map<String, Object> payload, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.payload = payload;
        this.headers = headers;
    }

    public URL getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {
        /**
         * Protected, so a subclass builder such as ExtendedRequestModel's can pass them to its own
         * constructor in build.
         */
        protected URL url;
        protected HttpMethod method;
        protected Map<String, Object> payload;
        protected Map<String, String> headers;

        /**
         * Copies references only, so the new builder shares the source request's payload and
         * headers maps.
         */
        public Builder(RequestModel requestModel) {
            url = requestModel.url;
            method = requestModel.method;
            payload = requestModel.payload;
            headers = requestModel.headers;
        }

        /** A new request; the SDK's clock and id source stamp it (no field here reads them). */
        public Builder(TimestampProvider timestampProvider, UuidProvider uuidProvider) {
            // Only the method gets a default; url, payload and headers stay null until set, and
            // build does not check them.
            method = HttpMethod.POST;
        }

        public Builder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                // A malformed URL is rethrown unchecked, so chained calls need no try block.
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder payload(Map<String, ?> payload) {
            // The cast only relabels the value type; the caller's map itself is kept.
            this.payload = (Map<String, Object>) payload;
            return this;
        }

        public RequestModel build() {
            return new RequestModel(url, method, payload, headers);
        }
    }
}
