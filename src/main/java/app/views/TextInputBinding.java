/*
 * Declares the binding for a Material text input layout that wraps an edit text. Both views are
 * held as non-null final fields so callers can reach them directly.
 */
package app.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A [TextInputLayout] holding a [TextInputEditText]
 */
public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  public TextInputBinding(Object _bindingComponent, View _root, TextInputEditText inputEdit,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, 0);
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
  }
}
