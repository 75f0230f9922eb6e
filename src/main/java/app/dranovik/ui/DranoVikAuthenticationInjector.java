/*
 * Component entry point whose inject method takes no arguments and returns nothing.
 */
package app.dranovik.ui;

public interface DranoVikAuthenticationInjector
{
    void inject();
}
