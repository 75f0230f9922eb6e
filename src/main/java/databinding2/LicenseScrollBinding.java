/*
 * Binds a layout whose root ScrollView holds one TextView. The constructor maps the views into two
 * slots, tags the root with this binding and schedules a first rebind. There are no variables or
 * observed fields, so executeBindings only clears the pending flag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

public final class LicenseScrollBinding extends LicenseTextBinding {
  // Maps view ids to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slot 0 is the root ScrollView, which has no id entry here.
    viewsWithIds.put(R.id.licenseText, 1);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public LicenseScrollBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, viewsWithIds));
  }
  private LicenseScrollBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (TextView) bindings[1]);
    ((ScrollView) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
        // Nothing is bound, so clearing due makes hasPendingBindings false until the next
        // invalidateAll.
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
