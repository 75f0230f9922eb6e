/*
 * Declares the views of the drawer screen for data binding: seven DrawerPrimaryItemBinding rows
 * for the included items, plus text, image, button and container views. A subclass finds the views
 * and hands them to the constructor, which only stores each one in its final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Each DrawerPrimaryItemBinding field is the binding of one included row, with its own views
     * and pending-binding state.
     */
    public final DrawerPrimaryItemBinding accountItem;
    public final TextView debugText;
    public final FloatingActionButton drawerButton;
    public final DrawerPrimaryItemBinding tripsItem;
    public final ImageView navigationBackgroundPattern;
    public final LinearLayout primaryOptionsLayout;
    public final ConstraintLayout drawerButtonContainer;
    /**
     * viewProfileText is filled from the view with id viewProfile in the implementing class.
     */
    public final TextView viewProfileText;
    public final ImageView profileIndicator;
    public final DrawerLayout drawerLayout;
    public final DrawerPrimaryItemBinding mapItem;
    public final ImageView drawerButtonIndicator;
    public final DrawerPrimaryItemBinding logoutItem;
    /**
     * legalText and debugText come from the views with ids legal and debug in the implementation.
     */
    public final TextView legalText;
    public final ConstraintLayout profileContainer;
    public final LinearLayout secondaryOptionsLayout;
    public final DrawerPrimaryItemBinding paymentItem;
    public final DrawerPrimaryItemBinding helpItem;
    public final TextView userGreeting;
    public final DrawerPrimaryItemBinding settingsItem;

    /**
     * The parameters follow a different order from the fields: drawerLayout comes third, and the
     * last two are userGreeting then viewProfileText. A subclass must pass the views in exactly
     * this order, since several share a type and a swap would still compile.
     */
    public DrawerLayoutBinding(final Object bindingComponent, final View root,
                      final DrawerPrimaryItemBinding accountItem,
                      final TextView debugText,
                      final DrawerLayout drawerLayout,
                      final FloatingActionButton drawerButton,
                      final ConstraintLayout drawerButtonContainer,
                      final ImageView drawerButtonIndicator,
                      final DrawerPrimaryItemBinding tripsItem,
                      final TextView legalText,
                      final DrawerPrimaryItemBinding mapItem,
                      final ImageView navigationBackgroundPattern,
                      final LinearLayout primaryOptionsLayout,
                      final LinearLayout secondaryOptionsLayout,
                      final DrawerPrimaryItemBinding paymentItem,
                      final DrawerPrimaryItemBinding helpItem,
                      final ConstraintLayout profileContainer,
                      final ImageView profileIndicator,
                      final DrawerPrimaryItemBinding settingsItem,
                      final DrawerPrimaryItemBinding logoutItem,
                      final TextView userGreeting,
                      final TextView viewProfileText) {
        // The third argument tells ViewDataBinding how many local fields to observe; 7 matches the
        // seven included rows, which the subclass handles under ids 0 to 6.
        super(bindingComponent, root, 7);
        this.accountItem = accountItem;
        this.debugText = debugText;
        this.drawerButton = drawerButton;
        this.tripsItem = tripsItem;
        this.navigationBackgroundPattern = navigationBackgroundPattern;
        this.primaryOptionsLayout = primaryOptionsLayout;
        this.drawerButtonContainer = drawerButtonContainer;
        this.viewProfileText = viewProfileText;
        this.profileIndicator = profileIndicator;
        this.drawerLayout = drawerLayout;
        this.mapItem = mapItem;
        this.drawerButtonIndicator = drawerButtonIndicator;
        this.logoutItem = logoutItem;
        this.legalText = legalText;
        this.profileContainer = profileContainer;
        this.secondaryOptionsLayout = secondaryOptionsLayout;
        this.paymentItem = paymentItem;
        this.helpItem = helpItem;
        this.userGreeting = userGreeting;
        this.settingsItem = settingsItem;
    }
}
