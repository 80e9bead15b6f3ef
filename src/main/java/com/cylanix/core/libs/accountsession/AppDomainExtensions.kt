/*
 * Maps each AppDomain subtype to its own fixed key string.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.coremodules.config.contract.AppDomain

/**
 * The when has no else branch, so any new AppDomain subtype needs a key added here.
 */
internal val AppDomain.productKey: String
    get() = when (this) {
        is AppDomain.Sportsbook -> "session-sportsbook"
        is AppDomain.Casino -> "session-casino"
        is AppDomain.DFS -> "session-dfs"
        is AppDomain.Racing -> "session-racing"
        is AppDomain.SkilledGames -> "session-skilledGames"
    }
