package app.trip.action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Parcelable trip action **/
public sealed interface TripAction : Parcelable {

    /** Trip sticky notification action **/
    @Parcelize
    public data object QuavoMexNotification : TripAction

    /** Trip tipping action **/
    @Parcelize
    public data object TripTipping : TripAction

    /** Trip close action **/
    @Parcelize
    public data object TripClose : TripAction
}
