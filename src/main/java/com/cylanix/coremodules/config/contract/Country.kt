package com.cylanix.coremodules.config.contract

enum class Country { US, CA }
