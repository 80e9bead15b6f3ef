/*
 * Carries one non-null URL string; two instances are equal when their URLs match.
 */
package com.cylanix.sportsbook.events

data class FinishedLoadingUrl(val url:String)
