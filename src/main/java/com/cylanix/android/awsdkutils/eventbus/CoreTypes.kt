package com.cylanix.android.awsdkutils.eventbus

// The SDK's copy of the bus shares the bus contract of com.cylanix.android.core.
typealias EventBus = com.cylanix.android.core.EventBus
typealias StickyEventBus = com.cylanix.android.core.StickyEventBus
typealias FutureEventBus = com.cylanix.android.core.FutureEventBus
typealias FutureFactory = com.cylanix.android.core.FutureFactory
typealias FuturePost = com.cylanix.android.core.FuturePost
typealias Subscribe = com.cylanix.android.core.Subscribe
typealias ThreadType = com.cylanix.android.core.ThreadType
typealias ThreadDispatcher = com.cylanix.android.core.ThreadDispatcher
typealias ThreadDispatchers = com.cylanix.android.core.ThreadDispatchers
typealias InvocationExceptionHandler = com.cylanix.android.core.InvocationExceptionHandler
typealias GenericBase<T> = com.cylanix.android.core.GenericBase<T>
typealias UndefinedGeneric = com.cylanix.android.core.UndefinedGeneric
typealias NoSubscriberEvent = com.cylanix.android.core.NoSubscriberEvent
typealias PersistSticky = com.cylanix.android.core.PersistSticky
typealias Logger = com.cylanix.android.core.Logger
typealias VoidLogger = com.cylanix.android.core.VoidLogger
