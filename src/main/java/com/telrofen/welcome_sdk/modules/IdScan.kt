package com.telrofen.welcome_sdk.modules

/** The ID capture step of a workflow; [scanStep] says which sides of the document it captures. */
class IdScan(val scanStep: ScanStep = ScanStep.BOTH) : BaseModule(Modules.ID) {

    /** Kind of document captured. */
    enum class IdType {
        ID,
        PASSPORT
    }

    /** Sides of the document the step captures. */
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH
    }
}
