package app.navigation.drawer;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding2.DrawerLayoutBinding;

/**
 * A view on click action class to equip the drawer with interaction functionality.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final DrawerLayoutBinding drawer;

    /**
     * @param drawer {@link DrawerLayoutBinding} holding the drawer layout.
     */
    public DrawerClickListener(@NonNull DrawerLayoutBinding drawer) {
        this.drawer = drawer;
    }

    /**
     * Any click, from any view, calls q() on the drawer layout. The clicked view itself is not
     * used.
     */
    @Override
    public final void onClick(@NonNull View v) {
        drawer.drawerLayout.q();
    }
}
