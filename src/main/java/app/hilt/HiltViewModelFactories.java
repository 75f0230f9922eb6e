/*
 * Builds a HiltViewModelFactory for an activity or a fragment from the ViewModelEntries that the
 * host's entry point returns. Each method casts the result of m9_2.b for the host to the matching
 * entry-point interface. It then reads that interface's keys and factory and wraps the given
 * delegate, so class names outside the keys still reach the delegate.
 */
package app.hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import app.di.ReceiverDependencies;

import com.google.android.gms.internal.measurement.m9_2;

import java.util.Set;

import inject.DependencyHolder;

import config.CacheConfigs;

public final class HiltViewModelFactories {

    public static HiltViewModelFactory createForActivity(ComponentActivity activity, w0_2.b_2 delegate) {
        ViewModelEntries entries = ((ActivityEntryPoint) m9_2.b(ActivityEntryPoint.class, activity)).getEntries();
        // Calling getClass on entries and on delegate throws NullPointerException when either is
        // null, so the factory is never built with a missing part.
        entries.getClass();
        delegate.getClass();
        return new HiltViewModelFactory(entries.keys, delegate, entries.factory);
    }

    public static HiltViewModelFactory createForFragment(Fragment fragment, w0_2.b_2 delegate) {
        ViewModelEntries entries = ((FragmentEntryPoint) m9_2.b(FragmentEntryPoint.class, fragment)).getEntries();
        entries.getClass();
        delegate.getClass();
        return new HiltViewModelFactory(entries.keys, delegate, entries.factory);
    }

    public interface ActivityEntryPoint {
        ViewModelEntries getEntries();
    }

    public interface FragmentEntryPoint {
        ViewModelEntries getEntries();
    }

    /**
     * The class names of the injectable view models together with the dependencies used to create them.
     */
    public static final class ViewModelEntries {
        public final Set<String> keys;
        public final DependencyHolder factory;

        public ViewModelEntries(CacheConfigs keys, ReceiverDependencies factory) {
            this.keys = keys;
            this.factory = factory;
        }
    }
}
