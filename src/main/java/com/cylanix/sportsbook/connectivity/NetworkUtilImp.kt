package com.cylanix.sportsbook.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Patterns
import com.cylanix.sportsbook.core.connectivity.NetworkUtil

class NetworkUtilImp(private val app: Application) : NetworkUtil {
    override fun isOnline(): Boolean {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun isValidUrl(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()

    override fun urlBuilder(data: Uri?): String = data?.toString().orEmpty()
}
