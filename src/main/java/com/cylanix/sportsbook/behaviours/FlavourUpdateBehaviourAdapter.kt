package com.cylanix.sportsbook.behaviours

import com.cylanix.arch.behaviours.ActivityBehaviourAdapter

/** How this flavour updates the app, as a behaviour of the activities that handle updates. */
abstract class FlavourUpdateBehaviourAdapter : ActivityBehaviourAdapter()
