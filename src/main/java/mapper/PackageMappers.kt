package mapper

import app.renrira.model.PackageContract
import app.renrira.model.PackageType
import io.jallalio.neptune.contract.model.Money
import time.toZonedDateTime
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageContract as ProtoPackageContract
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType as ProtoPackageType

/** The payment-packages API's package type as the app's; a missing price throws. */
fun ProtoPackageType.toPackageType2(): PackageType =
    PackageType(id, service_area_uuids, reduction_percentage, duration_days, price!!.let { Money(it.amount, it.currency) })

/** The payment-packages API's contract as the app's, its end placed in the contract's time zone; a missing end throws. */
fun ProtoPackageContract.toPackageContract2(): PackageContract =
    PackageContract(id, reduction_percentage, valid_until!!.toZonedDateTime(time_zone_id))
