package com.cylanix.android.awwebview.types

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * What the web view shows and for whom: product, environment, session and the flow's options.
 */
data class AWWebViewConfig(
    val appDomain: AWAppDomain,
    val region: String?,
    val environment: AWEnvironment,
    val country: AWCountry,
    val devStack: String? = null,
    val sessionData: SessionData? = null,
    val showToolbar: Boolean = false,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val isWalletFlow: Boolean = false,
    val closeUrl: String? = null,
    val deepLinkScheme: String? = null,
    val clientAuthToken: String? = null,
    val customEnvApi: String? = null,
    val customEnvWeb: String? = null,
    val topUpAmount: Double = 0.0,
    val balanceRequired: Double = 0.0,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        AWAppDomain.valueOf(parcel.readString()!!),
        parcel.readString(),
        AWEnvironment.valueOf(parcel.readString()!!),
        AWCountry.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelable(SessionData::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    /** The account web site: the Custom environment's own URL, else the product's host. */
    fun webUrl(): String =
        if (environment == AWEnvironment.Custom) customEnvWeb.orEmpty()
        else "https://" + appDomain.getCookieDomain(environment, country, devStack)

    /** The page's URL with the region, and for a top-up the amounts it asks for. */
    fun pageUrl(page: AWPage): String {
        val builder = Uri.parse(webUrl()).buildUpon().appendEncodedPath(page.path)
        region?.let { builder.appendQueryParameter("region", it) }
        if (page == AWPage.TopUpFunds) {
            builder.appendQueryParameter("topUpAmount", topUpAmount.toString())
            builder.appendQueryParameter("balanceRequired", balanceRequired.toString())
        }
        return builder.build().toString()
    }

    /** Keep this order in step with the Parcel constructor. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appDomain.name)
        parcel.writeString(region)
        parcel.writeString(environment.name)
        parcel.writeString(country.name)
        parcel.writeString(devStack)
        parcel.writeParcelable(sessionData, flags)
        parcel.writeInt(if (showToolbar) 1 else 0)
        parcel.writeInt(if (showBackButton) 1 else 0)
        parcel.writeInt(if (showCloseButton) 1 else 0)
        parcel.writeInt(if (isWalletFlow) 1 else 0)
        parcel.writeString(closeUrl)
        parcel.writeString(deepLinkScheme)
        parcel.writeString(clientAuthToken)
        parcel.writeString(customEnvApi)
        parcel.writeString(customEnvWeb)
        parcel.writeDouble(topUpAmount)
        parcel.writeDouble(balanceRequired)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AWWebViewConfig> {
        override fun createFromParcel(parcel: Parcel): AWWebViewConfig = AWWebViewConfig(parcel)

        override fun newArray(size: Int): Array<AWWebViewConfig?> = arrayOfNulls(size)
    }
}
