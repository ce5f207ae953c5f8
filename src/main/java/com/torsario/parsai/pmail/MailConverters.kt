/*
 * Turns list fields of the mail entities into single text columns for Room and back again. String
 * and address lists become JSON arrays, and attachments become one line each. The readers treat a
 * null column as an empty list.
 */
package com.torsario.parsai.pmail

import androidx.room.TypeConverter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Room type converters of the mail database: string and address lists are stored as JSON arrays,
 * attachments as their summaries (see [AttachmentSummaryFormatter]) one to a line.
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

    @JvmStatic
    @TypeConverter
    fun fromAddressList(value: List<EmailAddress>): String =
        JSONArray(value.map { JSONObject().put("address", it.address).put("name", it.name) }).toString()

    @JvmStatic
    @TypeConverter
    fun toAddressList(value: String?): List<EmailAddress> {
        val array = JSONArray(value ?: "[]")
        return List(array.length()) {
            val item = array.getJSONObject(it)
            // put leaves out a null name, and isNull is true for a missing key, so the name reads
            // back as null.
            EmailAddress(item.getString("address"), if (item.isNull("name")) null else item.getString("name"))
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromAttachmentList(value: List<MailAttachment>): String =
        value.joinToString("\n", transform = AttachmentSummaryFormatter)

    @JvmStatic
    @TypeConverter
    fun toAttachmentList(value: String?): List<MailAttachment> =
        value.orEmpty().lines().filter { it.isNotEmpty() }.map { line ->
            val (id, name, type, size, localPath) = line.split(';')
            // Each non-empty line is split on ';' into id, name, type, size and localPath in that
            // order. size must parse as a Long, and an empty localPath becomes null.
            MailAttachment(id, name, type, size.toLong(), null, localPath.ifEmpty { null })
        }
}
