/*
 * Event carrying a deprecation document so a dialog can be shown.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.sportsbook.api.docs.DeprecationDoc

data class PromptNewDeprecatedDialog(
        val deprecationDoc: DeprecationDoc
)
