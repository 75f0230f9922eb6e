/*
 * Typed view references for the emo_input_dialog layout: title, the design system TextInput, the
 * button row and both action buttons. The inflate overloads and bind all use the default binding
 * component and that same layout resource, and every path ends in the protected constructor
 * assigning the final fields once.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.textfield.TextInput;

/**
 * Data binding of {@code res/layout/emo_input_dialog.xml} (EmoInputDialogBindingImpl): title, a text input and the button row.
 */
public abstract class SyreNoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextInput textInput;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  protected SyreNoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextInput textInput, ConstraintLayout buttonsContainer, Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.textInput = textInput;
    this.buttonsContainer = buttonsContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static SyreNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated views are added to it, otherwise root
    // only serves as the parent for layout parameters.
    return ViewDataBinding.<SyreNoDialogBinding>inflateInternal(inflater, R.layout.emo_input_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyreNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SyreNoDialogBinding>inflateInternal(inflater, R.layout.emo_input_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SyreNoDialogBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from emo_input_dialog; bind is given that
    // layout id together with the default component.
    return (SyreNoDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emo_input_dialog);
  }
}
