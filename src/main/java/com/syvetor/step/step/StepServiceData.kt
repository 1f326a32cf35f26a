package com.syvetor.step.step

/** All steps counted so far, and the days since the app was first used. */
data class StepServiceData(val totalStep: Long, val userIntervalDay: Long)
