package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.AttachesBehaviour

/** The activity handles switch between the web and the native experience, through [AppExperienceBehaviour]. */
@AttachesBehaviour(AppExperienceBehaviour::class)
@Target(AnnotationTarget.CLASS)
annotation class HandlesAppExperience
