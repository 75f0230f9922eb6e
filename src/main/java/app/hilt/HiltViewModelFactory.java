/*
 * Routes view model creation by class name: names held in classNames go to an inner saved-state
 * factory, and every other class goes unchanged to the delegate. For each call, the inner factory
 * builds a ViewModelFactory2 from the singleton and retained components in the
 * ReceiverDependencies plus the saved-state handle. It asks that for a provider keyed by class
 * name and registers a Closeable on the new model that runs a fresh MainThreadDispatcher's
 * notifyCleared. Both a and b apply the same name test, so they agree on which factory serves a
 * class.
 */
package app.hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.w0_2;

import app.di.ReceiverDependencies;
import app.di.ViewModelFactory2;
import app.viewmodel2.MutableExtras;

import com.google.android.gms.internal.measurement.m9_2;

import java.io.Closeable;
import java.util.LinkedHashSet;
import java.util.Set;

import inject.DependencyHolder;

import config.BookingStatusResolver;
import config.CacheConfigs;

import providers.DiModule;

import messages.ErrorMessages;

/**
 * Factory for view models. Classes whose names are in {@code classNames} are created by a
 * {@link HiltSavedStateFactory}; all other classes are handed to the delegate factory.
 */
public final class HiltViewModelFactory implements w0_2.b_2 {

    public final Set<String> classNames;
    public final HiltSavedStateFactory savedStateFactory;
    public final w0_2.b_2 delegate;

    public HiltViewModelFactory(Set<String> classNames, w0_2.b_2 delegate, DependencyHolder factory) {
        this.classNames = classNames;
        this.delegate = delegate;
        // The inner factory is created once per outer factory and keeps the dependencies for every
        // later lookup.
        this.savedStateFactory = new HiltSavedStateFactory(factory);
    }

    /**
     * Creates a {@link HiltViewModelFactory} from the class names and dependencies provided by the
     * entry point of the given activity.
     */
    public static HiltViewModelFactory create(ComponentActivity activity, w0_2.b_2 delegate) {
        FactoryComponent component = (FactoryComponent) m9_2.b(FactoryComponent.class, activity);
        return new HiltViewModelFactory(component.getClassNames(), delegate, component.getViewModelFactory());
    }

    @Override
    public <T extends t0_2> T a(Class<T> modelClass) {
        String key = modelClass.getName();
        // Lookup uses the binary name from getName, so a nested class such as Outer$Inner must be
        // stored in that form.
        if (classNames.contains(key)) {
            return savedStateFactory.a(modelClass);
        } else {
            return delegate.a(modelClass);
        }
    }

    @Override
    public t0_2 b(Class modelClass, MutableExtras extras) {
        String key = modelClass.getName();
        if (classNames.contains(key)) {
            return savedStateFactory.b(modelClass, extras);
        } else {
            return delegate.b(modelClass, extras);
        }
    }

    /**
     * An interface for getting the view model class names and the dependencies to create them.
     */
    public interface FactoryComponent {
        /**
         * Returns the names of the view model classes this factory creates.
         */
        CacheConfigs getClassNames();

        ReceiverDependencies getViewModelFactory();
    }

    public interface ViewModelComponentProvider {
        BookingStatusResolver getBuilder();
    }

    public final class HiltSavedStateFactory extends androidx.lifecycle.a_2 {

        public final DependencyHolder dependencies;

        public HiltSavedStateFactory(DependencyHolder factory) {
            dependencies = factory;
        }

        @Override
        public final <T extends t0_2> T d(String s, Class<T> aClass, i0_2 handle) {
            MainThreadDispatcher mainNotifier = new MainThreadDispatcher();
            // The holder is cast to ReceiverDependencies, so any other DependencyHolder fails here
            // with ClassCastException. The getClass calls that follow throw NullPointerException
            // on a null holder or handle.
            ReceiverDependencies receiverDependencies = (ReceiverDependencies) dependencies;
            receiverDependencies.getClass();
            handle.getClass();
            receiverDependencies.getClass();
            receiverDependencies.getClass();
            DiModule provider = (DiModule) ((ViewModelComponentProvider) m9_2.b(ViewModelComponentProvider.class,
                    new ViewModelFactory2(receiverDependencies.singletonComponent,
                            receiverDependencies.retainedComponent, handle)))
                    .getBuilder().get(aClass.getName());
            // A null provider means the class name has no entry in the map, which ends in an
            // IllegalStateException that names the class.
            if (provider != null) {
                T t = (T) provider.get();
                Closeable listener = mainNotifier::notifyCleared;

                // The closeable is registered only when the model's b_5 set exists, and under that
                // set's lock; when b_5 is null, notifyCleared is not hooked to this model.
                LinkedHashSet<Closeable> closeables = t.b_5;
                if (closeables != null) {
                    synchronized (closeables) {
                        t.b_5.add(listener);
                    }
                }
                return t;
            } else {
                throw new IllegalStateException(ErrorMessages.withClassName(aClass,
                        new StringBuilder("Expected the @HiltViewModel-annotated class '"),
                        "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
            }
        }
    }
}
