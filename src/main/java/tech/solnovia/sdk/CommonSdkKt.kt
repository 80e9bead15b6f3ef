/*
 * Helpers for joining non-null values into slash-separated keys and converting jurisdiction areas
 * to API form.
 */
package tech.solnovia.sdk

import tech.solnovia.dto.JurisdictionArea

fun <T> keyOf(vararg values: T): String = values.filterNotNull().joinToString("/")

internal fun JurisdictionArea.toApiArea(): XpointSdkApi.JurisdictionArea =
    XpointSdkApi.JurisdictionArea(
        id = id,
        name = name
    )
