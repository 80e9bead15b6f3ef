/*
 * Runs the geolocation request sequence as RxJava pipelines over an event bus. Each stage listens
 * for one kind of event, joins it with the latest region, session and product area seen, checks
 * that they agree, and hands on the next event. A GeolocateUser with a valid session becomes a
 * StartGeolocation. That event passes location-service and permission checks and is posted as an
 * in-progress status carrying a FindLastSuccessfulJWT lookup. A missing JWT or an expiring result
 * turns the last StartGeolocation into a StartGeoComplyGeolocation, which asks for a license, and
 * a matching LicenseAvailable becomes a RequestGeoComplyGeolocation. Most failed checks report a
 * flow-tagged failure rather than passing the event on.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.config.ProductArea
import com.cylanix.android.awgeolocation.config.ProductAreaChangedEvent
import com.cylanix.android.awgeolocation.events.CurrentGeolocationInvalidated
import com.cylanix.android.awgeolocation.events.FindLastKnownGeolocationStatus
import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.events.FindLicenseEvent
import com.cylanix.android.awgeolocation.events.GeolocateUser
import com.cylanix.android.awgeolocation.events.GeolocationAboutToExpire
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.android.awgeolocation.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.android.awgeolocation.events.LocationServicesOffErrorIGTReporter
import com.cylanix.android.awgeolocation.events.Logout
import com.cylanix.android.awgeolocation.events.NoSessionGeoFailure
import com.cylanix.android.awgeolocation.events.NoSuccessfulJWTFound
import com.cylanix.android.awgeolocation.events.RegionAvailable
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.events.SessionAvailable
import com.cylanix.android.awgeolocation.events.StartGeoComplyGeolocation
import com.cylanix.android.awgeolocation.events.StartGeolocation
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlag
import com.cylanix.android.awgeolocation.featureflagging.FeatureFlagValue
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager
import com.cylanix.android.awgeolocation.geocomply.LocationStatus
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.InfoEvent
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.xpoint.IXpointManager
import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import io.reactivex.Observable
import io.reactivex.SdkUtilsRxSinkStickySubject
import io.reactivex.SdkUtilsRxSinkSubject
import io.reactivex.SdkUtilsRxSourceSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * All wiring happens in init, so an instance reacts to bus events as soon as it is constructed and
 * exposes no public methods.
 */
