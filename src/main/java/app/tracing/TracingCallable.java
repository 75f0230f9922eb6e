package app.tracing;

import android.os.Trace;

import app.components.ComponentContainer;
import app.components.ComponentDefinition;
import app.components.ComponentFactory;

/**
 * Creates a component through the wrapped definition's factory inside a trace section named after it.
 */
public final class TracingCallable implements ComponentFactory {
    /**
     * Used as the trace section name.
     */
    public final String tag;
    public final ComponentDefinition delegate;

    public TracingCallable(String tag, ComponentDefinition delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public final Object call(ComponentContainer container) {
        // endSection sits in finally, so the section is closed even when the factory throws.
        try {
            Trace.beginSection(tag);
            return delegate.factory.call(container);
        } finally {
            Trace.endSection();
        }
    }
}
