package unnamed

/** Version of the Xpoint SDK, sent with pings and area lookups (the one the device item reports). */
object VersionHolder {
    const val version = "5.2.5+9686"
}
