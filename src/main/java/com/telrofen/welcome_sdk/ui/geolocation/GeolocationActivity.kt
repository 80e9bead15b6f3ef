package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGeolocationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Geolocation step: asks for the location permission, shows where the device is, and continues with it. */
class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    override val screenName = ScreenName.GEOLOCATION
    override val module = Modules.GEOLOCATION

    @JvmField
    var mPresenter: GeolocationPresenter? = null

    private lateinit var binding: OnboardSdkActivityGeolocationBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGeolocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaggerGeolocationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .geolocationPresenterModule(GeolocationPresenterModule(this))
            .build()
            .inject(this)
        binding.continueButton.setOnClickListener { mPresenter?.onContinue() }
        showWaitingForLocation()
        mPresenter?.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mPresenter?.onStart()
    }

    override fun checkLocationPermissions(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION) return
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) mPresenter?.onPermissionsGranted() else showLocationDisabled()
    }

    override fun showWaitingForLocation() {
        binding.locationText.setText(R.string.onboard_sdk_geolocation_waiting)
    }

    override fun showCurrentLocation(location: String) {
        binding.locationText.text = location
    }

    override fun onServerResponse(location: String) {
        binding.locationText.text = location
    }

    override fun showLocationDisabled() {
        binding.locationText.setText(R.string.onboard_sdk_geolocation_disabled)
    }

    override fun showLocationUnavailable() {
        binding.locationText.setText(R.string.onboard_sdk_geolocation_unavailable)
    }

    override fun showNoNetworkMessage() {
        binding.locationText.setText(R.string.onboard_sdk_no_network_snackbar_content_text)
    }

    override fun onBackPressed() {
        handleExit { _, _ -> mPresenter?.publishResult(GeolocationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        mPresenter?.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        private const val REQUEST_LOCATION = 7001
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GeolocationActivity::class.java))
        }
    }
}
