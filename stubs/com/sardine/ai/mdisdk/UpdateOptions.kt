// Stand-in for the Sardine device-risk SDK's update options (see MobileIntelligence).
package com.sardine.ai.mdisdk

class UpdateOptions private constructor(val flow: String?) {
    class Builder {
        private var flow: String? = null

        fun setFlow(flow: String?) = apply { this.flow = flow }

        fun build() = UpdateOptions(flow)
    }
}
