package com.cylanix.arch

import java.lang.reflect.Field

/** Field lookups the behaviour framework makes on activities and fragments. */
object ReflectiveFieldCalls {
    /** The fields the object's class and its superclasses declare. */
    fun fieldsFrom(obj: Any): List<Field> =
        generateSequence<Class<*>>(obj.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }.toList()

    fun hasAnnotation(field: Field, annotation: Class<out Annotation>): Boolean = field.isAnnotationPresent(annotation)

    fun makeAccessible(field: Field): Field = field.apply { isAccessible = true }

    fun getObjectFromField(field: Field, obj: Any): Any? = field.get(obj)

    /** The value behind a dagger.Lazy, or the object itself. */
    fun expandLazyObj(obj: Any?): Any? = if (obj is dagger.Lazy<*>) obj.get() else obj
}
