/*
 * Fetches config when constructed and overwrites the stored config text whenever a value arrives,
 * whatever version code is stored.
 */
package com.cylanix.sportsbook.core.usecase

import com.cylanix.arch.prefstore.KeyValueStore
import org.json.JSONObject

class UpdateSharedPrefsWithConfigUseCase(
    sharedPrefs: KeyValueStore,
    config: GetAsyncValue
) {
    init {
        config.getValue { configValue ->
            val configResult = if (configValue != null) {
                // Unlike UpdateLocalConfigUseCase, this write leaves sb_v2_version_code unchanged.
                sharedPrefs.edit().put("sb_v2_remote_config_data", configValue).commit()
                configValue
            } else {
                sharedPrefs.getString("sb_v2_remote_config_data","")
            }

            try {
                configResult?.let { JSONObject(it) }
            } catch (_: Exception) {
            }
        }
    }


}
