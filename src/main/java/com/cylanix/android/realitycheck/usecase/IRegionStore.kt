package com.cylanix.android.realitycheck.usecase

interface IRegionStore {
    var region: String
}
