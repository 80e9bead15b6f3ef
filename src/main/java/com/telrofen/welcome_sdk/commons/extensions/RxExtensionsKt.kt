package com.telrofen.welcome_sdk.commons.extensions

import cf.DisposableBag
import cf.Observer2

fun DisposableBag.addObserver(observer: Observer2) {
    add(observer)
}
