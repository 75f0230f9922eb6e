/*
 * Implemented by the generated component. ComponentFragment casts to it and calls injectScene
 * once, on first attach.
 */
package app.hilt.scene;

public interface SceneInjector {
    void injectScene();
}
