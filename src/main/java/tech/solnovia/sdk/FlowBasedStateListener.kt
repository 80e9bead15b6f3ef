/*
 * Exposes SDK state, check results and info messages as read-only StateFlows that always hold the
 * latest value. Each callback first writes its flow and then forwards the event to one optional
 * extra listener.
 */
package tech.solnovia.sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.solnovia.AtomicReference
import tech.solnovia.freeze

class FlowBasedStateListener : StateListener {
    private val sdkStateMutableFlow = MutableStateFlow(SdkState.SLEEP_CONNECTING)
    private val checkResultMutableFlow = MutableStateFlow(emptyCheckResult)
    /**
     * Pairs each result with its session key so collectors can tell which session it belongs to.
     * It starts as (null, emptyCheckResult).
     */
    private val checkResultPairMutableFlow = MutableStateFlow<Pair<SessionKey?, CheckResult>>(Pair(null, emptyCheckResult))

    val sdkStateFlow: StateFlow<SdkState> = sdkStateMutableFlow.asStateFlow()
    val checkResultFlow: StateFlow<CheckResult> = checkResultMutableFlow.asStateFlow()
    val checkResultPairFlow: StateFlow<Pair<SessionKey?, CheckResult>> = checkResultPairMutableFlow.asStateFlow()

    /**
     * The first element starts empty, and the second is the starting message.
     */
    private val infoMutableFlow = MutableStateFlow(Pair("", "Ready to initiate verification"))

    val infoFlow: StateFlow<Pair<String, String>> = infoMutableFlow.asStateFlow()

    /**
     * Holds at most one extra listener, and a new call to setAdditionalListener replaces the old
     * one.
     */
    private val additionalListenerRef: AtomicReference<StateListener?> = AtomicReference(null)

    override fun onCheckResultUpdate(key: SessionKey, checkResult: CheckResult) {
        // The flows are updated before forwarding, so the extra listener sees flows that already
        // hold this result.
        checkResultMutableFlow.value = checkResult
        checkResultPairMutableFlow.value = Pair(key, checkResult)
        additionalListenerRef.value?.onCheckResultUpdate(key, checkResult)
    }

    override fun onInfoUpdate(info: Pair<String, String>) {
        infoMutableFlow.value = info
        additionalListenerRef.value?.onInfoUpdate(info)
    }

    override fun onSdkStateUpdate(sdkState: SdkState) {
        sdkStateMutableFlow.value = sdkState
        additionalListenerRef.value?.onSdkStateUpdate(sdkState)
    }

    fun setAdditionalListener(additionalListener: StateListener) {
        // The listener is frozen before it is stored.
        additionalListenerRef.value = additionalListener.freeze()
    }

}
