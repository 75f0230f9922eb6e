// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served on Maven Central): a received
// message with its data, collapse key and notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Holds a message's data, collapse key and notification part as given, with null data turned into
 * an empty map. The public constructors take plain values, unlike the SDK, which builds messages
 * from a Bundle.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final String collapseKey;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String collapseKey, Notification notification) {
        this.data = data == null ? Collections.emptyMap() : data;
        this.collapseKey = collapseKey;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        public Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
