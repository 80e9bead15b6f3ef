package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/** Encrypts stored fields with the graph's EncryptHelper; the graph hands it out, nothing in this build calls it. */
class FieldEncryptor(private val application: Application, private val encryptHelper: EncryptHelper)
