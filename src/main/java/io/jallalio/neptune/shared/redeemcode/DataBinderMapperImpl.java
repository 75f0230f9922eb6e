/*
 * Maps the redeem-code module's two layouts to their binding classes. getDataBinder turns a layout
 * id into a view type through viewTypeByLayoutId, checks that the root view's tag names the same
 * layout, and builds the binding; getLayoutId maps a tag back to its layout id. The base adapters
 * mapper is listed as the only dependency.
 */
package io.jallalio.neptune.shared.redeemcode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.redeemcode.RedeemCodeButtonBinding;
import app.redeemcode.RedeemCodeViewBinding;
import io.jallalio.neptune.R;

/**
 * Binding lookup of the redeem-code module (the other module mappers name
 * this package): the code entry view and the redeem button bar.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Unknown layout ids read back as 0 from SparseIntArray, so view types start at 1 and 0 means
     * the layout is not this module's.
     */
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(2);

    static {
        viewTypeByLayoutId.put(R.layout.redeem_code_view, 1);
        viewTypeByLayoutId.put(R.layout.redeem_button, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = viewTypeByLayoutId.get(layoutId);
        if (id > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must match the type found for the layout id; for example the button layout
            // carrying the code view's tag falls through to the IllegalArgumentException.
            if (id == 1 && "layout/redeem_code_view_0".equals(tag)) {
                return new RedeemCodeViewBinding(component, view);
            }
            if (id == 2 && "layout/redeem_button_0".equals(tag)) {
                return new RedeemCodeButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for the redeem code layout is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views are not mapped here; every layout id gives null.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/redeem_code_view_0".equals(tag)) {
            return R.layout.redeem_code_view;
        }
        return "layout/redeem_button_0".equals(tag) ? R.layout.redeem_button : 0;
    }
}
