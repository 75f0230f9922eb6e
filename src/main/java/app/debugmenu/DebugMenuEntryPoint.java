package app.debugmenu;

// Injects the members of the debug activity.
public interface DebugMenuEntryPoint {
    /**
     * Called at most once per activity instance, guarded by the activity's injected flag.
     */
    void inject();
}
