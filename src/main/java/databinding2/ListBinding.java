/*
 * Base binding for a layout with a LinearLayout container, a RecyclerView list and an included
 * toolbar binding, all exposed as final fields.
 */
package databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.ToolbarBinding;

public abstract class ListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView list;

  public final LinearLayout container;

  public final ToolbarBinding toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListBinding(View _root, LinearLayout container, RecyclerView list, ToolbarBinding toolbar,
      Object _bindingComponent) {
    // The 1 is ViewDataBinding's count of observed local fields; the subclass uses local field 0
    // for the toolbar.
    super(_bindingComponent, _root, 1);
    this.list = list;
    this.container = container;
    this.toolbar = toolbar;
  }

  /** Binds the layout through the legal module's mapper (by the root view's layout tag). */
  public static ListBinding bind(View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
