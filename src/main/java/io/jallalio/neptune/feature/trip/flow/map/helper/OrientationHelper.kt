/*
 * Turns rotation-vector sensor events into a compass bearing in degrees and publishes it through
 * bearingState. onSensorChanged does the math using displayRotation, which only the orientation
 * listener updates, so that listener must be enabled for the bearing to follow a rotated screen.
 */
package io.jallalio.neptune.feature.trip.flow.map.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData

/**
 * The device's compass bearing for the trip map (TripMapFragment
 * starts and stops it): the rotation vector sensor's azimuth, corrected for the display's
 * rotation, which the orientation listener keeps current.
 */
class OrientationHelper(context: Context) : SensorEventListener {

    /**
     * Unavailable is the initial value and stays until the first sensor event arrives.
     */
    sealed class SensorBearingState {
        data object Unavailable : SensorBearingState()
        data class Available(val bearing: Float) : SensorBearingState()
    }

    val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /**
     * Null when the sensor service or a rotation vector sensor is missing; with no events,
     * bearingState never becomes Available.
     */
    val rotationSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    val bearingState = MutableLiveData<SensorBearingState>(SensorBearingState.Unavailable)

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    private var displayRotation = Surface.ROTATION_0

    val orientationListener = object : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            @Suppress("DEPRECATION")
            displayRotation = windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val rotation = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // getOrientation's azimuth runs from -180 to 180 degrees, and each Surface rotation step
        // adds 90; for example, -170 at ROTATION_90 becomes -80.
        val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat() + displayRotation * 90f
        // Adding 360 before the modulo keeps the result in 0 until 360, so -80 becomes 280.
        bearingState.value = SensorBearingState.Available((azimuth + 360f) % 360f)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
