/*
 * Resolves data binding classes for three layouts of the app module and lists the mappers of the
 * library modules it depends on. layoutIds first turns a layout resource id into a small local
 * number. The switch in the single-view getDataBinder then picks the binding class for that
 * number, and the view's tag must match the expected string exactly or an exception is thrown. Ids
 * not in layoutIds yield null, and getLayoutId works the other way, from a tag string to a layout
 * id. The static table is filled once at class initialization and is only read afterwards.
 */
package io.jallalio.neptune;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.DrawerLayoutBindingImpl;
import app.ui.binding2.PrimaryItemBindingImpl;
import app.ui.binding2.VideoSplashBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to the case number used in the switch below. SparseIntArray.get
     * returns 0 for a missing key, so local numbers start at 1 and 0 means the layout belongs to
     * no case here. Adding a layout needs a put here, a case in getDataBinder and a branch in
     * getLayoutId.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.drawer_fragment, 1);
        layoutIds.put(R.layout.drawer_primary_item_layout, 2);
        layoutIds.put(R.layout.splash_fragment, 3);
    }

    /**
     * Builds a fresh list on each call, with base adapters first and then each module mapper. The
     * capacity of 37 equals the number of add calls below, so the list never grows.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The map, order, request and address lookup module mappers are not built, and the force
        // update, Google Pay, notifications, payment method selection, payment transactions and
        // payment verification ones are in no file; androidx.databinding.DataBinderMapperImpl adds
        // each module mapper on the class path by its package name, so they join once they are.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(37);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.core.android.utils.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.core.design.components.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.authentication.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.vallavan.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.couponselection.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.customer.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.customer.permissions.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.driver.tipping.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.legal.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.loyalty.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.onboarding.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.payment.data.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.payment.packages.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.referral.program.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.address.selection.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.alerts.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.cancel.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.cancellation.reasons.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.close.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.eta.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.feedback.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.financial.documents.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.help.center.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.overview.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.prebooking.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.pelbevo.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.scheduling.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.quavelor.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.flow.waiting.state.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.feature.trip.history.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.coupon.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.customer.phone.number.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.redeemcode.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl());
        result.add(new io.jallalio.neptune.shared.trip.flow.greeting.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.splash_fragment gives 3, while an id from another module gives the
        // default 0 and goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked before the switch, so a mapped layout whose view has no tag fails
            // here with a RuntimeException rather than inside a case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the full string. If a mapped id's view carries any other
                    // tag, the method throws IllegalArgumentException naming the received tag
                    // instead of returning null.
                    if("layout/drawer_fragment_0".equals(tag)) {
                        return new DrawerLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/drawer_primary_item_layout_0".equals(tag)) {
                        return new PrimaryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_primary_item_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/splash_fragment_0".equals(tag)) {
                        return new VideoSplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds, because every mapped case either returns a
        // binding or throws.
        return null;
    }

    /**
     * Never builds a binding: every path returns null. Its only effect is the RuntimeException
     * when views is non-empty, layoutId is mapped here and the first view has no tag; an empty
     * array skips the check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns null for every id, so this mapper supplies no variable names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Reverses the tag checks in getDataBinder: "layout/drawer_fragment_0" gives
     * R.layout.drawer_fragment. A null or unknown tag fails all three equals calls, which return
     * false for null, and ends at 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/drawer_fragment_0".equals(tag)) {
            return R.layout.drawer_fragment;
        }
        if ("layout/drawer_primary_item_layout_0".equals(tag)) {
            return R.layout.drawer_primary_item_layout;
        }
        return "layout/splash_fragment_0".equals(tag) ? R.layout.splash_fragment : 0;
    }
}
