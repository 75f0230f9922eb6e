/*
 * Cast target for the generated component; BaseDrawerFragment uses it on attach to inject a
 * DrawerFragment.
 */
package app.navigation.drawer;

import androidx.annotation.NonNull;

import io.jallalio.neptune.scene.navigation.DrawerFragment;

public interface DrawerFragmentInjector {
    void injectDrawerFragment(@NonNull DrawerFragment fragment);
}
