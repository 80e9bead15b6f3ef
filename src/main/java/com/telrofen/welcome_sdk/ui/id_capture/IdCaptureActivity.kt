package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.compose.KoinIsolatedContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * The ID scan step on the Compose camera screen; its objects come from the SDK's Koin container, the ID scan
 * module with its default steps. Nothing in this tree starts it: the workflow's ID scan step would, naming the
 * chosen ID type in [EXTRA_ID_TYPE] (an ID card when absent).
 */
class IdCaptureActivity : BaseActivity(), KoinComponent {

    override val screenName = ScreenName.FRONT_ID_CAMERA_CAPTURE
    override val module = Modules.ID

    override fun getKoin(): Koin = IncodeKoin.getKoinApplication()!!.koin

    val screenNameHolder: ScreenNameHolder by lazy { ScreenNameHolderInjector(this, null, null)() as ScreenNameHolder }
    val initViewModel: InitIdCaptureViewModel by lazy {
        InitIdCaptureViewModelInjector(this, null) { parametersOf(IdScan()) }() as InitIdCaptureViewModel
    }
    val idType: IdScan.IdType get() = intent.getSerializableExtra(EXTRA_ID_TYPE) as? IdScan.IdType ?: IdScan.IdType.ID

    private val audioPermissionRequest: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { audioPermissionHandler.onResult(it) }
    val audioPermissionHandler: AudioPermissionHandler = AudioPermissionHandler(this) { audioPermissionRequest.launch(Manifest.permission.RECORD_AUDIO) }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(-1071519006, true, IdCaptureActivitySafeOnCreateLambda(this)) as @Composable () -> Unit)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = HandleScreenChangesLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val EXTRA_ID_TYPE = "com.telrofen.welcome_sdk.ui.id_capture.ID_TYPE"
    }
}

/** The activity's screen under the SDK's theme: the capture screen with the activity's handlers. */
internal class IdCaptureActivitySafeOnCreateContent(private val activity: IdCaptureActivity) : (Composer, Int) -> Unit {
    private val screen: @Composable () -> Unit = {
        KoinIsolatedContext(IncodeKoin.getKoinApplication()!!) {
            IdCaptureScreen(
                activity.screenNameHolder,
                ScreenRecordingInitializer(),
                activity.initViewModel,
                activity.idType,
                ActivityActionsHandler(activity::finish),
                activity.audioPermissionHandler,
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (screen as ComposableLambda).invoke(composer, changed)
    }
}

/** The capture step's screen names once one is shown: the holder starts at UNUSED. */
internal class HandleScreenChangesFilter(screens: Flow<ScreenName>, activity: IdCaptureActivity) :
    Flow<ScreenName> by screens.filter({ it != ScreenName.UNUSED })

/** Reports each screen change of the capture step: the screen left closes, the new one opens. */
internal class HandleScreenChangesCollector(
    private val current: Ref.ObjectRef<ScreenName>,
    private val activity: IdCaptureActivity,
) : FlowCollector<ScreenName> {
    override suspend fun emit(value: ScreenName) {
        current.element?.let { EventUtils.sendScreenClosed(activity.repo, it, activity.module) }
        EventUtils.sendScreenEvent(activity.repo, value, activity.module, false)
        current.element = value
    }
}
