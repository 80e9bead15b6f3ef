package com.cylanix.android.realitycheck.usecase

class RegionStore : IRegionStore {
    override var region: String = ""
}
