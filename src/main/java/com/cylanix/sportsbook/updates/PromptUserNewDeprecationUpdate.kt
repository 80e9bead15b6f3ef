/*
 * Event carrying a deprecation document that the presenter turns into a dialog request.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.DeprecationDoc

data class PromptUserNewDeprecationUpdate(
        val deprecationDoc: DeprecationDoc
)
