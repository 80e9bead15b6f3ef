/*
 * Reads the first "geolocation_vendor_parameters" element and parses each entry of its "vendors"
 * object into the class picked by the uppercased key. It then removes that node so the plain Gson
 * fills the remaining fields. The parsed map replaces vendors and must contain the primary vendor.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awgeolocation.api.InvalidVendorParametersException
import com.cylanix.android.awgeolocation.config.SupportedVendor
import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class VendorParametersDocParser : JsonDeserializer<VendorParametersDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VendorParametersDoc {
        json?.let {

            //Trim down to the nub, and targeted nodes
            val parameters = it.asJsonObject?.let { globalDoc ->

                globalDoc.get("geolocation_vendor_parameters")
                    ?.asJsonArray
                    ?.firstOrNull()
                    ?.asJsonObject
            } ?: throw InvalidVendorParametersException("No vendors returned in response")

            val vendors = parameters
                .getAsJsonObject("vendors")
                ?: throw InvalidVendorParametersException("No vendors returned in response")

            val supportedVendors = mutableMapOf<String, VendorDoc>()
            // Keys are uppercased both for the enum lookup and as map keys, so a node named "abc"
            // is stored under "ABC".
            vendors.entrySet().forEach { vendorNode ->
                try {
                    GsonProvider.customDateGsonInstance.fromJson(
                        /* json = */ vendorNode.value,
                        /* classOfT = */ SupportedVendor.valueOf(vendorNode.key.uppercase()).vendorDocClass
                    ).also { typeAdapter ->
                        supportedVendors[vendorNode.key.uppercase()] = typeAdapter
                    }
                } catch (exception: IllegalArgumentException) {
                    // valueOf throws IllegalArgumentException for a key with no matching
                    // SupportedVendor, so that vendor is only logged and dropped.
                    println("Vendor ${vendorNode.key} not supported")
                }
            }

            if(supportedVendors.isEmpty())
                throw InvalidVendorParametersException("No supported vendors available")

            // Removed so the plain Gson does not try to parse the vendors node into the
            // sealed-interface map.
            parameters.remove("vendors")

            //Pick up required fields
            val details = GsonProvider.simpleGsonInstance.fromJson(
                parameters,
                VendorParametersDoc::class.java
            )

            //Check content
            details.vendors = supportedVendors
            // Map keys are uppercased but primaryVendor is used as returned, so this lookup is
            // case-sensitive against the uppercased keys.
            if (!details.vendors.containsKey(details.primaryVendor))
                throw InvalidVendorParametersException("Primary vendor not found in vendor list")

            return details
        }

        // Reached only when json is null.
        throw IllegalStateException("Null or Blank vendor details found")
    }
}
