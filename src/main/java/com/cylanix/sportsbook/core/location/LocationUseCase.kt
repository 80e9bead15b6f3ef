/*
 * Evaluates device locations over a FutureEventBus and publishes the first acceptable fix as a
 * sticky SoftLocationResult. Raw LocationDataReceived events are redirected to
 * LocationEvaluateData, or to LocationEvaluateMockData when a mock coordinate pair is stored. Both
 * an accepted fix and a mock cancel the pending future and stop location updates. When nothing
 * passes, another update is requested. A LocationDataEvaluationCap event ends evaluation by
 * launching the state selector.
 */
package com.cylanix.sportsbook.core.location

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.events.SoftLocationResult
import com.cylanix.sportsbook.events.StateSelectorLaunchEvent
import com.cylanix.sportsbook.location.LocationGetUpdateEvent
import com.cylanix.sportsbook.location.LocationStopUpdateEvent
import java.util.Date

class LocationUseCase(private val bus: FutureEventBus,
                      private val keyValueStore: KeyValueStore) {

    init {
        // Registering at construction lets the handlers below receive events as soon as the
        // instance exists.
        bus.register(this)
    }
    //region private

    private fun isTimeWithinBounds(time: Long?): Boolean {
        // 5 hours in milliseconds

        return time != null &&
                Date(time)
                        .after(Date(System.currentTimeMillis() - 18000000))
    }
    //endregion

    //region subscribed events

    @Subscribe
    fun on(locationDataList: LocationEvaluateData) {

        // An entry passes when it is non-null, its time is within the last 18,000,000 ms (five
        // hours) and its accuracy is under 100; for example, a fix from four hours ago with
        // accuracy 50 passes, but one with accuracy 120 does not.
        locationDataList.locations.forEach { locationData ->

            if (locationData != null
                    && isTimeWithinBounds(locationData.time)
                    && locationData.accuracy < 100.0f) {


                // The same key is cancelled in the mock handler, so both paths clear that future.
                bus.cancelFuture("Limited time evaluating location")
                bus.post(LocationStopUpdateEvent)


            val longitude = locationData.longitude
            val latitude = locationData.latitude

                // Sticky, so subscribers that register later still receive the accepted
                // coordinates.
                bus.postSticky(SoftLocationResult( latitude, longitude))


            val accuracy = locationData.accuracy
            val provider = locationData.provider
            val hasAccuracy = locationData.hasAccuracy()

                AppMonitor.getInstance().logEvent("LOCATION_DATA_EVALUATION",
                        mapOf("message" to
                                "Location data = Status: accepted," +
                                        " Provider: {$provider}, hasAccuracy: {$hasAccuracy}," +
                                        " Accuracy: {$accuracy}"),
                        HandlingHint.DIAGNOSTIC)

                // Leaves the whole handler, so later entries are not checked and no new update is
                // requested.
                return

            } else {
                // Null-safe reads because a rejected entry may itself be null; its fields then log
                // as "null".
                AppMonitor.getInstance().logEvent("LOCATION_DATA_EVALUATION",
                        mapOf("status"      to "rejected",
                              "hasAccuracy" to      locationData?.hasAccuracy().toString(),
                              "provider"    to      locationData?.provider,
                              "accuracy"    to      locationData?.accuracy.toString(),
                              "time"        to      locationData?.time.toString()),
                        HandlingHint.DIAGNOSTIC)
            }
        }

        // Reached only when every entry was rejected, including an empty list, so another update
        // is requested.
        bus.post(LocationGetUpdateEvent)
    }

    @Subscribe
    fun on(softLocationMock: LocationEvaluateMockData) {
        // A mock result ends evaluation the same way an accepted real fix does.
        bus.cancelFuture("Limited time evaluating location")
        bus.post(LocationStopUpdateEvent)
    }

    @Subscribe
    fun on(ignored: LocationDataEvaluationCap) {
        // The cap gives up on location and hands over to the state selector while stopping
        // updates.
        bus.post(StateSelectorLaunchEvent)
        bus.post(LocationStopUpdateEvent)
        AppMonitor.getInstance().logEvent("LOCATION_DATA_EVALUATION",
                mapOf("message" to "Location Evaluation capped"),
                HandlingHint.DIAGNOSTIC)
    }

    @Subscribe
    fun on(locationDataReceived: LocationDataReceived) {
        // The blank default means no mock is configured, so real locations are evaluated.
        val commaSeparatedLatLong = keyValueStore.getString("mock_state_list", "")
        if (commaSeparatedLatLong.isBlank()) {
            bus.post(LocationEvaluateData(locationDataReceived.locations))
        } else {
            // "40.5,-74.0" passes 40.5 then -74.0; a value without a comma or with non-numeric
            // parts throws here.
            bus.post(LocationEvaluateMockData(
                    commaSeparatedLatLong.split(",")[0].toDouble(),
                    commaSeparatedLatLong.split(",")[1].toDouble())
            )
        }
    }

    //endregion

    companion object
}
