package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import io.jallalio.neptune.R;

import app.views.ToolbarBinding;

public final class ListScreenBinding extends ListBinding {
  // The included toolbar layout and the view ids mapped to their slot in the bindings array.
  public static final ViewDataBinding.e_2 includes;
  public static final SparseIntArray viewsWithIds;
  static {
    // The 3 equals the slot count passed to q: slot 0 is the container, slot 1 the toolbar
    // include, and slot 2 the list.
    includes = new ViewDataBinding.e_2(3);
    String[] layouts = {"toolbar"};
    includes.a(
        0, new int[] {1},
        new int[] { R.layout.toolbar },
        layouts);
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.ViewIds.list, 2);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public ListScreenBinding(androidx.databinding.f_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 3, includes, viewsWithIds));
  }
  private ListScreenBinding(androidx.databinding.f_2 _bindingComponent, View _root,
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
    ViewDataBinding binding = this.toolbar;
    if (binding != null) {
      binding.k = this;
    }
    _root.setTag(R.ViewIds.dataBinding, this);
    o();
  }

  @Override
  public final void o() {
    synchronized(this) {
        // Sets bit 2. onChangeToolbar ORs in bit 1, and any non-zero value counts as pending in n.
        due = 2L;
    }
    // Invalidates the included toolbar as well, so its own n also reports pending work.
    this.toolbar.o();
    x();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
        if (due != 0L) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (this.toolbar.n()) {
        return true;
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
        due = 0L;
    }
    this.toolbar.k();
  }

  @Override
  public final void D(r_2 lifecycleOwner) {
    super.D(lifecycleOwner);
    // The included toolbar follows the same lifecycle owner.
    this.toolbar.D(lifecycleOwner);
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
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
}
