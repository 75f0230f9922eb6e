/*
 * Holds typed references to the emo_dialog layout's views and creates the binding through the data
 * binding runtime. The static inflate and bind methods pass the layout id and the default binding
 * component to ViewDataBinding, which makes the concrete binding for that layout. The constructor
 * only stores the views it is given, in the same order as the fields.
 */
package io.jallalio.neptune.core.design.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;

/**
 * Data binding of {@code res/layout/emo_dialog.xml}: title, description and the button row.
 */
public abstract class EmoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final FrameLayout positiveButtonContainer;

  protected EmoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView description, ConstraintLayout buttonsContainer, Button negativeButton, FrameLayout positiveButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.buttonsContainer = buttonsContainer;
    this.negativeButton = negativeButton;
    this.positiveButtonContainer = positiveButtonContainer;
  }

  @NonNull
  public static EmoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, and the caller adds the view itself.
    return ViewDataBinding.<EmoDialogBinding>inflateInternal(inflater, R.layout.emo_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<EmoDialogBinding>inflateInternal(inflater, R.layout.emo_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmoDialogBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from emo_dialog instead of inflating a new one. The
    // layout id passed here picks the binding that is created, and the cast depends on it.
    return (EmoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emo_dialog);
  }
}
