package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Provides full type information including generics.
 */
data class TypeInfo(
    val type: KClass<*>,
    private val reifiedType: Type,
    val kotlinType: KType?
)
