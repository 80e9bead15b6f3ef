package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDoc
import com.cylanix.android.awgeolocation.docs.GeoComplyLicenseDocParser
import com.cylanix.android.awgeolocation.docs.GeoComplyLocationDoc
import com.cylanix.android.awgeolocation.docs.GeoComplyLocationDocParser
import com.cylanix.android.awgeolocation.docs.VendorParametersDoc
import com.cylanix.android.awgeolocation.docs.VendorParametersDocParser
import com.cylanix.android.awgeolocation.utils.DeviceDate
import com.cylanix.android.awgeolocation.utils.DeviceDateDeserializer
import com.cylanix.android.awgeolocation.utils.RemoteDate
import com.cylanix.android.awgeolocation.utils.RemoteDateDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

/**
 * A central provider for configured, lazily created and reused Gson instances, all supporting various Docs classes.
 *
 * - All Gson instances exclude abstract, static and transient fields.
 */
class GsonProvider {
    companion object {
        /**
         * setDateFormat applies this only to java.util.Date fields; RemoteDate and DeviceDate use
         * their registered deserializers on the instances that register them.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

        /**
         * A configured instance of Gson.
         *
         * - Use when parsing doc classes that do not require parsing custom nested classes.
         */
        @JvmStatic
        val simpleGsonInstance: Gson by lazy {
            // lazy synchronizes by default, so concurrent first access still builds one shared
            // instance.
            commonGsonBuilder().create()
        }

        /**
         * A configured instance of Gson to support time formats.
         *
         * - Use when parsing a [RemoteDate] or [DeviceDate].
         */
        @JvmStatic
        val customDateGsonInstance: Gson by lazy {
            commonGsonBuilder()
                .registerTypeAdapter(RemoteDate::class.java, RemoteDateDeserializer())
                .registerTypeAdapter(DeviceDate::class.java, DeviceDateDeserializer())
                .create()
        }

        /**
         * A configured instance of Gson that registers all known doc classes, and nested classes.
         */
        @JvmStatic
        val fullGsonInstance: Gson by lazy {
            // Also registers the date deserializers so dates inside these docs parse as they do
            // with customDateGsonInstance.
            commonGsonBuilder()
                .registerTypeAdapter(GeoComplyLicenseDoc::class.java, GeoComplyLicenseDocParser())
                .registerTypeAdapter(GeoComplyLocationDoc::class.java, GeoComplyLocationDocParser())
                .registerTypeAdapter(VendorParametersDoc::class.java, VendorParametersDocParser())
                .registerTypeAdapter(RemoteDate::class.java, RemoteDateDeserializer())
                .registerTypeAdapter(DeviceDate::class.java, DeviceDateDeserializer())
                .create()
        }

        /**
         * A configured instance of Gson to support error classes.
         */
        @JvmStatic
        val errorGsonInstance: Gson by lazy {
            // Only ErrorBody gets a custom parser here; other types are read by reflection.
            commonGsonBuilder()
                .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
                .create()
        }

        private fun commonGsonBuilder(): GsonBuilder {
            // Listing modifiers replaces Gson's default exclusion of static and transient fields,
            // so both must stay listed. A fresh builder per call keeps adapters from leaking
            // between instances.
            return GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.ABSTRACT, Modifier.STATIC, Modifier.TRANSIENT)
                .setDateFormat(DATE_FORMAT)
        }
    }
}
