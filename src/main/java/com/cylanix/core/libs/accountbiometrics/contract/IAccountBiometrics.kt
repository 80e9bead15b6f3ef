/*
 * Marker type that AccountBiometrics uses as its IoC registration key.
 */
package com.cylanix.core.libs.accountbiometrics.contract

interface IAccountBiometrics
