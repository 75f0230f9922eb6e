package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;

import app.views.ToolbarBinding;

public final class ListScreenBinding extends ListBinding {
  // The included toolbar layout and the view ids mapped to their slot in the bindings array.
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  static {
    // The 3 equals the slot count passed to q: slot 0 is the container, slot 1 the toolbar
    // include, and slot 2 the list.
    includes = new ViewDataBinding.IncludedLayouts(3);
    String[] layouts = {"toolbar"};
    includes.setIncludes(0, layouts, new int[] {1}, new int[] { R.layout.toolbar });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.list, 2);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public ListScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
  }
  private ListScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow ListBinding's parameter order, not slot order.
    super(_root,
        (LinearLayout) bindings[0],
        (RecyclerView) bindings[2],
        (ToolbarBinding) bindings[1],
        _bindingComponent
        );
    container.setTag(null);
    // o, n, j and D below call toolbar without a null check, so they need this slot to be filled.
    setContainedBinding(this.toolbar);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets bit 2. onChangeToolbar ORs in bit 1, and any non-zero value counts as pending in n.
        due = 2L;
    }
    // Invalidates the included toolbar as well, so its own n also reports pending work.
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (due != 0L) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        due = 0L;
    }
    executeBindingsOn(this.toolbar);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar follows the same lifecycle owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
    // Only toolbar field id 0 sets a flag. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          due |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
