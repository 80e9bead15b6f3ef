/*
 * Builds TypeInfo values and tests runtime membership of a value in a KClass.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

internal fun typeInfo(
    reifiedType: Type,
    kClass: KClass<*>,
    kType: KType?
): TypeInfo = TypeInfo(kClass, reifiedType = reifiedType, kotlinType = kType)

/**
 * Delegates to Java's Class.isInstance.
 */
internal fun Any.isInstanceOf(type: KClass<*>): Boolean = type.java.isInstance(this)
