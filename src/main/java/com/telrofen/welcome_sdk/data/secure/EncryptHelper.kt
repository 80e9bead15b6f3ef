package com.telrofen.welcome_sdk.data.secure

/** The SDK's encryption helper, one per repository graph; nothing in this build encrypts through it yet. */
class EncryptHelper
