package com.cylanix.android.awencryption

import androidkeystore.AndroidKeyStoreProvider
import com.cylanix.android.awencryption.di.EncryptionLibraryModule
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideAlgorithmParametersFactory
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideBioBoundCipherFactory
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideBioKeyGeneratorFactory
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideSecureStorageProviderFactory
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProviderBioEncryptionManagerFactory
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory
import android.content.Context
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptionManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun installDeviceKeyStore() = AndroidKeyStoreProvider.install()

    /** The module's bindings joined as a Dagger component joins them. */
    private fun encryptionManager(): IEncryptionManager {
        val module = EncryptionLibraryModule()
        val parameters = EncryptionLibraryModule_ProvideAlgorithmParametersFactory(module)
        val helper = EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(module, parameters)
        val keyGenerator = EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(module, helper)
        val cipher = EncryptionLibraryModule_ProvideBioBoundCipherFactory(module, keyGenerator)
        val storage = EncryptionLibraryModule_ProvideSecureStorageProviderFactory(module, InstanceFactory.create(context))
        return EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(module, cipher, storage).get()
    }

    @Test
    fun encryptThenDecryptRoundTripsThroughKeyStoreAndSecureStorage() {
        val writer = encryptionManager()
        assertTrue(writer.encrypt(writer.getCipher(true, "pin")!!, "pin", "1234".toByteArray()))

        val stored = context.getSharedPreferences("awencryption_secure_storage", Context.MODE_PRIVATE).getString("pin", null)!!
        assertTrue(stored.startsWith("[") && stored != "[49, 50, 51, 52]")

        val reader = encryptionManager()
        assertEquals("1234", String(reader.decrypt(reader.getCipher(false, "pin")!!, "pin")!!))
    }

    @Test
    fun nothingStoredGivesNoCipherAndTamperedDataDoesNotDecrypt() {
        val manager = encryptionManager()
        assertNull(manager.getCipher(false, "never-stored"))

        manager.encrypt(manager.getCipher(true, "card")!!, "card", byteArrayOf(1, 2, 3))
        val prefs = context.getSharedPreferences("awencryption_secure_storage", Context.MODE_PRIVATE)
        val stored = prefs.getString("card", null)!!.removeSurrounding("[", "]").split(", ").map { it.toInt() }
        prefs.edit().putString("card", (listOf(stored[0] xor 1) + stored.drop(1)).toString()).commit()
        assertNull(manager.decrypt(manager.getCipher(false, "card")!!, "card"))
    }
}
