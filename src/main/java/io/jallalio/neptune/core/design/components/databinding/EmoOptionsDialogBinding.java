/*
 * Holds typed references to the emo_options_dialog layout's views: two texts, the options
 * RecyclerView and the dismiss button. The static methods hand the layout id and the default
 * binding component to ViewDataBinding, which creates the concrete binding. The constructor only
 * stores what it is passed.
 */
package io.jallalio.neptune.core.design.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.jallalio.neptune.R;

/**
 * Data binding of {@code res/layout/emo_options_dialog.xml}: title, description, the options list and the dismiss button.
 */
public abstract class EmoOptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final Button dismissButton;

  protected EmoOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView description, RecyclerView optionsList, Button dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.optionsList = optionsList;
    this.dismissButton = dismissButton;
  }

  @NonNull
  public static EmoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout params
    // from it.
    return ViewDataBinding.<EmoOptionsDialogBinding>inflateInternal(inflater, R.layout.emo_options_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and does not attach, so the caller places the
    // returned root.
    return ViewDataBinding.<EmoOptionsDialogBinding>inflateInternal(inflater, R.layout.emo_options_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmoOptionsDialogBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from emo_options_dialog. The cast holds because the binding
    // is looked up by this same layout id.
    return (EmoOptionsDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emo_options_dialog);
  }
}
