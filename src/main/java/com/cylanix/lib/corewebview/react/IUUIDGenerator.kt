package com.cylanix.lib.corewebview.react

interface IUUIDGenerator {
    fun generate(): String
}
