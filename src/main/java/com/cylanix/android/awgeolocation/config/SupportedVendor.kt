/*
 * Lists the supported location vendors, linking each to the VendorDoc class that describes its
 * documents.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.docs.GeoComplyVendorDoc
import com.cylanix.android.awgeolocation.docs.VendorDoc

enum class SupportedVendor(val vendorDocClass: Class<out VendorDoc>) {

    GEOCOMPLY(vendorDocClass = GeoComplyVendorDoc::class.java),
}
