/*
 * Resolves the customer feature's eight data-binding layouts to their generated binding classes. A
 * layout id is mapped to a view type from 1 to 8 by viewTypeByLayoutId. The switch in
 * getDataBinder then picks the binding for that type, and the root view's tag must equal the
 * layout's _0 tag or an exception is thrown. getLayoutId reverses the mapping through
 * LAYOUT_IDS_BY_TAG, so both tables need an entry whenever a layout is added. collectDependencies
 * returns only three base mappers.
 */
package io.jallalio.neptune.feature.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jallalio.neptune.R;

import java.util.ArrayList;
import java.util.List;

import accountprivacy.binding.AccountAndPrivacyBinding;
import accountprivacy.binding.ObdeNexApplicationBindingImpl;
import accountprivacy.binding.ObdeNexRenewalBindingImpl;
import accountprivacy.binding.BrivaTorAgreementsBindingImpl;
import accountprivacy.binding.BrivaTorBindingImpl;
import accountprivacy.binding.ProfileAccessibilitySettingsBindingImpl;
import accountprivacy.binding.TextInputFormBindingImpl;
import accountprivacy.binding.ProfileHomeBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal view type handled by this mapper
    public static final SparseIntArray viewTypeByLayoutId = new SparseIntArray(8);

    static {
        // Each type number here must match the case of the same number in getDataBinder; e.g.
        // profile_change_name_fragment is type 7, and case 7 builds TextInputFormBindingImpl.
        viewTypeByLayoutId.put(R.layout.account_and_privacy_fragment, 1);
        viewTypeByLayoutId.put(R.layout.disability_status_application_fragment, 2);
        viewTypeByLayoutId.put(R.layout.disability_status_renewal_fragment, 3);
        viewTypeByLayoutId.put(R.layout.hvv_partnership_agreements_fragment, 4);
        viewTypeByLayoutId.put(R.layout.hvv_partnership_fragment, 5);
        viewTypeByLayoutId.put(R.layout.profile_accessibility_settings_fragment, 6);
        viewTypeByLayoutId.put(R.layout.profile_change_name_fragment, 7);
        viewTypeByLayoutId.put(R.layout.profile_home_fragment, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The phone-number and notifications module mappers are not built (the notifications one is
        // not in the tree); the root mapper adds each module mapper on the class path by its package
        // name, so they join once they are.
        List<DataBinderMapper> dependencies = new ArrayList<>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        dependencies.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int id = DataBinderMapperImpl.viewTypeByLayoutId.get(layoutId);
        // Zero means the layout is not one of the eight above, so no tag is read and null is
        // returned.
        if (id > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag ending in _0; a tag from another layout,
            // such as profile_home_fragment_0 arriving with type 1, throws
            // IllegalArgumentException naming the expected layout.
            switch (id) {
                case 1: {
                    if ("layout/account_and_privacy_fragment_0".equals(tag)) {
                        return new AccountAndPrivacyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_and_privacy_fragment is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/disability_status_application_fragment_0".equals(tag)) {
                        return new ObdeNexApplicationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for disability_status_application_fragment is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/disability_status_renewal_fragment_0".equals(tag)) {
                        return new ObdeNexRenewalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for disability_status_renewal_fragment is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/hvv_partnership_agreements_fragment_0".equals(tag)) {
                        return new BrivaTorAgreementsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hvv_partnership_agreements_fragment is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/hvv_partnership_fragment_0".equals(tag)) {
                        return new BrivaTorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hvv_partnership_fragment is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/profile_accessibility_settings_fragment_0".equals(tag)) {
                        return new ProfileAccessibilitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_accessibility_settings_fragment is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/profile_change_name_fragment_0".equals(tag)) {
                        return new TextInputFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_change_name_fragment is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/profile_home_fragment_0".equals(tag)) {
                        return new ProfileHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_home_fragment is invalid. Received: " + tag);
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
        // A known layout still needs a tagged first view, or a RuntimeException is thrown; every
        // path that returns gives null.
        if(id > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every BR id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 early for null; every other tag goes through the table below.
        if (tag == null) {
            return 0;
        }
        // The null check comes before the int return because unboxing a null Integer for a tag
        // absent from the table would throw NullPointerException.
        Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Reverse of viewTypeByLayoutId, keyed by the _0 tag string and sized 8 for its eight entries;
     * the static block below fills it during class initialisation, before getLayoutId can run.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new java.util.HashMap<>(8);

    static {
        // Keys must match the tag literals in getDataBinder exactly, e.g.
        // "layout/profile_home_fragment_0" maps to R.layout.profile_home_fragment; a mismatch
        // makes getLayoutId return 0 for that layout.
        LAYOUT_IDS_BY_TAG.put("layout/account_and_privacy_fragment_0", R.layout.account_and_privacy_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/disability_status_application_fragment_0", R.layout.disability_status_application_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/disability_status_renewal_fragment_0", R.layout.disability_status_renewal_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/hvv_partnership_agreements_fragment_0", R.layout.hvv_partnership_agreements_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/hvv_partnership_fragment_0", R.layout.hvv_partnership_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/profile_accessibility_settings_fragment_0", R.layout.profile_accessibility_settings_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/profile_change_name_fragment_0", R.layout.profile_change_name_fragment);
        LAYOUT_IDS_BY_TAG.put("layout/profile_home_fragment_0", R.layout.profile_home_fragment);
    }
}
