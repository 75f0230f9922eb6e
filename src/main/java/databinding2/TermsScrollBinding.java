package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.r_2;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider;

import app.views.ToolbarBinding;

public final class TermsScrollBinding extends ScrollContentBinding {
  // The included toolbar layout and the view ids mapped to their slot in the bindings array.
  public static final ViewDataBinding.e_2 includes;
  public static final SparseIntArray viewsWithIds;
  static {
    // The 7 equals the slot count passed to q: slot 0 is the container, slot 1 the toolbar
    // include, and slots 2 to 6 the mapped views.
    includes = new ViewDataBinding.e_2(7);
    String[] layouts = {"toolbar"};
    includes.a(
        0, new int[] {1},
        new int[] { R.layout.toolbar },
        layouts);
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.ViewIds.contentScroll, 2);
    viewsWithIds.put(R.ViewIds.termsAndConditions, 3);
    viewsWithIds.put(R.ViewIds.privacyPolicy, 4);
    viewsWithIds.put(R.ViewIds.imprint, 5);
    viewsWithIds.put(R.ViewIds.softwareLicenses, 6);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public TermsScrollBinding(androidx.databinding.f_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.q(_bindingComponent, _root, 7, includes, viewsWithIds));
  }
  private TermsScrollBinding(androidx.databinding.f_2 _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Swapping two TwoLineGuider
    // slots would still compile but bind the wrong views.
    super(_bindingComponent, _root,
        (NestedScrollView) bindings[2],
        (TwoLineGuider) bindings[5],
        (LinearLayout) bindings[0],
        (TwoLineGuider) bindings[4],
        (TwoLineGuider) bindings[6],
        (TwoLineGuider) bindings[3],
        (ToolbarBinding) bindings[1]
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
        // Sets bit 2. Bit 1 is the one onChangeToolbar ORs in, and n treats any non-zero value as
        // pending.
        due = 2L;
    }
    // Invalidates the included toolbar too, so its own n also reports pending work.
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
    // Pending work in the included toolbar counts as pending for this binding.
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
    // The included toolbar gets the same lifecycle owner as this binding.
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
    // Only field id 0 of the toolbar marks this binding dirty. Other ids return false and leave
    // due unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          due |= 1L;
      }
      return true;
    }
    return false;
  }
}
