/*
 * Resolves the coupon selection screen's layout to CouponSelectionBindingImpl in two steps: layout
 * id to view type through viewTypeByLayoutId, then a tag check on the inflated root view before
 * the binding is built. getLayoutId does the reverse lookup from tag to layout id.
 * collectDependencies lists five mappers of other modules, among them the shared coupon and
 * redeemcode ones.
 */
package io.jallalio.neptune.feature.couponselection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import lanlevia.CouponSelectionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal view type handled by this mapper
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(1);

    static {
        viewTypeByLayoutId.put(R.layout.coupon_selection_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added, so the list never has to grow.
        List<DataBinderMapper> dependencies = new ArrayList<>(5);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.shared.coupon.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.shared.redeemcode.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = DataBinderMapperImpl.viewTypeByLayoutId.get(layoutId);
        // Layouts not in viewTypeByLayoutId yield 0 here, so layouts of other modules return null
        // instead of throwing.
        if (id > 0) {
            final Object tag = view.getTag();
            // A root view with no tag fails at once, before any tag string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    if ("layout/coupon_selection_fragment_0".equals(tag)) {
                        return new CouponSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_selection_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    // No merged layouts here: only the tag of the first view is validated
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int id = viewTypeByLayoutId.get(layoutId);
        // Even when the layout is known and the first view has a tag, the method still ends at
        // return null; no binding is built from a view array.
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // For example, tag "layout/coupon_selection_fragment_0" gives
        // R.layout.coupon_selection_fragment; null or any other tag gives 0.
        return "layout/coupon_selection_fragment_0".equals(tag) ? R.layout.coupon_selection_fragment : 0;
    }
}
