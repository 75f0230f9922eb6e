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
    // These slot numbers must match the casts in the private constructor. Slot 0 is the root
    // LinearLayout, so q is asked for 3 slots.
    viewsWithIds.put(R.ViewIds.name, 1);
    viewsWithIds.put(R.ViewIds.group, 2);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public NameGroupBinding(androidx.databinding.f_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 3, null, viewsWithIds));
  }
  private NameGroupBinding(androidx.databinding.f_2 _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root,
        (TextView) bindings[2],
        (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    _root.setTag(R.ViewIds.dataBinding, this);
    o();
  }

  @Override
  public final void o() {
    synchronized(this) {
        // Any non-zero value counts as pending in n until j clears it. due already starts at -1,
        // so it is pending before the first call.
        due = 1L;
    }
    x();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
        if (due != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
        due = 0L;
    }
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
