package device

import com.learnium.RNDeviceInfo.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DeviceTypeResolverTest {
    private fun resolve() = DeviceTypeResolver(RuntimeEnvironment.getApplication()).getDeviceType()

    @Test
    @Config(qualifiers = "sw411dp-w411dp-h891dp-port")
    fun phoneAndTabletConfigurations() {
        assertEquals(DeviceType.HANDSET, resolve())
        RuntimeEnvironment.setQualifiers("sw800dp-w1280dp-h800dp-land")
        assertEquals(DeviceType.TABLET, resolve())
    }
}
