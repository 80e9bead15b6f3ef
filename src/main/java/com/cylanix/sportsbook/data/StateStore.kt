package com.cylanix.sportsbook.data

import com.cylanix.sportsbook.core.data.IStateStore

/** The user's state (region), kept in memory. */
class StateStore : IStateStore {
    override var state: String? = null
}
