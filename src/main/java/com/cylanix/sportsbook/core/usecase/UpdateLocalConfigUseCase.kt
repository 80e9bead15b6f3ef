/*
 * Fetches config when constructed and saves it with the current version code, but skips the fetch
 * when the stored code already equals that version.
 */
package com.cylanix.sportsbook.core.usecase

import com.cylanix.arch.prefstore.KeyValueStore

class UpdateLocalConfigUseCase(
    sharedPrefs: KeyValueStore,
    config: GetAsyncValue,
    info: DeviceInfo
) {
    init {
        val version = info.versionCode()
        val currentVersion = sharedPrefs.getString("sb_v2_version_code", "")
        if (currentVersion != version ) {
            config.getValue { configValue ->
                if (configValue != null) {
                    // Both keys go in one commit, so a fetch that never calls back leaves the old
                    // version code, and the next construction fetches again.
                    sharedPrefs.edit()
                        .put("sb_v2_remote_config_data", configValue)
                        .put("sb_v2_version_code", version)
                        .commit()
                }
            }
        }
    }
}
