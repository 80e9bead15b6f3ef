package com.cylanix.coremodules.config

import android.content.Context
import com.cylanix.coremodules.config.contract.Config

interface ICoreConfigSetter {
    fun setConfig(config: Config)
    fun setContext(context: Context)
}
