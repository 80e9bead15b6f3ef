package com.telrofen.welcome_sdk.data.remote.beans

/** Where the one-time password is sent. */
enum class OtpCommunicationChannel { SMS, EMAIL }
