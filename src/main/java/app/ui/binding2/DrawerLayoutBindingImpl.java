/*
 * Binds the drawer screen layout: static tables tell ViewDataBinding.mapBindings which of 27 slots
 * each view fills, and the constructor casts those slots into the superclass fields. Seven
 * included drawer_primary_item_layout rows fill slots 2 to 8. This binding forwards lifecycle
 * owner, invalidation, execution and pending checks to all seven. dirtyFlags holds one bit per
 * row, set when that row reports a change, and one more bit set by invalidateAll; executeBindings
 * clears them all.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.jallalio.neptune.R;

public final class DrawerLayoutBindingImpl extends DrawerLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();


    static {
        // Slot 1 hosts seven includes of the same row layout, which fill slots 2 to 8 in order.
        // The count of 27 is the total slot count and must match the number passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        INCLUDES.setIncludes(1, new String[]{"drawer_primary_item_layout", "drawer_primary_item_layout", "drawer_primary_item_layout",
                        "drawer_primary_item_layout", "drawer_primary_item_layout", "drawer_primary_item_layout",
                        "drawer_primary_item_layout"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{R.layout.drawer_primary_item_layout, R.layout.drawer_primary_item_layout,
                        R.layout.drawer_primary_item_layout, R.layout.drawer_primary_item_layout,
                        R.layout.drawer_primary_item_layout, R.layout.drawer_primary_item_layout,
                        R.layout.drawer_primary_item_layout});
        // Views found by id take slots 9 to 26; slots 10, 11, 15, 16, 22, 23 and 26 are mapped,
        // but none of them is passed to the superclass.
        VIEW_IDS.put(R.id.drawer, 9);
        VIEW_IDS.put(R.id.content, 10);
        VIEW_IDS.put(R.id.fragment_map, 11);
        VIEW_IDS.put(R.id.drawerButtonContainer, 12);
        VIEW_IDS.put(R.id.drawerButton, 13);
        VIEW_IDS.put(R.id.drawerButtonIndicator, 14);
        VIEW_IDS.put(R.id.fragment_quaraDex, 15);
        VIEW_IDS.put(R.id.navigation, 16);
        VIEW_IDS.put(R.id.navigationBackgroundPattern, 17);
        VIEW_IDS.put(R.id.profileContainer, 18);
        VIEW_IDS.put(R.id.userGreeting, 19);
        VIEW_IDS.put(R.id.viewProfile, 20);
        VIEW_IDS.put(R.id.profileIndicator, 21);
        VIEW_IDS.put(R.id.navigation_customerAndPrimaryOptionsSpacing, 22);
        VIEW_IDS.put(R.id.primaryAndSecondaryOptionsSpacing, 23);
        VIEW_IDS.put(R.id.legal, 24);
        VIEW_IDS.put(R.id.debug, 25);
        VIEW_IDS.put(R.id.lastOptionSpacing, 26);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public DrawerLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private DrawerLayoutBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots go to fields as follows: 0 primaryOptionsLayout, 1 secondaryOptionsLayout, 2
        // settings, 3 map, 4 help, 5 account, 6 payment, 7 logout, 8 trips, 9 drawerLayout and 12
        // to 14 the drawer button views. Slots 17, 18, 19, 20 and 21 hold the pattern, profile
        // container, greeting, view-profile text and profile indicator, and 24 and 25 hold legal
        // and debug.
        super(bindingComponent, root,
                (DrawerPrimaryItemBinding) bindings[5],
                (TextView) bindings[25],
                (DrawerLayout) bindings[9],
                (FloatingActionButton) bindings[13],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[14],
                (DrawerPrimaryItemBinding) bindings[8],
                (TextView) bindings[24],
                (DrawerPrimaryItemBinding) bindings[3],
                (ImageView) bindings[17],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (DrawerPrimaryItemBinding) bindings[6],
                (DrawerPrimaryItemBinding) bindings[4],
                (ConstraintLayout) bindings[18],
                (ImageView) bindings[21],
                (DrawerPrimaryItemBinding) bindings[2],
                (DrawerPrimaryItemBinding) bindings[7],
                (TextView) bindings[19],
                (TextView) bindings[20]);
        // Each row is linked to this binding as its container, so a rebind it requests is driven
        // from here.
        setContainedBinding(accountItem);
        setContainedBinding(tripsItem);
        setContainedBinding(mapItem);
        // These two views carried the tags that mapBindings used to find them, and those tags are
        // cleared now that the slots are filled.
        primaryOptionsLayout.setTag(null);
        secondaryOptionsLayout.setTag(null);
        setContainedBinding(paymentItem);
        setContainedBinding(helpItem);
        setContainedBinding(settingsItem);
        setContainedBinding(logoutItem);
        // Tagging the root with this binding lets the root view be mapped back to it.
        // invalidateAll then marks everything dirty and schedules the first rebind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to all seven rows after the superclass has taken it.
        super.setLifecycleOwner(lifecycleOwner);
        settingsItem.setLifecycleOwner(lifecycleOwner);
        mapItem.setLifecycleOwner(lifecycleOwner);
        helpItem.setLifecycleOwner(lifecycleOwner);
        accountItem.setLifecycleOwner(lifecycleOwner);
        paymentItem.setLifecycleOwner(lifecycleOwner);
        logoutItem.setLifecycleOwner(lifecycleOwner);
        tripsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted: every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the rows run, so a change reported while
            // they execute sets a new bit and is not lost.
            dirtyFlags = 0L;
        }
        settingsItem.executePendingBindings();
        mapItem.executePendingBindings();
        helpItem.executePendingBindings();
        accountItem.executePendingBindings();
        paymentItem.executePendingBindings();
        logoutItem.executePendingBindings();
        tripsItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock; then the rows are checked
            // one by one, and the first pending row ends the search.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(settingsItem.hasPendingBindings()) {
            return true;
        }
        if(mapItem.hasPendingBindings()) {
            return true;
        }
        if(helpItem.hasPendingBindings()) {
            return true;
        }
        if(accountItem.hasPendingBindings()) {
            return true;
        }
        if(paymentItem.hasPendingBindings()) {
            return true;
        }
        if(logoutItem.hasPendingBindings()) {
            return true;
        }
        if(tripsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the bit above the seven row bits, so it marks a full invalidation apart from
            // any row change.
            dirtyFlags = 0x80L;
        }
        settingsItem.invalidateAll();
        mapItem.invalidateAll();
        helpItem.invalidateAll();
        accountItem.invalidateAll();
        paymentItem.invalidateAll();
        logoutItem.invalidateAll();
        tripsItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the row: 0 settings, 1 account, 2 help, 3 map, 4 payment, 5 logout
        // and 6 trips; any other id returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeSettingsItem((DrawerPrimaryItemBinding) object, fieldId);
            case 1 :
                return onChangeAccountItem((DrawerPrimaryItemBinding) object, fieldId);
            case 2 :
                return onChangeHelpItem((DrawerPrimaryItemBinding) object, fieldId);
            case 3 :
                return onChangeMapItem((DrawerPrimaryItemBinding) object, fieldId);
            case 4 :
                return onChangePaymentItem((DrawerPrimaryItemBinding) object, fieldId);
            case 5 :
                return onChangeLogoutItem((DrawerPrimaryItemBinding) object, fieldId);
            case 6 :
                return onChangeTripsItem((DrawerPrimaryItemBinding) object, fieldId);
        }
        return false;
    }

    // A field id of 0 marks a change of the whole included binding.
    private boolean onChangeSettingsItem(DrawerPrimaryItemBinding settingsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Settings uses bit 0x01, and the other rows use 0x02 account, 0x04 help, 0x08
                // map, 0x10 payment, 0x20 logout and 0x40 trips. For example, a help change from a
                // clean state leaves dirtyFlags at 4, so hasPendingBindings turns true.
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountItem(DrawerPrimaryItemBinding accountItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpItem(DrawerPrimaryItemBinding helpItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapItem(DrawerPrimaryItemBinding mapItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentItem(DrawerPrimaryItemBinding paymentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogoutItem(DrawerPrimaryItemBinding logoutItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTripsItem(DrawerPrimaryItemBinding tripsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Trips takes the highest row bit, 0x40, just below the 0x80 bit for full
                // invalidation.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
