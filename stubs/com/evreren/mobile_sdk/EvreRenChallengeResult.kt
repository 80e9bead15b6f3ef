// Stand-in for the EvreRen anti-bot SDK, which no registry serves (see README, stubs/).
package com.evreren.mobile_sdk

/** How a challenge shown for a blocked response ended. */
enum class EvreRenChallengeResult { SOLVED, CANCELLED }
