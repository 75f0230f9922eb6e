/*
 * Turns the authentication feature's one data-binding layout into its generated binding object,
 * and turns that layout's tag back into a layout id. getDataBinder first maps the layout id to a
 * view type through viewTypeByLayoutId, then checks the root view's tag before building
 * AuthenticationWelcomeBindingImpl. collectDependencies returns seven other module mappers, among
 * them the customer, permissions and onboarding ones.
 */
package io.jallalio.neptune.feature.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding4.AuthenticationWelcomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal view type handled by this mapper
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(1);

    static {
        viewTypeByLayoutId.put(R.layout.authentication_welcome_fragment, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(7);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.feature.customer.permissions.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.feature.onboarding.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.shared.customer.phone.number.DataBinderMapperImpl());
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
            switch (id) {
                case 1: {
                    // The literal is the receiver, so a tag that is not a String, or that names
                    // another variant, fails the match and falls through to the exception below.
                    if ("layout/authentication_welcome_fragment_0".equals(tag)) {
                        return new AuthenticationWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for authentication_welcome_fragment is invalid. Received: " + tag);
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
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every BR id gives null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, as equals on the literal is false for null; any tag other than this
        // one literal also gives 0.
        return "layout/authentication_welcome_fragment_0".equals(tag) ? R.layout.authentication_welcome_fragment : 0;
    }
}
