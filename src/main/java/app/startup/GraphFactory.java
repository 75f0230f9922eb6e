/*
 * Static provider that calls getClass() on the module, so a null one throws, and returns a new
 * InMemoryLogCache on each call.
 */
package app.startup;

import di.DiModule;
import remotelogging.InMemoryLogCache;

public final class GraphFactory implements DiModule {
    public static InMemoryLogCache create(RemoteLoggingModule actionHandler) {
        actionHandler.getClass();
        return new InMemoryLogCache();
    }
}
