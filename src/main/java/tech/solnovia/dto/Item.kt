package tech.solnovia.dto

/** One collected row (GPS fix, Wi-Fi access point, cell, app, device): who collected it and when. */
interface Item {
    val adId: String
    val timestamp: Long
    val localId: Long?
}
