package tech.solnovia.sdk

/** The kinds of collected data, each sent on its own endpoint. */
enum class CollectedDataType { GPS, WIFI, CELL, APP, DEVICE }
