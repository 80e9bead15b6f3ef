/*
 * A config store whose contents can also be exported as logging attributes.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.logging.IAttributeProvider

interface IConfigStore : IAttributeProvider {

    var config: GeolocationConfig
}
