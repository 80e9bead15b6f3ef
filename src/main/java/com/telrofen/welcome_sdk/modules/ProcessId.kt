package com.telrofen.welcome_sdk.modules

/** The step of a workflow that has the captured ID processed. */
class ProcessId : BaseModule(Modules.PROCESS_ID)
