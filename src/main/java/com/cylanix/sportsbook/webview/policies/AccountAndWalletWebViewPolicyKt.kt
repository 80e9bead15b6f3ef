/*
 * Countries whose uppercased geo-IP cookie value does not trigger the restriction.
 */
@file:JvmName("AccountAndWalletWebViewPolicyKt")

package com.cylanix.sportsbook.webview.policies

val ALLOWED_GEO_IP_COUNTRY_CODES = arrayOf("CA","US","PR");
