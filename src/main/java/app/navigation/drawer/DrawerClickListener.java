package app.navigation.drawer;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.view.GravityCompat;

import io.jallalio.neptune.databinding.DrawerFragmentBinding;

/**
 * A view on click action class to equip the drawer with interaction functionality.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final DrawerFragmentBinding drawer;

    /**
     * @param drawer {@link DrawerFragmentBinding} holding the drawer layout.
     */
    public DrawerClickListener(@NonNull DrawerFragmentBinding drawer) {
        this.drawer = drawer;
    }

    /**
     * Any click, from any view, opens the drawer at its start edge. The clicked view itself is not
     * used.
     */
    @Override
    public final void onClick(@NonNull View v) {
        drawer.drawerLayout.openDrawer(GravityCompat.START);
    }
}
