package com.cylanix.android.awencryption.di

import android.content.Context
import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import com.cylanix.android.awencryption.ISecureStorageProvider
import com.cylanix.android.awencryption.cipher.BioBoundCipherProvider
import com.cylanix.android.awencryption.key_generator.BioKeyGenerator
import com.cylanix.android.awencryption.key_helper.AesGcmAlgorithmParameters
import com.cylanix.android.awencryption.key_helper.KeyGeneratorHelper
import com.cylanix.android.awencryption.manager.BioEncryptionManager
import com.cylanix.android.awencryption.storage.SecureStorageProvider
import dagger.Module
import dagger.Provides

@Module
class EncryptionLibraryModule {

  @Provides
  fun provideAlgorithmParameters(): IAlgorithmParameters = AesGcmAlgorithmParameters()

  @Provides
  fun providerKeyGeneratorHelper(algorithmParameters: IAlgorithmParameters): IKeyGeneratorHelper =
    KeyGeneratorHelper(algorithmParameters)

  @Provides
  fun provideBioKeyGenerator(bioKeyGeneratorHelper: IKeyGeneratorHelper): IKeyGenerator =
    BioKeyGenerator(bioKeyGeneratorHelper)

  @Provides
  fun provideBioBoundCipher(bioKeyGenerator: IKeyGenerator): ICipherProvider = BioBoundCipherProvider(bioKeyGenerator)

  @Provides
  fun provideSecureStorageProvider(context: Context): ISecureStorageProvider =
    SecureStorageProvider(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))

  @Provides
  fun providerBioEncryptionManager(
    bioCipherProvider: ICipherProvider,
    secureStorageProvider: ISecureStorageProvider
  ): IEncryptionManager = BioEncryptionManager(bioCipherProvider, secureStorageProvider)

  private companion object {
    const val PREFERENCES_NAME = "awencryption_secure_storage"
  }
}
