package com.cylanix.android.awwebview.prove

import org.json.JSONObject

internal interface IProveUseCase {
    fun prefill(ssn: String, onSuccess: (JSONObject) -> Unit, onError: (String) -> Unit)
}
