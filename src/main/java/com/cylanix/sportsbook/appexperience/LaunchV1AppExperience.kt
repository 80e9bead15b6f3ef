/*
 * A memberless singleton, so its type is its only content.
 */
package com.cylanix.sportsbook.appexperience

object LaunchV1AppExperience
