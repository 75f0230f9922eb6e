/*
 * Turns rotation-vector sensor events into a smoothed compass bearing published through
 * bearingLiveData. OrientationEventSource writes the screen rotation into rawOrientation, and each
 * sensor event remaps its rotation matrix using axes chosen from that rotation and the device
 * tilt. The azimuth of the remapped matrix is averaged over a sliding window of recent samples.
 * While accuracy is unreliable, events publish NotAvailable instead.
 */
package orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.OrientationEventListener.ORIENTATION_UNKNOWN
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import logging.Logger
import sensor.util.VelocityState
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

internal class OrientationSensorSource(private val context: Context) : SensorEventListener {
  private val sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java)
  private val rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

  /**
   * Starts at 0, which equals SENSOR_STATUS_UNRELIABLE, so every event publishes NotAvailable
   * until onAccuracyChanged reports a better status.
   */
  private var accuracy = 0
  private val bearingAccumulator = VelocityState()
  private val orientationListener by lazy { OrientationEventSource(this, context) }
  var rawOrientation = ORIENTATION_UNKNOWN
  /**
   * Keeps the last known rotation, so an unknown reading leaves the previously chosen axes in
   * place.
   */
  private var lastRotation = ORIENTATION_UNKNOWN
  private var axisX = 3
  private var axisY = 129

  sealed class BearingState {
    data class Available(val bearing: Float) : BearingState()
    data object NotAvailable : BearingState()
  }

  val bearingLiveData = MutableLiveData<BearingState>()

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    this.accuracy = accuracy
  }

  override fun onSensorChanged(event: SensorEvent) {
    // Returns before the window is touched, so unreliable readings never enter the average.
    if (accuracy <= SensorManager.SENSOR_STATUS_UNRELIABLE) {
      Logger.warn("Sensor data became unreliable, will not provide orientation data.")
      bearingLiveData.value = BearingState.NotAvailable
      return
    }

    val matrix = FloatArray(9)
    SensorManager.getRotationMatrixFromVector(matrix, event.values)

    if (rawOrientation != ORIENTATION_UNKNOWN) {
      lastRotation = rawOrientation
    }

    // matrix[8] is the cosine of the angle between the device z axis and world up. For example, 1
    // gives 0° (lying flat, face up) and 0 gives 90° (upright), which takes the first branch.
    val tilt = Math.toDegrees(acos(matrix[8].toDouble()))

    // Pick the remap axes from the device tilt and the last known screen rotation.
    if (tilt in 25.0..155.0) {
      // Ranges are degrees of screen rotation. For example, 90 falls in 46 until 136. A value of
      // 315 matches the first branch because when takes the first match. An unknown rotation (-1)
      // matches nothing, so the axes are left unchanged.
      when (lastRotation) {
        in 0 until 46, in 315 until 361 -> {
          axisX = SensorManager.AXIS_Z
          axisY = SensorManager.AXIS_MINUS_X
        }

        in 46 until 136 -> {
          axisX = SensorManager.AXIS_MINUS_X
          axisY = SensorManager.AXIS_MINUS_Z
        }

        in 136 until 226 -> {
          axisX = SensorManager.AXIS_MINUS_Z
          axisY = SensorManager.AXIS_X
        }

        in 226 until 316 -> {
          axisX = SensorManager.AXIS_X
          axisY = SensorManager.AXIS_Z
        }
      }
    } else {
      when (lastRotation) {
        in 0 until 46, in 315 until 361 -> {
          axisX = SensorManager.AXIS_X
          axisY = SensorManager.AXIS_Y
        }

        in 46 until 136 -> {
          axisX = SensorManager.AXIS_MINUS_Y
          axisY = SensorManager.AXIS_X
        }

        in 136 until 226 -> {
          axisX = SensorManager.AXIS_MINUS_X
          axisY = SensorManager.AXIS_MINUS_Y
        }

        in 226 until 316 -> {
          axisX = SensorManager.AXIS_Y
          axisY = SensorManager.AXIS_MINUS_X
        }
      }
    }

    val rotationMatrix = FloatArray(9)
    SensorManager.remapCoordinateSystem(matrix, axisX, axisY, rotationMatrix)

    val orientationPitchRollYaw = FloatArray(3)
    SensorManager.getOrientation(rotationMatrix, orientationPitchRollYaw)

    // getOrientation returns azimuth in -π..π. Adding 2π and taking the remainder maps it into
    // 0..2π, so -π/2 becomes 3π/2.
    val bearing = ((orientationPitchRollYaw[0] + 2 * PI) % (2 * PI)).toFloat()

    // Circular mean over the last 10 bearings.
    bearingAccumulator.also {
      // latest and previous hold running sums of the sines and cosines of the samples in the
      // window.
      it.latest += sin(bearing)
      it.previous += cos(bearing)
      it.samples += bearing

      // Once an eleventh sample arrives, the oldest is dropped and its sine and cosine are
      // subtracted, so the sums cover only the last 10 samples.
      if (it.samples.size > 10) {
        val removed = it.samples.poll()
        if (removed != null) {
          it.latest -= sin(removed)
          it.previous -= cos(removed)
        }
      }

      val averageX = it.latest / it.samples.size
      val averageY = it.previous / it.samples.size
      // atan2 of the mean sine and mean cosine gives the circular mean in -180..180 degrees. For
      // example, 350° and 10° average to 0°, not 180°.
      val averageBearing = atan2(averageX, averageY).toDouble().toDegrees()
      bearingLiveData.value = BearingState.Available(averageBearing)
    }
  }

  private companion object {
    private fun Double.toDegrees(): Float = Math.toDegrees(this).toFloat()
  }
}
