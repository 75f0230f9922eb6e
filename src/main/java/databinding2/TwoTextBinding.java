/*
 * Base binding for a layout with two TextViews, group and name, kept as final fields; it declares
 * no observed local fields.
 */
package databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView group;

  public final TextView name;

  static {
    DEFAULT_VALUE = 0;
  }

  public TwoTextBinding(Object _bindingComponent, View _root, TextView group, TextView name) {
    super(_bindingComponent, _root, 0);
    this.group = group;
    this.name = name;
  }
}
