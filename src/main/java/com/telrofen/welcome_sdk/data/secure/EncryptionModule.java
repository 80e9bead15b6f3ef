package com.telrofen.welcome_sdk.data.secure;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

import dagger.Provides;

/** Provides the encryption helper and the field encryptor of the repository graph. */
@dagger.Module
public class EncryptionModule {
    @Provides
    @ApplicationScope
    EncryptHelper providesEncryptHelper() {
        return new EncryptHelper();
    }

    @Provides
    @ApplicationScope
    FieldEncryptor providesFieldEncryptor(Application application, EncryptHelper encryptHelper) {
        return new FieldEncryptor(application, encryptHelper);
    }
}
