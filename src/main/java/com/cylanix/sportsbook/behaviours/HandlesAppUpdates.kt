package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.AttachesBehaviour

/** The activity handles app updates, through [AppUpdateBehaviour]. */
@AttachesBehaviour(AppUpdateBehaviour::class)
@Target(AnnotationTarget.CLASS)
annotation class HandlesAppUpdates
