package com.cylanix.android.core

import kotlin.reflect.KClass

/** The thread a subscribed method is called on. */
enum class ThreadType { Current, Main, Background }

/**
 * Marks a method that receives the events of its first parameter's type, on [thread].
 * [genericClass] names the generic type for a [GenericBase] parameter.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val thread: ThreadType = ThreadType.Current, val genericClass: KClass<*> = UndefinedGeneric::class)

/** The default of [Subscribe.genericClass]: no generic information given. */
class UndefinedGeneric

/** An event or subscriber that carries the class of its generic type at run time. */
abstract class GenericBase<T>(val clazz: Class<T>)

/** Posted in place of an event that no subscriber received. */
data class NoSubscriberEvent(val event: Any)

/** Events of a class with this annotation become sticky on every post. */
@Target(AnnotationTarget.CLASS)
annotation class PersistSticky
