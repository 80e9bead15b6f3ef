/*
 * Sealed marker type for the per-vendor documents stored in VendorParametersDoc.vendors.
 */
package com.cylanix.android.awgeolocation.docs

sealed interface VendorDoc
