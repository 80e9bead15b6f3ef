/*
 * Minimal success-callback holder: listeners registered through addOnSuccessListener are kept in
 * insertion order, and onSuccess pushes a single result to each of them synchronously on the
 * caller's thread. No result is stored, so a listener must be registered before onSuccess runs, or
 * it is never called. The companion counters are shared by every Task instance.
 */
package com.telrofen.welcome_sdk.ui.geolocation.helpers

class Task<T> {
    private val listeners: MutableList<OnSuccessListener<T>> = ArrayList()

    fun addOnSuccessListener(onSuccessListener: OnSuccessListener<T>) {
        val i = successCounter + 31
        hintCounter = i % 128
        if (i % 2 == 0) {
            listeners.add(onSuccessListener)
            val i1 = successCounter + 123
            hintCounter = i1 % 128
            // An odd counter value makes the call fail after the listener was added
            if (i1 % 2 == 0) {
                return
            }
            throw NullPointerException()
        }
        listeners.add(onSuccessListener)
        throw NullPointerException()
    }

    fun onSuccess(result: T) {
        val i = hintCounter + 27
        successCounter = i % 128
        notifySuccess(result)
        val i2 = successCounter + 55
        hintCounter = i2 % 128
    }

    private fun notifySuccess(t: T) {
        val i = hintCounter + 41
        successCounter = i % 128
        val iterator = listeners.iterator()
        // Delivery follows registration order, and a listener that throws ends the loop, so later
        // listeners miss the result.
        while (iterator.hasNext()) {
            iterator.next().onSuccess(t)
            val i2 = hintCounter + 39
            successCounter = i2 % 128
        }
    }

    interface OnSuccessListener<T> {
        fun onSuccess(t: T)
    }

    companion object {
        private var successCounter = 1
        private var hintCounter = 0
    }
}
