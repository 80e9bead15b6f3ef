package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao

/** The backend's answers to the ID processing synced later; they are kept on the module rows themselves. */
@Dao
interface ProcessIdResultDao
