package net.jalvovia;

import java.net.URL;
import java.util.Map;

/**
 * A request model subtype; its {@link Builder} keeps the subtype when headers or payload change.
 */
public class ExtendedRequestModel extends RequestModel {

    public ExtendedRequestModel(URL url, HttpMethod method, Map<String, Object> payload, Map<String, String> headers) {
        super(url, method, payload, headers);
    }

    public static class Builder extends RequestModel.Builder {
        public Builder(ExtendedRequestModel requestModel) {
            super(requestModel);
        }

        @Override
        public ExtendedRequestModel build() {
            return new ExtendedRequestModel(url, method, payload, headers);
        }
    }
}
