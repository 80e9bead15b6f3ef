/*
 * Maps an Environment to a display label. Dev matches by equality, the other cases match by type,
 * and unknown kinds fall back to a fixed label.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

val Environment.name: String
    get() {
        return when (this) {
            is Environment.Prod -> "Prod"
            Environment.Dev -> "Dev"
            is Environment.QA -> "QA"
            is Environment.Cert -> "Cert"
            is Environment.DevStack -> "Devstack: ${this.name}"
            else -> "Some unmapped Environment"
        }
    }
