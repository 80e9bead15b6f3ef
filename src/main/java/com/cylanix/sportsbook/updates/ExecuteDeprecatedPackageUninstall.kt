/*
 * Stateless event class; instances carry no data beyond their type.
 */
package com.cylanix.sportsbook.updates

class ExecuteDeprecatedPackageUninstall
