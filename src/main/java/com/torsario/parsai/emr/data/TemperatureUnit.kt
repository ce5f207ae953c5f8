package com.torsario.parsai.emr.data

/** Whether a temperature was recorded in Fahrenheit or Celsius. */
enum class TemperatureUnit { FAHRENHEIT, CELSIUS }
