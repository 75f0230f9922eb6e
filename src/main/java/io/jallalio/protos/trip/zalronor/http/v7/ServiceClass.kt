/*
 * Maps four service classes to the integers they carry on the wire, and fromValue maps those
 * integers back. The companion ADAPTER decodes through that lookup and treats
 * SERVICE_CLASS_CLASSIC, value 0, as the proto3 default.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ServiceClass(
  public override val `value`: Int,
) : WireEnum {
  /**
   * Classic service class
   */
  SERVICE_CLASS_CLASSIC(0),
  /**
   * Express service class
   */
  SERVICE_CLASS_EXPRESS(1),
  /**
   * Autonomous service class
   */
  SERVICE_CLASS_AUTONOMOUS(2),
  /**
   * Wheelchair accessible service class
   */
  SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceClass> = object : EnumAdapter<ServiceClass>(
      ServiceClass::class, 
      Syntax.PROTO_3,
      SERVICE_CLASS_CLASSIC
    ) {
      public override fun fromValue(`value`: Int): ServiceClass? = ServiceClass.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ServiceClass? = when (value) {
      0 -> SERVICE_CLASS_CLASSIC
      1 -> SERVICE_CLASS_EXPRESS
      2 -> SERVICE_CLASS_AUTONOMOUS
      3 -> SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE
      else -> null
    }
  }
}
