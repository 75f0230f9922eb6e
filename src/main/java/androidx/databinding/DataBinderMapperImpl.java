/*
 * Builds the root data-binding mapper as a MergedDataBinderMapper whose only work is in its
 * constructor: one addMapper call per package name, 47 in all. No lookup method is overridden, so
 * every lookup behaves as the merged base class does, given this list of packages. A module whose
 * layouts use data binding is reached through this list only if its package appears here.
 */
package androidx.databinding;

/**
 * The build's root mapper, which DataBindingUtil creates by this name (the Android Gradle build
 * generates it). The app's mapper (io.jallalio.neptune.DataBinderMapperImpl) gathers the module
 * mappers that are built; the package of each mapper is also named here, and MergedDataBinderMapper
 * loads the ones on the class path (package + ".DataBinderMapperImpl") when a lookup misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private and without arguments. The list is fixed when the object is constructed, and
     * nothing is added later. Each call below passes only a package string, so adding or dropping
     * a module means adding or removing one line here.
     */
    DataBinderMapperImpl() {
        // The app's own package is registered first. Its mapper is the one that gathers the module
        // mappers which are built.
        addMapper("io.jallalio.neptune");
        addMapper("io.jallalio.neptune.core.android.utils");
        addMapper("io.jallalio.neptune.core.design.components");
        addMapper("io.jallalio.neptune.feature.authentication");
        addMapper("io.jallalio.neptune.feature.vallavan");
        addMapper("io.jallalio.neptune.feature.couponselection");
        addMapper("io.jallalio.neptune.feature.customer");
        addMapper("io.jallalio.neptune.feature.customer.permissions");
        addMapper("io.jallalio.neptune.feature.driver.tipping");
        addMapper("io.jallalio.neptune.feature.legal");
        addMapper("io.jallalio.neptune.feature.loyalty");
        addMapper("io.jallalio.neptune.feature.onboarding");
        addMapper("io.jallalio.neptune.feature.payment.data");
        addMapper("io.jallalio.neptune.feature.payment.packages");
        addMapper("io.jallalio.neptune.feature.referral.program");
        // The trip-flow packages share a common prefix, yet each one is its own entry. The class
        // name is formed from the exact package plus ".DataBinderMapperImpl", so a prefix does not
        // cover its sub-packages.
        addMapper("io.jallalio.neptune.feature.trip.flow.address.selection");
        addMapper("io.jallalio.neptune.feature.trip.flow.alerts");
        addMapper("io.jallalio.neptune.feature.trip.flow.cancel");
        addMapper("io.jallalio.neptune.feature.trip.flow.cancellation.reasons");
        addMapper("io.jallalio.neptune.feature.trip.flow.close");
        addMapper("io.jallalio.neptune.feature.trip.flow.eta");
        addMapper("io.jallalio.neptune.feature.trip.flow.feedback");
        addMapper("io.jallalio.neptune.feature.trip.flow.financial.documents");
        addMapper("io.jallalio.neptune.feature.trip.flow.help.center");
        addMapper("io.jallalio.neptune.feature.trip.flow.map");
        addMapper("io.jallalio.neptune.feature.trip.flow.order");
        addMapper("io.jallalio.neptune.feature.trip.flow.overview");
        addMapper("io.jallalio.neptune.feature.trip.flow.prebooking");
        addMapper("io.jallalio.neptune.feature.trip.flow.pelbevo");
        addMapper("io.jallalio.neptune.feature.trip.flow.request");
        addMapper("io.jallalio.neptune.feature.trip.flow.scheduling");
        addMapper("io.jallalio.neptune.feature.trip.flow.quavelor");
        addMapper("io.jallalio.neptune.feature.trip.flow.waiting.state");
        addMapper("io.jallalio.neptune.feature.trip.history");
        // The shared modules follow the feature modules, and each is likewise named by its full
        // package.
        addMapper("io.jallalio.neptune.shared.address.lookup");
        addMapper("io.jallalio.neptune.shared.coupon");
        addMapper("io.jallalio.neptune.shared.customer.phone.number");
        addMapper("io.jallalio.neptune.shared.financial.documents");
        addMapper("io.jallalio.neptune.shared.force.update");
        addMapper("io.jallalio.neptune.shared.googlepay");
        addMapper("io.jallalio.neptune.shared.notifications");
        addMapper("io.jallalio.neptune.shared.payment.method.selection");
        addMapper("io.jallalio.neptune.shared.payment.transactions");
        addMapper("io.jallalio.neptune.shared.payment.verification");
        addMapper("io.jallalio.neptune.shared.redeemcode");
        addMapper("io.jallalio.neptune.shared.trip.flow.core");
        addMapper("io.jallalio.neptune.shared.trip.flow.greeting");
    }
}