class GeoComplyFlowUseCase(
    private val bus: FutureEventBus,
    private val config: IAppStateProvider,
    private val sessionStore: IGeolocationSessionStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager,
    private val xpointManager: IXpointManager
) {

    /**
     * Latest SessionAvailable, joined by three pipelines; it is a var so the logout handler can
     * assign a newly built source subject.
     */
    internal var session: Subject<SessionAvailable> =
        SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
    private val license: Subject<LicenseAvailable> =
        SdkUtilsRxSourceSubject(bus, LicenseAvailable::class.java).subject()
    private val regionAvailable: Subject<RegionAvailable> =
        SdkUtilsRxSourceSubject(bus, RegionAvailable::class.java).subject()
    private val productAreaChanged: Subject<ProductAreaChangedEvent> =
        SdkUtilsRxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val geocomplyUser: Subject<StartGeoComplyGeolocation> =
        SdkUtilsRxSourceSubject(bus, StartGeoComplyGeolocation::class.java).subject()
    private val retryGeolocation: Subject<CurrentGeolocationInvalidated> =
        SdkUtilsRxSourceSubject(bus, CurrentGeolocationInvalidated::class.java).subject()
    private val geolocateUser: Subject<GeolocateUser> =
        SdkUtilsRxSourceSubject(bus, GeolocateUser::class.java).subject()
    private val startGeolocation: Subject<StartGeolocation> =
        SdkUtilsRxSourceSubject(bus, StartGeolocation::class.java).subject()
    private val geolocationAboutToExpire: Subject<GeolocationAboutToExpire> =
        SdkUtilsRxSourceSubject(bus, GeolocationAboutToExpire::class.java).subject()
    private val noJWTfound: Subject<NoSuccessfulJWTFound> =
        SdkUtilsRxSourceSubject(bus, NoSuccessfulJWTFound::class.java).subject()
    private val logout: Subject<Logout> =
        SdkUtilsRxSourceSubject(bus, Logout::class.java).subject()

    private val findLastKnownLocationStatus: Subject<FindLastKnownGeolocationStatus> =
        SdkUtilsRxSinkSubject(bus)
    /**
     * Receives the GeolocateUser events produced by the retry pipeline.
     */
    private val attemptGeolocateUser: Subject<GeolocateUser> =
        SdkUtilsRxSinkSubject(bus)
    /**
     * Receives the StartGeoComplyGeolocation built once a missing or expiring JWT has been matched
     * to the current start request.
     */
    private val attemptGeoComplyUser: Subject<StartGeoComplyGeolocation> =
        SdkUtilsRxSinkSubject(bus)
    /**
     * Receives one FindLicenseEvent per StartGeoComplyGeolocation.
     */
    private val findLicense: Subject<FindLicenseEvent> =
        SdkUtilsRxSinkSubject(bus)
    /**
     * The two request events, StartGeolocation here and RequestGeoComplyGeolocation below, go to
     * sticky sinks, unlike the other outputs.
     */
    private val requestGeolocation: Subject<StartGeolocation> =
        SdkUtilsRxSinkStickySubject(bus)
    private val requestGeoComplyGeolocation: Subject<RequestGeoComplyGeolocation> =
        SdkUtilsRxSinkStickySubject(bus)

    /**
     * Every ProductArea except Unknown, so a StartGeolocation whose product area is Unknown is
     * rejected with a MissingData failure.
     */
    private val validProductAreas = ProductArea.values().filter { it != ProductArea.Unknown }

    /**
     * Each call subscribes one independent pipeline; none returns a handle, so the subscriptions
     * live as long as their subjects.
     */
    init {

        on_retry_geolocation_when_region_available_try_to_geolocate_user()

        on_find_geolocation_with_no_session_send_error()

        on_find_geolocation_with_session_then_start_geolocation_flow()

        on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache()

        on_no_successful_jwt_then_attempt_geolocation()

        on_try_to_geolocate_user_find_requested_region_license()

        on_all_criteria_met_request_geolocation_with_geocomply()

        // Debounced so that a burst of Logout events within one second logs a single "Logout",
        // emitted after a second with no further Logout.
        logout
            .debounce(1, TimeUnit.SECONDS)
            .doOnNext {
                callbackStore.callback?.logEvent("Logout")
            }
            .subscribe()
        // Undebounced, so the session subject is replaced and Xpoint is stopped on every Logout.
        logout.subscribe {
            session = SdkUtilsRxSourceSubject(bus, SessionAvailable::class.java).subject()
            // Xpoint is stopped only when ShadowRequestsWithXp is ENABLED, matching the condition
            // under which callXpoint starts it.
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.ShadowRequestsWithXp) ==  FeatureFlagValue.ENABLED) {
                xpointManager.stopXpoint()
            }

        }
    }
    /**
     * Starts Xpoint when ShadowRequestsWithXp is ENABLED and returns true in every case, so the
     * filter that calls it never drops an event.
     */
    private fun callXpoint(region: String, sessionId: String, productArea: ProductArea):Boolean{
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.ShadowRequestsWithXp) ==  FeatureFlagValue.ENABLED) {
            xpointManager.startXpoint(region, sessionId, productArea)
        }
        return true
    }

    /**
     * Final stage: each LicenseAvailable is joined with the latest region, session, product area
     * and StartGeoComplyGeolocation, and it goes on only if all five agree. If any joined subject
     * has not emitted yet, withLatestFrom drops the license silently; a license that arrives
     * before its StartGeoComplyGeolocation produces nothing.
     */
    private fun on_all_criteria_met_request_geolocation_with_geocomply() {
        license.withLatestFrom(regionAvailable,
            session,
            productAreaChanged,
            geocomplyUser,
        { licenseData, regionAvailable, sessionData, productArea, attemptGeo ->
            FlowDataLicenseCriteriaMatcher(
                licenseData,
                regionAvailable.region,
                sessionData,
                productArea.currentProductArea,
                attemptGeo
            )
        })
            .filter { (licenseAvailable, region, sessionAvailable, productArea, attemptGeoEvent) ->
                val regionMatchesAttemptGeo = attemptGeoEvent.region == region
                // The region is compared against both the license and the pending request, and the
                // product area likewise, so a license for another region or product cannot satisfy
                // a newer request.
                val regionMatchesLicense = licenseAvailable.region == region
                val sessionIdMatches =
                    attemptGeoEvent.sessionId == sessionAvailable.sessionId
                val productMatchesAttemptGeo =
                    attemptGeoEvent.productArea == productArea
                val productMatchesLicense =
                    licenseAvailable.productArea == productArea
                // Every one of the five checks must hold; a single false rejects this license
                // event.
                val allCriteriaMet = regionMatchesAttemptGeo
                        && regionMatchesLicense
                        && sessionIdMatches
                        && productMatchesAttemptGeo
                        && productMatchesLicense

                // The filter reports the rejection as a side effect before returning false.
                if (!allCriteriaMet) {
                    // The presence of a sticky ExecuteGeoComplyRequest on the bus decides how a
                    // mismatch is reported: to the callback when absent, and to the log when
                    // present.
                    val getExecuteGeocomplyEvent = bus
                        .getStickyEvent(ExecuteGeoComplyRequest::class.java)

                    // trimMargin strips the indentation up to "|", so the message reads, for
                    // example, "Geolocation Criteria Not Met" followed by a newline and
                    // "{regionMatchesAttemptGeo=true, regionMatchesLicense=false, ...}".
                    if (getExecuteGeocomplyEvent == null) {
                        callbackStore.callback?.locationFailureWithFlowIdentifier(
                            attemptGeoEvent.region,
                            attemptGeoEvent.productArea.code,
                            GeolocationError.MissingData(
                                """Geolocation Criteria Not Met
                    |${
                                    mapOf(
                                        "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                                        "regionMatchesLicense" to regionMatchesLicense.toString(),
                                        "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                        "productMatchesLicense" to productMatchesLicense.toString(),
                                        "sessionIdMatches" to sessionIdMatches.toString()
                                    )
                                }
                            """.trimMargin()
                            ),
                            attemptGeoEvent.flowIdentifier
                        )
                    } else {
                        // Only logged as INVALID_LICENSE under the license's flow identifier, with
                        // the same five flags, and no callback failure is sent.
                        logHandler.log(
                            InfoEvent.INVALID_LICENSE,
                            licenseAvailable.flowIdentifier,
                            IAttributeProvider {
                                mapOf(
                                    "regionMatchesAttemptGeo" to regionMatchesAttemptGeo.toString(),
                                    "regionMatchesLicense" to regionMatchesLicense.toString(),
                                    "productMatchesAttemptGeo" to productMatchesAttemptGeo.toString(),
                                    "productMatchesLicense" to productMatchesLicense.toString(),
                                    "sessionIdMatches" to sessionIdMatches.toString()
                                )
                            }
                        )
                    }

                }

                // Only true lets the joined data through to build RequestGeoComplyGeolocation,
                // whose last argument is the feature-flag manager itself.
                allCriteriaMet
            }
            .map { (licenseAvailable, region, sessionAvailable, productArea, attemptGeoEvent) ->
                RequestGeoComplyGeolocation(
                    region,
                    licenseAvailable.license,
                    sessionAvailable.userId,
                    sessionAvailable.sessionId,
                    attemptGeoEvent.region,
                    productArea,
                    attemptGeoEvent.flowIdentifier,
                    featureFlagManager
                )
            }
            .subscribe(requestGeoComplyGeolocation)
    }

    /**
     * Without a valid session, a GeolocateUser is answered by posting NoSessionGeoFailure with the
     * same flow identifier directly on the bus.
     */
    private fun on_find_geolocation_with_no_session_send_error() {
        geolocateUser
            .filter { !sessionStore.hasValidSession() }
            .map { NoSessionGeoFailure(it.flowIdentifier) }
            .subscribe { bus.post(it) }
    }

    /**
     * Counterpart of the no-session pipeline: each GeolocateUser passes exactly one of the two
     * filters, depending on hasValidSession at that moment.
     */
    private fun on_find_geolocation_with_session_then_start_geolocation_flow() {
        geolocateUser
            .filter {
                // Logged before the session check, so requests that this filter then drops are
                // still recorded under their flow UUID.
                callbackStore.callback?.logEvent(
                    "GeolocateUser",
                    mapOf("id" to it.flowIdentifier.flowUUID)
                )
                // Evaluated per event, so a session that becomes invalid later stops new requests
                // even though the session subject still holds its last value.
                sessionStore.hasValidSession()
            }
            .withLatestFrom(
                regionAvailable,
                session,
                productAreaChanged
            ) { findLocation, regionAvailable, sessionData, productAreaChanged ->
                QuadTuple(
                    regionAvailable.region,
                    sessionData.sessionId,
                    productAreaChanged.currentProductArea,
                    findLocation.flowIdentifier
                )
            }
            .map { (region, sessionId, productArea, flowIdentifier) ->
                StartGeolocation(
                    region,
                    sessionId,
                    productArea,
                    flowIdentifier
                )
            }
            .filter {
                // True when the product area is one of validProductAreas; true keeps the event and
                // false reports a failure to the callback.
                val sessionIdInvalid = validProductAreas.contains(it.productArea)
                if (!sessionIdInvalid) {
                    callbackStore.callback?.locationFailureWithFlowIdentifier(
                        it.region,
                        it.productArea.code,
                        GeolocationError.MissingData(
                            """Start Geolocation Product Area Invalid
                        |${
                                mapOf(
                                    "productArea" to it.productArea.toString()
                                )
                            }""".trimMargin()
                        ),
                        it.flowIdentifier
                    )
                }

                // Surviving StartGeolocation events go to the sticky requestGeolocation sink.
                sessionIdInvalid
            }
            .subscribe(requestGeolocation)
    }

    /**
     * Both NoSuccessfulJWTFound and GeolocationAboutToExpire are reduced to the same
     * FlowDataFoundGeolocation shape, so either one restarts a GeoComply attempt for the most
     * recent StartGeolocation. After the checks, component2 picks that StartGeolocation, so the
     * new StartGeoComplyGeolocation carries its region, session, product area and flow identifier
     * rather than those of the JWT event.
     */
    private fun on_no_successful_jwt_then_attempt_geolocation() {
        val foundGeolocation = noJWTfound
            .map { FlowDataFoundGeolocation(it.sessionId, it.region, it.product) }
        val expiredGeolocation = geolocationAboutToExpire
            .map { FlowDataFoundGeolocation(it.sessionId, it.region, it.product) }

        // No output is produced until StartGeolocation, RegionAvailable and SessionAvailable have
        // each emitted at least once.
        Observable.merge(foundGeolocation, expiredGeolocation)
            .withLatestFrom(
                startGeolocation,
                regionAvailable,
                session
            ) { foundGeolocation, findGeolocation, regionAvailable, sessionData ->
                QuadTuple(
                    foundGeolocation,
                    findGeolocation,
                    regionAvailable.region,
                    sessionData
                )
            }
            .filter { (foundGeolocation, findGeolocation, region, sessionData) ->
                val foundGeolocationRegionMatches =
                    foundGeolocation.region == region
                val foundGeolocationSessionIdMatches =
                    foundGeolocation.sessionId == sessionData.sessionId
                val findGeolocationRegionMatches =
                    findGeolocation.region == region
                val findGeolocationSessionIdMatches =
                    findGeolocation.sessionId == sessionData.sessionId
                // The JWT event and the start request must both match the current region and
                // session id; product areas are not compared here.
                val allCriteriaMet = foundGeolocationRegionMatches
                        && foundGeolocationSessionIdMatches
                        && findGeolocationRegionMatches
                        && findGeolocationSessionIdMatches

                // The failure uses the product carried by the JWT event but the flow identifier of
                // the start request.
                if (!allCriteriaMet) {
                    callbackStore.callback?.locationFailureWithFlowIdentifier(
                        foundGeolocation.region,
                        foundGeolocation.product,
                        GeolocationError.MissingData(
                            """No JWT, Criteria Not Met
                    |${
                                mapOf(
                                    "foundRegionMatches" to foundGeolocationRegionMatches.toString(),
                                    "foundSessionIdMatches"
                                            to foundGeolocationSessionIdMatches.toString(),
                                    "findRegionMatches" to findGeolocationRegionMatches.toString(),
                                    "findSessionIdMatches"
                                            to findGeolocationSessionIdMatches.toString()
                                )
                            }
                    """.trimMargin()
                        ),
                        findGeolocation.flowIdentifier
                    )
                }

                // A false result drops the pair after the failure has been reported.
                allCriteriaMet
            }
            .map { it.component2() }
            .map { StartGeoComplyGeolocation(it.region, it.sessionId, it.productArea, it.flowIdentifier) }
            .subscribe(attemptGeoComplyUser)
    }

    /**
     * A CurrentGeolocationInvalidated restarts the flow as a new GeolocateUser with the same flow
     * identifier, but only when its licenseName equals the latest RegionAvailable region and a
     * valid session exists. Otherwise it is dropped without any report, as is any invalidation
     * that arrives before the first RegionAvailable.
     */
    private fun on_retry_geolocation_when_region_available_try_to_geolocate_user() {
        retryGeolocation
            .withLatestFrom(regionAvailable)
            { retryData, regionAvailable -> Pair(retryData, regionAvailable) }
            .filter { (invalidated, regionAvailable) ->
                invalidated.licenseName == regionAvailable.region && sessionStore.hasValidSession()
            }
            .map { it.component1().flowIdentifier }
            .map { GeolocateUser(it) }
            .subscribe(attemptGeolocateUser)
    }

    /**
     * Gate for each StartGeolocation: location services on, then permissions granted, then the
     * Xpoint side effect. The first failing gate stops the event after reporting, so an event with
     * services off never reaches the permission check.
     */
    private fun on_start_geolocation_flow_check_location_services_and_permissions_then_attempt_get_jwt_from_cache() {
        startGeolocation.filter {
            logHandler.log(
                DetailedInfoEvent.LOCATE_USER,
                it.flowIdentifier,
                IAttributeProvider { mapOf("force" to it.flowIdentifier.force) }
            )
            // Checked on every event rather than cached, so turning location services on lets the
            // next request through.
            val servicesOn = config.hasLocationOn()
            if (!servicesOn) {
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    it.region,
                    it.productArea.code,
                    GeolocationError.NoLocationServices,
                    it.flowIdentifier
                )
                // Besides the callback, a reporter event is posted on the bus with the flow
                // identifier.
                bus.post(LocationServicesOffErrorIGTReporter(it.flowIdentifier))
            }
            servicesOn
        }
        .filter {
            // Read at the time of each event; a denied permission yields a LocationPermissions
            // failure and a LocationPermissionsNotGrantedErrorIGTReporter event.
            val hasPermissions = config.hasLocationPermissions()
            if (!hasPermissions) {
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    it.region,
                    it.productArea.code,
                    GeolocationError.LocationPermissions,
                    it.flowIdentifier
                )
                bus.post(LocationPermissionsNotGrantedErrorIGTReporter(it.flowIdentifier))
            }
            hasPermissions
        }
        .filter{
            // Runs only for events that passed both checks, so Xpoint never starts for a request
            // that already failed.
            callXpoint(it.region, it.sessionId, it.productArea)
        }
        .map {
            // A single posted status change both marks the flow IN_PROGRESS and carries the
            // FindLastSuccessfulJWT lookup for this region, session and product code.
            GeolocationStatusChange(
                LocationStatus.IN_PROGRESS,
                it.region,
                it.productArea.code,
                it.flowIdentifier,
                FindLastSuccessfulJWT(
                    it.region,
                    it.sessionId,
                    it.productArea.code,
                    it.flowIdentifier
                )
            )
        }
        .subscribe {
            // Posted directly on the bus rather than through a sink subject.
            bus.post(it)
        }
    }

    /**
     * Every StartGeoComplyGeolocation, whether from the bus or from the no-JWT pipeline, is turned
     * into a license lookup with the same region, product area and flow identifier.
     */
    private fun on_try_to_geolocate_user_find_requested_region_license() {
        geocomplyUser
            .map { FindLicenseEvent(it.region, it.productArea, it.flowIdentifier) }
            .subscribe(findLicense)
    }
}
