/*
 * Declares the binding for a layout with an image, a label and a sub label. It keeps the bound
 * views and the values to show, and leaves the three setters abstract so the concrete binding can
 * record each change and push it onto the views on the next rebind.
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

/**
 * An image with label
 *
 * Set [label], [image], and [subLabel]
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setLabel; it reaches labelView only when executeBindings runs.
   */
  public CharSequence label;

  public CharSequence subLabel;

  public Drawable image;

  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView labelView;

  /**
   * Passing 0 tells ViewDataBinding that this binding observes no local fields.
   */
  public ImageLabelBinding(Object _bindingComponent, View _root, TextView subLabelView,
      ShapeableImageView imageView, LinearLayout containerView, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.subLabelView = subLabelView;
    this.imageView = imageView;
    this.containerView = containerView;
    this.labelView = labelView;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setSubLabel(@Nullable String subLabel);

  public abstract void setImage(@Nullable Drawable image);
}
