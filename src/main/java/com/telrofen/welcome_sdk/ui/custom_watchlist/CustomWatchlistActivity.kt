package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityProcessingBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Custom watchlist step: runs the server's watchlist check while a progress shows, then hands its result on. */
class CustomWatchlistActivity : BaseActivity(), CustomWatchlistContract.View {

    override val screenName = ScreenName.CUSTOM_WATCHLIST
    override val module = Modules.CUSTOM_WATCHLIST

    private lateinit var presenter: CustomWatchlistContract.Presenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(OnboardSdkActivityProcessingBinding.inflate(layoutInflater).root)
        presenter = CustomWatchlistPresenter(repo, CustomWatchlistPresenterModule(this).provideCustomWatchlistView())
        presenter.processCustomWatchlist()
    }

    override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) {
        presenter.publishResult(result)
    }

    override fun safeOnDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomWatchlistActivity::class.java))
        }
    }
}
