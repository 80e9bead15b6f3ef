package com.cylanix.android.awwebview.types

enum class AWCountry { US, CA }
