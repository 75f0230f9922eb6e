/*
 * Rewrites a registrar's component list so that creating each named component is traced. It
 * returns a new list in the registrar's order. Each named component is replaced by a copy whose
 * factory is a TracingCallable labeled with that name, and unnamed ones are kept as they are.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import app.components.ComponentDefinition;
import app.components.ComponentProcessor;

public final class TracingComponentRegistrar implements ComponentProcessor {

    @Override
    public final List<ComponentDefinition<?>> process(ComponentRegistrar componentRegistrar) {
        List<ComponentDefinition<?>> definitions = new ArrayList<>();
        for (ComponentDefinition component : componentRegistrar.getComponents()) {
            ComponentDefinition definition = component;
            String name = component.name;
            // A component without a name has no label for a trace section, so it passes through
            // unwrapped.
            if (name != null) {
                // Same definition, but its factory is wrapped so that creation is traced.
                TracingCallable tracingFactory = new TracingCallable(name, component);
                // Every other field is copied unchanged, so only the creation path differs from
                // the registrar's definition.
                definition = new ComponentDefinition<>(name, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, tracingFactory, component.publishedEvents);
            }
            definitions.add(definition);
        }
        return definitions;
    }
}
