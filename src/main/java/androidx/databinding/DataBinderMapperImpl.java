package androidx.databinding;

/**
 * The build's root mapper, which DataBindingUtil creates by this name (the Android Gradle build
 * generates it). The app's mapper (io.jallalio.neptune.DataBinderMapperImpl) gathers the module
 * mappers, but is built only once all of them are; until then each mapper is named here and
 * MergedDataBinderMapper loads the ones on the class path by name when a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("io.jallalio.neptune.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.core.android.utils.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.core.design.components.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.authentication.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.vallavan.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.couponselection.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.customer.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.customer.permissions.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.driver.tipping.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.legal.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.loyalty.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.onboarding.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.payment.data.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.payment.packages.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.referral.program.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.address.selection.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.alerts.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.cancel.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.cancellation.reasons.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.close.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.eta.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.feedback.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.financial.documents.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.help.center.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.map.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.order.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.overview.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.prebooking.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.pelbevo.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.request.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.scheduling.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.quavelor.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.flow.waiting.state.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.feature.trip.history.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.address.lookup.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.coupon.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.customer.phone.number.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.financial.documents.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.force.update.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.googlepay.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.notifications.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.payment.method.selection.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.payment.transactions.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.payment.verification.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.redeemcode.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.trip.flow.core.DataBinderMapperImpl");
        addMapper("io.jallalio.neptune.shared.trip.flow.greeting.DataBinderMapperImpl");
    }
}
