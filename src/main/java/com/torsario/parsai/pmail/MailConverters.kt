package com.torsario.parsai.pmail

import androidx.room.TypeConverter
import org.json.JSONArray

/**
 * Room type converters of the mail database: string lists are stored as JSON arrays.
 */
object MailConverters {
    @JvmStatic
    @TypeConverter
    fun fromStringList(value: List<String>): String = JSONArray(value).toString()

    @JvmStatic
    @TypeConverter
    fun toStringList(value: String?): List<String> {
        val array = JSONArray(value ?: "[]")
        return List(array.length()) { array.getString(it) }
    }
}
