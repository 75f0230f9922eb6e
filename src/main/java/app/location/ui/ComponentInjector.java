/*
 * No-argument injection hook that a fragment base calls on its generated component.
 */
package app.location.ui;

public interface ComponentInjector {
    void inject();
}
