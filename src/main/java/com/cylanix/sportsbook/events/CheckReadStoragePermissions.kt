/*
 * A stateless singleton, so every reference is the same instance and carries no data.
 */
package com.cylanix.sportsbook.events

object CheckReadStoragePermissions
