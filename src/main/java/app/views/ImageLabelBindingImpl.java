/*
 * Concrete binding for the image-with-labels layout. Each typed setter stores its value in the
 * inherited field, sets its own bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then reads and clears the flags in one step and updates only the views whose
 * bits are set. invalidateAll sets the full-rebind bit, which every branch of executeBindings
 * tests, so the call in the constructor makes the first pass fill all three views.
 */
package app.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import io.jallalio.neptune.R;

/**
 * An image with label
 *
 * Set [label], [image], and [subLabel]
 */
public final class ImageLabelBindingImpl extends ImageLabelBinding {
  // Bits: 1 label, 2 sub label, 4 image, 8 full rebind
  public long mDirtyFlags = -1L;

  public ImageLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, mapBindings fills the four slots from the layout's binding markers, and the
    // casts below fix them: slot 0 is the container, 1 the image, 2 the label and 3 the sub label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[3],
        (ShapeableImageView) bindings[1],
        (LinearLayout) bindings[0],
        (TextView) bindings[2]);
    // Clears the marker tags that mapBindings used to find each view.
    this.subLabelView.setTag(null);
    this.imageView.setTag(null);
    this.containerView.setTag(null);
    this.labelView.setTag(null);
    // Storing the binding on the root lets DataBindingUtil.getBinding find it again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted here. Values must go through the typed setters, because this
    // method stores nothing and returns false.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags = mDirtyFlags | 0x1L;
    }
    // Notifies property-change listeners with id 14. The view itself changes only when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void setSubLabel(@Nullable String subLabel) {
    this.subLabel = subLabel;
    synchronized(this) {
      mDirtyFlags = mDirtyFlags | 0x2L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setImage(@Nullable Drawable image) {
    this.image = image;
    synchronized(this) {
      mDirtyFlags = mDirtyFlags | 0x4L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under one lock means a bit set by a setter after this
      // snapshot stays set for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence label = this.label;
    java.lang.CharSequence subLabel = this.subLabel;
    android.graphics.drawable.Drawable image = this.image;

    // 0xa is the sub label bit (2) plus the full-rebind bit (8). For example, after only setLabel
    // the flags are 1, so 1 & 0xa and 1 & 0xc are 0, and only the label branch (1 & 0x9 = 1) runs.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.subLabelView, subLabel);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // A null image clears the drawable shown by the image view.
      this.imageView.setImageDrawable(image);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
}
