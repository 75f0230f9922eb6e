/*
 * Concrete option row binding: each setter stores its value, sets its own dirty bit (title 1,
 * description 2, icon 4), notifies the property id and requests a rebind. executeBindings then
 * updates only the views whose bit or the full-rebind bit 8 is set. setTitle writes the subtitle
 * field, which feeds the title view.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.jallalio.neptune.R;

public final class OptionItemBinding extends OptionItemBaseBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 8.
     */
    public long pendingFlags = -1;

    public static final SparseIntArray viewIdMap;

    public final ImageView iconView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the illustration is mapped by id, into slot 4; slots 0 to 3 hold the container,
        // icon, description and title views.
        sparseIntArray.put(R.id.illustration, 4);
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private OptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.container.setTag(null);
        // The icon view is declared in this class rather than the base class, so it is taken from
        // slot 1 after super returns.
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        CharSequence subtitleText = this.subtitle;
        CharSequence descriptionText = this.description;
        Drawable drawable = this.icon;
        // Each mask pairs a value bit with bit 8: 9 for the title, 12 for the icon and 10 for the
        // description. For example, flags 4 after setIcon alone update only the icon view, while
        // flags 8 after invalidateAll update all three views.
        long subtitleBits = 9L & flags;
        long iconBits = flags & 12L;
        if ((10L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if (iconBits != 0L) {
            this.iconView.setImageDrawable(drawable);
        }
        if (subtitleBits != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending value bits with 8, which every mask in executeBindings covers.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ids 4, 5 and 14 match the ids each setter notifies; any other id returns false.
        if (variableId == 4) {
            setDescription((String) variable);
        } else if (variableId == 5) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (variableId == 14) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
