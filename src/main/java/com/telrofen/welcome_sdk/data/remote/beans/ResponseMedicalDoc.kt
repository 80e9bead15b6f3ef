package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the medical document (insurance card) call. */
class ResponseMedicalDoc @JvmOverloads constructor(
    val member: String? = null,
    val memberId: String? = null,
    val provider: String? = null,
    val copayEr: String? = null,
    val copayOv: String? = null,
    val rxBin: String? = null,
    val rxPcn: String? = null,
    val rawData: String? = null,
)
