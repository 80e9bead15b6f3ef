package com.cylanix.coremodules.deeplinks.react

interface IUUIDGenerator {
    fun generate(): String
}
