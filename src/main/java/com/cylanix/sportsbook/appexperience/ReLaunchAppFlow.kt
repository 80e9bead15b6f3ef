/*
 * A memberless singleton whose type is its only content.
 */
package com.cylanix.sportsbook.appexperience

object ReLaunchAppFlow
