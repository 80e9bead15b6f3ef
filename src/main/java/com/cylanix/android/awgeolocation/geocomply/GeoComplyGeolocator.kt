/*
 * Gathers the collaborators for geolocation work: the event bus, the license, location, flow and
 * request-queue use cases, and the GeoComply API wrapper. Instances are filled either by field
 * injection after the empty constructor or by the secondary constructor, which assigns every
 * field. All fields are lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.cylanix.android.awgeolocation.geocomply

import com.cylanix.android.awgeolocation.usecases.GeoComplyFlowUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyLicenseUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyLocationUseCase
import com.cylanix.android.awgeolocation.usecases.GeoComplyRequestQueueUseCase
import com.cylanix.android.awsdkutils.eventbus.EventBus
import javax.inject.Inject

class GeoComplyGeolocator() {

    @Inject
    internal lateinit var bus: EventBus

    @Inject
    internal lateinit var licenseUseCase: GeoComplyLicenseUseCase

    @Inject
    internal lateinit var api: GeoComplyAPI

    @Inject
    internal lateinit var locationUseCase: GeoComplyLocationUseCase

    @Inject
    internal lateinit var flowUseCase: GeoComplyFlowUseCase

    @Inject
    internal lateinit var requestQueueUseCase: GeoComplyRequestQueueUseCase

    /**
     * Delegates to the empty constructor, then assigns all six fields, so an instance built this
     * way needs no injector.
     */
    constructor(
        geoComplyFlowUseCase: GeoComplyFlowUseCase,
        geoComplyLicenseUseCase: GeoComplyLicenseUseCase,
        geoComplyLocationUseCase: GeoComplyLocationUseCase,
        geoComplyRequestQueueUseCase: GeoComplyRequestQueueUseCase,
        geoComplyAPI: GeoComplyAPI,
        eventBus: EventBus,
    ) : this() {
        this.flowUseCase = geoComplyFlowUseCase
        this.licenseUseCase = geoComplyLicenseUseCase
        this.locationUseCase = geoComplyLocationUseCase
        this.requestQueueUseCase = geoComplyRequestQueueUseCase
        this.api = geoComplyAPI
        this.bus = eventBus
    }
}
