package com.cylanix.android.awgeolocation.api

enum class Country {
    US, CA
}
