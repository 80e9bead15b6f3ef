/*
 * Carries one non-null URL string; two instances are equal when their URLs match.
 */
package com.cylanix.sportsbook.events

data class StartedLoadingUrl(val url:String)
