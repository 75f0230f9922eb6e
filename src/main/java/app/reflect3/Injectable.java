package app.reflect3;

/**
 * Single no-argument injection hook, called on an activity's generated component.
 */
public interface Injectable {
    void inject();
}
