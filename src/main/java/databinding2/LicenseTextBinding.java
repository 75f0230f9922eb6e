package databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the single licenseText view, which LicenseScrollBinding fills from bindings slot 1.
 */
public abstract class LicenseTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView licenseText;

  static {
    DEFAULT_VALUE = 0;
  }

  public LicenseTextBinding(Object _bindingComponent, View _root, TextView licenseText) {
    super(_bindingComponent, _root, 0);
    this.licenseText = licenseText;
  }

  /** Binds the layout through the legal module's mapper (by the root view's layout tag). */
  public static LicenseTextBinding bind(View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
