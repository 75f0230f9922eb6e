/*
 * Finds every view of the drawer layout by id once, when the binding is built, and keeps the views
 * in final fields. Each side-menu entry is wrapped in its own PrimaryItemBindingImpl around the
 * view found under that entry's id. The root view is the DrawerLayout itself, so the constructor
 * casts the root and getRoot returns that same object. No inflating happens here: bind expects a
 * view tree that is already built.
 */
package io.jallalio.neptune.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding2.DrawerPrimaryItemBinding;
import app.ui.binding2.PrimaryItemBindingImpl;
import io.jallalio.neptune.R;

/**
 * View binding of {@code res/layout/drawer_fragment.xml}: the drawer, its menu button and the side
 * menu's entries (each an included {@code drawer_primary_item_layout}).
 */
public final class DrawerFragmentBinding implements ViewBinding {

    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final FrameLayout drawerButtonContainer;
    @NonNull public final FloatingActionButton drawerButton;
    @NonNull public final ImageView drawerButtonIndicator;
    @NonNull public final ScrollView navigationScrollContainer;
    @NonNull public final ImageView navigationBackgroundPattern;
    @NonNull public final LinearLayout profileContainer;
    @NonNull public final TextView userGreeting;
    @NonNull public final TextView viewProfileText;
    @NonNull public final ImageView profileIndicator;
    @NonNull public final DrawerPrimaryItemBinding settingsItem;
    @NonNull public final DrawerPrimaryItemBinding loyalty;
    @NonNull public final DrawerPrimaryItemBinding zenvoMex;
    @NonNull public final DrawerPrimaryItemBinding coupons;
    @NonNull public final DrawerPrimaryItemBinding paymentData;
    @NonNull public final DrawerPrimaryItemBinding tripHistory;
    @NonNull public final DrawerPrimaryItemBinding help;
    @NonNull public final TextView legalText;
    @NonNull public final TextView debug;

    private DrawerFragmentBinding(@NonNull View root) {
        // The cast throws ClassCastException if the layout's root is anything other than a
        // DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        // findViewById searches the whole tree below root and returns the first view with a
        // matching id.
        drawerButtonContainer = root.findViewById(R.id.drawerButtonContainer);
        drawerButton = root.findViewById(R.id.drawerButton);
        drawerButtonIndicator = root.findViewById(R.id.drawerButtonIndicator);
        navigationScrollContainer = root.findViewById(R.id.navigationScrollContainer);
        navigationBackgroundPattern = root.findViewById(R.id.navigationBackgroundPattern);
        profileContainer = root.findViewById(R.id.profileContainer);
        userGreeting = root.findViewById(R.id.userGreeting);
        viewProfileText = root.findViewById(R.id.viewProfileText);
        profileIndicator = root.findViewById(R.id.profileIndicator);
        // Each of the seven entries gets a separate binding object from the shared item helper,
        // built over the view found under that entry's id.
        settingsItem = item(root, R.id.settingsItem);
        loyalty = item(root, R.id.loyalty);
        zenvoMex = item(root, R.id.zenvoMex);
        coupons = item(root, R.id.coupons);
        paymentData = item(root, R.id.paymentData);
        tripHistory = item(root, R.id.tripHistory);
        help = item(root, R.id.help);
        legalText = root.findViewById(R.id.legalText);
        debug = root.findViewById(R.id.debug);
    }

    private static DrawerPrimaryItemBinding item(View root, int id) {
        // Builds a new binding around the view found under id, with null as its first argument.
        // Each call makes a fresh object.
        return new PrimaryItemBindingImpl(null, root.findViewById(id));
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static DrawerFragmentBinding bind(@NonNull View rootView) {
        // Does no checking. Every call builds a new binding and repeats all the lookups on
        // rootView.
        return new DrawerFragmentBinding(rootView);
    }
}
