package com.telrofen.welcome_sdk.ui.id_capture
