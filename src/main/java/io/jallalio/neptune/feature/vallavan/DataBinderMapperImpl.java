/*
 * Maps the two layouts of this feature, coupon_overview_fragment and service_area_header_item, to
 * the generated bindings VallaVanBindingImpl and CouponServiceAreaBinding. getDataBinder turns the
 * layout id into type 1 or 2 through viewTypeByLayoutId, requires a tag on the root view, and
 * builds the binding only when that tag equals the layout's _0 string. getLayoutId maps the same
 * two tags back to layout ids. collectDependencies returns five module mappers, including the
 * shared coupon and redeemcode ones.
 */
package io.jallalio.neptune.feature.vallavan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import app.coupon.databinding.VallaVanBindingImpl;
import app.coupon.databinding.CouponServiceAreaBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal view type handled by this mapper
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(2);

    static {
        viewTypeByLayoutId.put(R.layout.coupon_overview_fragment, 1);
        // The header item layout sits in the same table as the fragment; types 1 and 2 pair with
        // cases 1 and 2 of the switch.
        viewTypeByLayoutId.put(R.layout.service_area_header_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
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
        if (id > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default, so a positive type with no case would drop out and return
            // null; a new entry above needs a matching case.
            switch (id) {
                case 1: {
                    if ("layout/coupon_overview_fragment_0".equals(tag)) {
                        return new VallaVanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for coupon_overview_fragment is invalid. Received: " + tag);
                }
                case 2: {
                    // E.g. with layoutId R.layout.service_area_header_item, type 2 is found and
                    // tag "layout/service_area_header_item_0" yields a CouponServiceAreaBinding,
                    // while tag "layout/coupon_overview_fragment_0" would throw here.
                    if ("layout/service_area_header_item_0".equals(tag)) {
                        return new CouponServiceAreaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_area_header_item is invalid. Received: " + tag);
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
        // Unknown layouts skip the tag check entirely.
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
        // The two tags are tested one after the other; a null tag fails both and gives 0.
        if ("layout/coupon_overview_fragment_0".equals(tag)) {
            return R.layout.coupon_overview_fragment;
        }
        return "layout/service_area_header_item_0".equals(tag) ? R.layout.service_area_header_item : 0;
    }
}
