/*
 * Holds the three flavour use cases in one singleton. Dagger fills the lateinit fields after
 * construction, so getting this holder from the graph also creates those use cases.
 */
package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase
import com.cylanix.sportsbook.updates.DeprecationUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlavourUseCases @Inject constructor() {
    @Inject
    lateinit var clientAuthFailureUseCase: ClientAuthFailureUseCase
    @Inject
    lateinit var deprecationUseCase: DeprecationUseCase
    @Inject
    lateinit var restrictNonUSAccessUseCase: RestrictNonUSAccessUseCase
}
