/*
 * Typed view references for the emo_illustration_dialog layout, created through Android data
 * binding. The static inflate overloads inflate that layout via ViewDataBinding.inflateInternal
 * with the default binding component, and bind wraps a view already inflated from it; each path
 * ends in the protected constructor filling the final fields. Unlike the input dialog's binding,
 * the positive action is reached through a FrameLayout container rather than a button field.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.jallalio.neptune.R;

/**
 * Data binding of {@code res/layout/emo_illustration_dialog.xml}: an illustration above title, description and the button row.
 */
public abstract class EmoIllustrationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView illustration;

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

  /**
   * Every field is assigned once here and never changes; _localFieldCount is handed to the base
   * class unchanged.
   */
  protected EmoIllustrationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView illustration, TextView title, TextView description, ConstraintLayout buttonsContainer, Button negativeButton, FrameLayout positiveButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.illustration = illustration;
    this.title = title;
    this.description = description;
    this.buttonsContainer = buttonsContainer;
    this.negativeButton = negativeButton;
    this.positiveButtonContainer = positiveButtonContainer;
  }

  @NonNull
  public static EmoIllustrationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EmoIllustrationDialogBinding>inflateInternal(inflater, R.layout.emo_illustration_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoIllustrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToRoot false, so the caller
    // must add the returned root view to a parent itself.
    return ViewDataBinding.<EmoIllustrationDialogBinding>inflateInternal(inflater, R.layout.emo_illustration_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmoIllustrationDialogBinding bind(@NonNull View view) {
    return (EmoIllustrationDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emo_illustration_dialog);
  }
}
