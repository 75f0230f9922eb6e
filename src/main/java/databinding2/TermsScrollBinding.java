/*
 * Binds the legal screen layout into seven slots: the root container, the included toolbar
 * binding, the scroll view and four TwoLineGuider entries. The toolbar is a contained binding, so
 * invalidation, pending checks, executing bindings and the lifecycle owner are passed on to it,
 * and a toolbar change sets bit 1 of due. No expressions are evaluated; executeBindings clears due
 * and runs the toolbar's bindings.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

import io.jallalio.neptune.R;
import io.jallalio.neptune.core.design.components.textview.TwoLineGuider;

import views.ToolbarBinding;

public final class TermsScrollBinding extends ScrollContentBinding {
  // The included toolbar layout and the view ids mapped to their slot in the bindings array.
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(7);
    String[] layouts = {"toolbar"};
    // The include sits in the view at slot 0, and its binding lands in slot 1.
    includes.setIncludes(0, layouts, new int[] {1}, new int[] { R.layout.toolbar });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.contentScroll, 2);
    viewsWithIds.put(R.id.termsAndConditions, 3);
    viewsWithIds.put(R.id.privacyPolicy, 4);
    viewsWithIds.put(R.id.imprint, 5);
    viewsWithIds.put(R.id.softwareLicenses, 6);
  }

  // Pending-change flags; non-zero while bindings are outstanding.
  public long due = -1L;

  public TermsScrollBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includes, viewsWithIds));
  }
  private TermsScrollBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slots follow the super parameter order: 2 scroll, 5 imprint, 0 container, 4 privacy policy,
    // 6 software licenses, 3 terms and conditions, 1 toolbar.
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
    // Registers the toolbar as a child binding so that its rebinds run through this one.
    setContainedBinding(this.toolbar);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        due = 2L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted without storing anything.
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (due != 0L) {
            return true;
        }
    }
    // Pending work can still come from the toolbar when due is 0.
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
    // Only fieldId 0 counts as a change; other ids leave due unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          due |= 1L;
      }
      return true;
    }
    return false;
  }
}
