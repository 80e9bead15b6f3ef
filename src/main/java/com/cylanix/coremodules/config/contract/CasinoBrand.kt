/*
 * Fixed set of brands that a Casino domain must name.
 */
package com.cylanix.coremodules.config.contract

enum class CasinoBrand { CylaNix, Stardust, MoheganSun }
