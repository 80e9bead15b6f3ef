/*
 * Keeps the last tag map passed to setAttributes and reports it as log attributes nested under the
 * key "tags".
 */
package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.utils.removeNull

internal class ShadowTagToAttributes: IShadowTagToAttributes, IAttributeProvider {
    /**
     * Null until setAttributes is first called.
     */
    private var tagAttributes: Map<String, Any>? = null

    override fun getAttributes(): Map<String, Any> {
        return mapOf("tags" to tagAttributes).removeNull(false)
    }

    override fun setAttributes(attributes: Map<String, Any>) {
        tagAttributes = attributes
    }

}
