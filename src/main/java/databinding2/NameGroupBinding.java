/*
 * Binds a layout whose root LinearLayout holds two TextViews, name and group, mapped into three
 * slots. The constructor tags the root with this binding and schedules a first rebind. With no
 * variables or observed fields, executeBindings only clears due.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class NameGroupBinding extends TwoTextBinding {
  // Maps view ids to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.name, 1);
    viewsWithIds.put(R.id.group, 2);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public NameGroupBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewsWithIds));
  }
  private NameGroupBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // TwoTextBinding takes group before name, so slot 2 (group) is passed first and slot 1 (name)
    // second.
    super(_bindingComponent, _root,
        (TextView) bindings[2],
        (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings resets it to 0.
        due = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (due != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        due = 0L;
    }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
