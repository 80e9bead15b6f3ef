package com.cylanix.android.awwebview.types

/**
 * The product whose account pages are shown; each has its own account host.
 */
enum class AWAppDomain(private val product: String) {
    Sportsbook("sportsbook"),
    Casino("casino"),
    StardustCasino("stardustcasino"),
    MoheganSunCasino("mohegansuncasino"),
    SkilledGames("skilledgames"),
    Racing("racing"),
    DFS("dfs");

    /**
     * The account web host of this product, on which the session cookies are set. A Custom
     * environment names its own web URL (see [AWWebViewConfig.webUrl]); here it is localhost.
     */
    fun getCookieDomain(environment: AWEnvironment, country: AWCountry, devStack: String?): String {
        val tld = if (country == AWCountry.CA) "ca" else "com"
        return when (environment) {
            AWEnvironment.Prod -> "account.$product.cylanix.$tld"
            AWEnvironment.QA -> "account.$product.qa.cylanix.$tld"
            AWEnvironment.Cert -> "account.$product.cert.cylanix.$tld"
            AWEnvironment.Dev -> "account.$product.dev.cylanix.$tld"
            AWEnvironment.DevStack -> "account.$product.$devStack.fndl.dev"
            AWEnvironment.Custom -> "localhost"
        }
    }
}
