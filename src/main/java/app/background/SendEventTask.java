/*
 * Runnable that forwards a named custom event and its string properties to the event service when
 * run, passing null as the third argument. The service and the name are checked non-null at
 * construction; properties may be null and are stored as given.
 */
package app.background;

import validation.Assert;

import event.EventServiceInternal;

import java.util.Map;

public final class SendEventTask implements Runnable {

    public final EventServiceInternal eventService;
    public final String eventName;
    public final Map<String, String> properties;

    public SendEventTask(EventServiceInternal eventService, String eventName, Map<String, String> properties) {
        Assert.notNull(eventService, "EventServiceInternal must not be null!");
        Assert.notNull(eventName, "EventName must not be null!");

        this.eventService = eventService;
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public void run() {
        eventService.trackCustomEvent(eventName, properties, null);
    }

}
