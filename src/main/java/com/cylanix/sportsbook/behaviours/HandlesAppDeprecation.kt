package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.AttachesBehaviour

/** The activity handles deprecation prompts, through [AppDeprecationBehaviour]. */
@AttachesBehaviour(AppDeprecationBehaviour::class)
@Target(AnnotationTarget.CLASS)
annotation class HandlesAppDeprecation
