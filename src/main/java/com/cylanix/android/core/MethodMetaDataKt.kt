package com.cylanix.android.core

import java.lang.reflect.Method

/**
 * For GenericBase instances the key pairs a class with clazz, so one subclass used with different
 * generic types gets separate cache entries. Only one level up is checked: a direct subclass keys
 * on itself, and any deeper class keys on its superclass.
 */
fun Any.eventIdentifier(): FDType =
	if (this is GenericBase<*>) {
		// We need to index into the correct clazz to method cache.
		val kClass = if (this::class.java.superclass == GenericBase::class.java) this::class.java else this::class.java.superclass
		FDType(kClass, this.clazz)
	} else
		FDType(this)

/**
 * Finds the generic to match the received type
 *
 * 3 available methods:
 * 1. Generic information provided in subscribing
 * 2. T is not generic
 * 3. Object implements GenericBase
 *
 * @param method - Method that has a subscription annotation, which is being inspected
 */
internal fun getGenericType(subscriber: Any, derivedClass: Class<*>, annotation: Subscribe, method: Method): Class<*>? {
	// Branch order sets precedence: the annotation's genericClass always wins over the
	// subscriber's clazz.
	return when {
		// Priority Most - If annotation provides information, that takes first
		// precedence over the Object provided
		annotation.genericClass != UndefinedGeneric::class ->
			annotation.genericClass.java
		// Priority Medium
		GenericBase::class.java.isAssignableFrom(derivedClass) && subscriber is GenericBase<*> ->
			// If we have a valid implementation of GenericBase in the subscriber,
			// then grab the type from it.
			subscriber.clazz
		// Priority Least
		Object::class.java.isAssignableFrom(derivedClass) && subscriber is GenericBase<*> ->
			subscriber.clazz
		// We are not generic
		else ->
			// Check if we are in error, or if we are actually not generic
			if (GenericBase::class.java.isAssignableFrom(derivedClass))
				// A GenericBase parameter, or a subclass of it, without generic information throws.
				throw(IllegalArgumentException("Trying to receive generic event " +
					"on method ${method.name} but subscriber does not provide " +
					"generic information"))
			else
				null
	}
}

/** Looks up all the SubscribeMethods on an object that has been registered */
internal fun Any.subscribedMethods(): List<MethodMetaData> {
	// Metadata is built once per key and reused for every later object with an equal key.
	val clazz = if (this is GenericBase<*>) FDType(javaClass, this.clazz) else eventIdentifier()
	// Check if we have a cached version for this clazz
	if (Cache.clazzToMethods.containsKey(clazz).not()) {
		val methods = this.javaClass.methods
		// Find all methods that have Subscribe annotations
		val methodArrayList = ArrayList<Method>()
		methods.forEach { if (it.isAnnotationPresent(Subscribe::class.java)) methodArrayList.add(it) }
		// Cache all metadata respective of the methods
		val methodMetaDataList = methodArrayList.map { method ->
			val annotation = method.getAnnotation(Subscribe::class.java)
			// The first parameter is the received event type
			val parameterArray = method.parameterTypes
			// Class.methods lists public methods only, but the declaring class may itself be
			// inaccessible, so access is forced before the later invoke.
			method.isAccessible = true
			// Every Subscribe method must take at least one parameter, or this index throws.
			var derivedClass = parameterArray[0]
			var genericClass = getGenericType(this, derivedClass, annotation, method)
			// An Object parameter with known generic information receives that type directly
			if (derivedClass == Object::class.java && genericClass != null) {
				derivedClass = genericClass
				genericClass = null
			} else if (!GenericBase::class.java.isAssignableFrom(derivedClass)) {
				// Generic information is kept only for GenericBase parameters.
				genericClass = null
			}
			return@map MethodMetaData(
				{ a, b -> method.invoke(a, b) },
				FDType(derivedClass, genericClass),
				annotation.thread
			)
		}
		// Cache method metadata list
		Cache.clazzToMethods.put(clazz, methodMetaDataList.toList())
	}
	// The entry is present here because it was put above when absent.
	return Cache.clazzToMethods[clazz]!!
}
