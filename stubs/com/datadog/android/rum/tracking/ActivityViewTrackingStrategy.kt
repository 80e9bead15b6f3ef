// Stand-in for the Datadog Android SDK 1.x API (not served): RUM views follow the activities.
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy

class ActivityViewTrackingStrategy(val trackExtras: Boolean) : ViewTrackingStrategy
