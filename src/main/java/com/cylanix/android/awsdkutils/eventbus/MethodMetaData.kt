/*
 * Finds, by reflection, which Subscribe-annotated methods a subscriber has and which FDType each
 * one listens for, and computes the FDType of posted events so the two sides match. Results are
 * cached per subscriber key in Cache, so the reflection runs once per key.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.lang.reflect.Method

data class MethodMetaData(val method: Function2<Any, Any, Unit>,
                          val argType: FDType,
                          val threadType: ThreadType
) {

}

internal typealias EventCallback = (Any, Any) -> Unit


/**
 * The [FDType] that identifies this event.
 *
 * Generic events use their concrete class (or its superclass) together with their generic class.
 */
internal fun Any.eventIdentifier() = if (this is GenericBase<*>) {
        // Only one level is checked: for class A : GenericBase<X> the key uses A, and for B : A it
        // also uses A.
        val clazz = if (javaClass.superclass != GenericBase::class.java) {
            javaClass.superclass
        } else {
            javaClass
        }
        FDType(clazz, this.clazz)
    } else {
        FDType(this)
    }

/**
 * Determines the generic type of the [method] for a [subscriber].
 */
internal fun getGenericType(
    subscriber: Any,
    arg1: Class<*>,
    annotation: Subscribe,
    method: Method
): Class<*>? {
    return when {
        annotation.genericClass != UndefinedGeneric::class -> {
            annotation.genericClass.java
        }

        GenericBase::class.java.isAssignableFrom(arg1) && subscriber is GenericBase<*> -> {
            subscriber.clazz
        }

        // Object is assignable from every reference type, so for a generic subscriber any
        // non-primitive parameter takes its generic class here.
        Any::class.java.isAssignableFrom(arg1) && subscriber is GenericBase<*> -> {
            subscriber.clazz
        }

        GenericBase::class.java.isAssignableFrom(arg1) -> {
            throw IllegalArgumentException(
                "Trying to receive generic event on method ${method.name} " +
                        "but subscriber does not provide generic information"
            )
        }

        else -> null
    }
}

/**
 * Returns the [Subscribe] annotated methods of this subscriber, cached per [FDType].
 */
internal fun Any.subscribedMethods(): List<MethodMetaData> {
    val id = if (this is GenericBase<*>) FDType(javaClass, this.clazz) else eventIdentifier()

    if (Cache.clazzToMethods.containsKey(id).not()) {
        val subscribedMethods = javaClass.methods.filter {
            it.isAnnotationPresent(Subscribe::class.java)
        }
        Cache.clazzToMethods[id] = subscribedMethods.map { method ->
            val annotation = method.getAnnotation(Subscribe::class.java)
            val parameters = method.parameterTypes
            method.isAccessible = true // to help with performance on reflection method invoke on some devices
            // Each annotated public method must take at least one parameter, or this index throws.
            val arg1 = parameters[0]

            var genericType = getGenericType(this, arg1, annotation!!, method)

            // An Any parameter with a generic type listens for that class itself: in a subscriber
            // whose clazz is Foo, onEvent(Any) keys on FDType(Foo, null) and gets plain Foo
            // events.
            val type = if (arg1 == Any::class.java && genericType != null) {
                val value = genericType
                genericType = null
                value
            } else {
                // Non-generic parameters drop the generic class so they match plain events keyed
                // FDType(arg1, null).
                if (!GenericBase::class.java.isAssignableFrom(arg1)) {
                    genericType = null
                }
                arg1
            }

            MethodMetaData(
                method = { target: Any, value: Any ->
                    method.invoke(target, value)
                },
                argType = FDType(type, genericType),
                threadType = annotation.thread
            )
        }.toList()
    }
    // The entry was set above or on an earlier call, so it exists here.
    return Cache.clazzToMethods[id]!!
}
