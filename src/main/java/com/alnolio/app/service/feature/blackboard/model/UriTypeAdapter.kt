/*
 * Lets Gson store a Uri as a plain JSON string and rebuild it with Uri.parse when reading.
 */
package com.alnolio.app.service.feature.blackboard.model

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson 读写 [Uri]：存为字符串，读回时解析；null 原样保留
 */
class UriTypeAdapter : TypeAdapter<Uri>() {

    override fun write(out: JsonWriter, value: Uri?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): Uri? {
        // The NULL token has to be consumed with nextNull. Otherwise the reader would still be
        // positioned on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return Uri.parse(reader.nextString())
    }
}
