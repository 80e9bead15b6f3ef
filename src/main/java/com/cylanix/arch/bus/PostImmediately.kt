package com.cylanix.arch.bus

/** Events of a class with this annotation are posted on the caller's thread, not the executor. */
@Target(AnnotationTarget.CLASS)
annotation class PostImmediately
