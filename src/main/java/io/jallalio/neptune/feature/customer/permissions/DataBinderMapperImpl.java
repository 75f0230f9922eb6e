/*
 * Resolves the permissions feature's single layout, permission_request_fragment, to
 * PermissionRequestBindingImpl after checking the root view's tag, and getLayoutId maps that tag
 * back to the layout id. The dependency list includes the customer feature mapper alongside three
 * base mappers.
 */
package io.jallalio.neptune.feature.customer.permissions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.permissions.ui.PermissionRequestBindingImpl;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal view type handled by this mapper
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(1);

    static {
        viewTypeByLayoutId.put(R.layout.permission_request_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(4);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = DataBinderMapperImpl.viewTypeByLayoutId.get(layoutId);
        // Other modules' layouts give 0 and fall through to return null.
        if (id > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // Only the _0 variant is accepted; any other tag, including an object that is
                    // not a String, throws.
                    if ("layout/permission_request_fragment_0".equals(tag)) {
                        return new PermissionRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_request_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    // No merged layouts here: only the tag of the first view is validated
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the layout id is looked up, so views[0] is never read
        // out of range.
        if(views.length == 0) {
            return null;
        }
        int id = viewTypeByLayoutId.get(layoutId);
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
        // Gives R.layout.permission_request_fragment for its exact tag, and 0 for null or anything
        // else.
        return "layout/permission_request_fragment_0".equals(tag) ? R.layout.permission_request_fragment : 0;
    }
}
