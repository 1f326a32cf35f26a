/*
 * Turns the cumulative sensor reading into daily and lifetime step totals kept in the key-value
 * store. Each event adds the change since the last stored reading to both totals and then reports
 * today's count to every listener. start must run before getInstance.
 */
package com.syvetor.step.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvetor.basis.callback.ResultCallback
import com.syvetor.basis.utils.KeyValueStore
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Counts steps from the device's step-counter sensor, which gives the steps since the device started.
 * The sensor is listened to while a listener is added; the steps in between are counted at its next event.
 */
class StepCounterService private constructor(private val context: Context) : SensorEventListener {

    fun interface StepCountListener {
        fun onStepCount(todayStep: Long)
    }

    private val listeners = CopyOnWriteArrayList<StepCountListener>()

    init {
        val store = KeyValueStore.getInstance(context)
        // The first day is stored only when absent, so later starts keep the original day.
        if (store.getLong(KEY_FIRST_DAY, -1L) < 0) {
            store.putLong(KEY_FIRST_DAY, today()).apply()
        }
    }

    private val sensorManager: SensorManager
        get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun addStepCounterListener(listener: StepCountListener) {
        listeners.add(listener)
        // Only the first listener registers with the sensor. On a device with no step counter
        // nothing is registered, and listeners never hear back.
        if (listeners.size == 1) {
            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    fun removeStepCounterListener(listener: StepCountListener?) {
        // The sensor is unregistered only when a listener actually left and none remain, so
        // removing an unknown or null listener does nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            sensorManager.unregisterListener(this)
        }
    }

    fun requestServiceData(callback: ResultCallback<StepServiceData>) {
        val store = KeyValueStore.getInstance(context)
        // Days since first use is the difference of day numbers: a first day of 19000 and today
        // 19003 give 3. A missing first day falls back to today, which gives 0.
        callback.onResult(StepServiceData(store.getLong(KEY_TOTAL, 0L), today() - store.getLong(KEY_FIRST_DAY, today())))
    }

    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0].toLong()
        val store = KeyValueStore.getInstance(context)
        // A stored -1 means this is the first event ever, which only sets the baseline and adds 0
        // steps. For example, with a last reading of 1200, a counter of 1250 adds 50, and a
        // counter of 30 after a restart adds 30.
        val last = store.getLong(KEY_LAST_COUNTER, -1L)
        // a counter below the last one means the device restarted and counts from 0 again
        val steps = if (last < 0) 0L else if (counter < last) counter else counter - last
        val day = today()
        // Today's count restarts from 0 when the stored day differs from the current day.
        val todayStep = (if (store.getLong(KEY_DAY, -1L) == day) store.getLong(KEY_TODAY, 0L) else 0L) + steps
        store.putLong(KEY_LAST_COUNTER, counter)
            .putLong(KEY_DAY, day)
            .putLong(KEY_TODAY, todayStep)
            .putLong(KEY_TOTAL, store.getLong(KEY_TOTAL, 0L) + steps)
            .apply()
        listeners.forEach { it.onStepCount(todayStep) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        private const val KEY_FIRST_DAY = "step_first_day"
        private const val KEY_LAST_COUNTER = "step_last_counter"
        private const val KEY_DAY = "step_day"
        private const val KEY_TODAY = "step_today"
        private const val KEY_TOTAL = "step_total"

        private lateinit var instance: StepCounterService

        /** Started by the Application. */
        fun start(context: Context) {
            instance = StepCounterService(context.applicationContext)
        }

        fun getInstance(): StepCounterService = instance

        private fun today(): Long {
            val now = System.currentTimeMillis()
            // Local day number: days since the epoch after adding the zone's offset, so the day
            // turns over at local midnight rather than UTC midnight.
            return TimeUnit.MILLISECONDS.toDays(now + TimeZone.getDefault().getOffset(now))
        }
    }
}
