/*
 * A stateless singleton; every use refers to the same single instance.
 */
package com.cylanix.sportsbook.events

object LocationAppPermissionsCheckEvent
