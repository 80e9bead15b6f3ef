package com.cylanix.android.awsdkutils.arch.bus

// The SDK's bus helpers are the app's ones in com.cylanix.arch.bus.
typealias PostImmediately = com.cylanix.arch.bus.PostImmediately
internal typealias DefaultFutureFactory = com.cylanix.arch.bus.DefaultFutureFactory
typealias DefaultThreadDispatchers = com.cylanix.arch.bus.DefaultThreadDispatchers
