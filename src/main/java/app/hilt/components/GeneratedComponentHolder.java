package app.hilt.components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the activities and fragments that build their own component through Hilt's
 * component managers; {@link #generatedComponent()} hands that component out, so Hilt's managers
 * and {@code EntryPoints} can reach it.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
