/*
 * Runnable that reports a button press on a push message: run puts the button id, a fixed origin
 * of "button" and the session id into a map and passes it to the event service as the internal
 * custom event "push:click", with null as the third argument.
 */
package app.background;

import validation.Assert;

import event.EventServiceInternal;

import java.util.HashMap;

public final class PushClickTask implements Runnable {

    public final EventServiceInternal eventService;
    public final String buttonId;
    public final String sessionId;

    public PushClickTask(EventServiceInternal eventService, String buttonId, String sessionId) {
        // Only the service is checked; buttonId and sessionId may be null and then go into the map
        // as null values.
        Assert.notNull(eventService, "EventServiceInternal must not be null!");

        this.eventService = eventService;
        this.buttonId = buttonId;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("button_id", buttonId);
        attributes.put("origin", "button");
        attributes.put("sid", sessionId);
        eventService.trackInternalCustomEvent(
                "push:click",
                attributes,
                null);
    }
}
