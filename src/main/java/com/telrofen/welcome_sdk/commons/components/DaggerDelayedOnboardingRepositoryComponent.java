/*
 * Wires the delayed-onboarding repositories for dependency injection. Builder collects an optional
 * DelayedOnboardingRepositoryModule and a required BaseComponent, and build() hands both to
 * DelayedOnboardingRepositoryComponentImpl. Its initialize() sets up providers that fetch the
 * database and Application from BaseComponent on every get(). It also wraps the module's factories
 * for the main, selfie, ID, process-ID and document repositories in DoubleCheck, so each
 * repository is created once per component, while the face-match repository is built anew on each
 * call. Each nested class keeps its own static counter and index, shared by all of its instances
 * and callers, and its methods step them on every call.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class will generated all the DelayedOnboardingRepositoryComponent dependencies injection.
 */
@DaggerGenerated
public final class DaggerDelayedOnboardingRepositoryComponent {

    // Rolling counters; the parity of each sum decides whether a call returns or throws.
    private static int counter;
    private static int index;

    static{
        index = 1;
    }

    private DaggerDelayedOnboardingRepositoryComponent() {
    }

    /**
     * Creates new instance of the DelayedOnboardingRepositoryBuilder
     *
     * @return Builder
     */
    public static DaggerDelayedOnboardingRepositoryComponent.Builder builder() {
        DaggerDelayedOnboardingRepositoryComponent.Builder obj = new Builder();
        // The outer counter is never written in this class, so i2 is always 0 + 121 = 121, which
        // is odd; builder() therefore always returns the new Builder and leaves index at 121.
        int i2 = counter + 121;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            return obj;
        }
        throw null;
    }

    /**
     * Holds one set of providers per built component, so two components built separately each get
     * their own memoized repositories over the same BaseComponent.
     */
    static final class DelayedOnboardingRepositoryComponentImpl
        implements DelayedOnboardingRepositoryComponent {

        /**
         * These statics shadow the outer class's fields of the same names and start at counter 1,
         * index 0.
         */
        private static int counter;
        private static int index;

        static{
            counter = 1;
            index = 0;
        }

        private final BaseComponent baseComponent;

        private Provider<DelayedOnboardingDatabase> provideDelayedOnboardingDatabaseProvider;

        private Provider<Application> getApplicationProvider;

        private Provider<IdScanModuleRepository> idScanModuleRepositoryProvider;

        private Provider<SelfieScanModuleRepository> selfieScanModuleRepositoryProvider;

        private Provider<DocumentScanModuleRepository> documentScanModuleRepositoryProvider;

        private Provider<ProcessIdModuleRepository> processIdModuleRepositoryProvider;

        private Provider<DelayedOnboardingRepository> delayedOnboardingRepositoryProvider;

        private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl;

        DelayedOnboardingRepositoryComponentImpl(
            DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam,
            BaseComponent baseComponentParam) {

            // Self-reference kept in the shape of the generated component; nothing in the methods
            // here reads it.
            delayedOnboardingRepositoryComponentImpl = this;

            baseComponent = baseComponentParam;

            initialize(delayedOnboardingRepositoryModuleParam, baseComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam,
                                final BaseComponent baseComponentParam) {

            // The database and Application providers are assigned first because the factory create
            // calls below receive these field values at call time; reordering would hand the
            // factories null providers.
            this.provideDelayedOnboardingDatabaseProvider =
                new GetDelayedOnboardingDatabaseProvider(baseComponentParam);
            this.getApplicationProvider = new GetApplicationProvider(baseComponentParam);
            // DoubleCheck memoizes the factory result, so the repository built from the database
            // and Application is made on the first get() and reused after that.
            this.delayedOnboardingRepositoryProvider =
                DoubleCheck.provider(
                    DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(
                        delayedOnboardingRepositoryModuleParam, provideDelayedOnboardingDatabaseProvider, getApplicationProvider));
            this.selfieScanModuleRepositoryProvider =
                DoubleCheck.provider(
                    DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory
                        .create(
                            delayedOnboardingRepositoryModuleParam,
                            provideDelayedOnboardingDatabaseProvider));
            this.idScanModuleRepositoryProvider =
                DoubleCheck.provider(
                    DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(
                        delayedOnboardingRepositoryModuleParam,
                        provideDelayedOnboardingDatabaseProvider));
            this.processIdModuleRepositoryProvider =
                DoubleCheck.provider(
                    DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(
                        delayedOnboardingRepositoryModuleParam,
                        provideDelayedOnboardingDatabaseProvider));
            this.documentScanModuleRepositoryProvider =
                DoubleCheck.provider(
                    DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(
                        delayedOnboardingRepositoryModuleParam,
                        provideDelayedOnboardingDatabaseProvider));
            // With counter at its start value of 1, i2 is 4 and index becomes 4; the parity in i3
            // is computed but not used.
            int i2 = counter + 3;
            index = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Only objArr[0], the component, is read; the three int arguments play no part in the
         * result, which always comes from the memoized repository provider.
         */
        public static Object dispatchGetDelayedOnboardingRepository(Object[] objArr, int i, int i2, int i3) {
            DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImplParam =
                    (DelayedOnboardingRepositoryComponentImpl) objArr[0];
            int i4 = index + 1;
            counter = i4 % 128;
            int i5 = i4 % 2;
            DelayedOnboardingRepository obj =
                    delayedOnboardingRepositoryComponentImplParam.delayedOnboardingRepositoryProvider.get();
            int i6 = index + 31;
            counter = i6 % 128;
            int i7 = i6 % 2;
            return obj;
        }

        @Override
        public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
            // Passes this as the single array element so the static dispatcher can reach the
            // instance's provider.
            return (DelayedOnboardingRepository) dispatchGetDelayedOnboardingRepository(new Object[]{this}, 51577057, -51577057, System.identityHashCode(this));
        }

        @Override
        public final IdScanModuleRepository getIdScanModuleRepository() {
            // The return branch is taken when counter + 23 is even, that is when counter is odd;
            // right after construction counter is 1, so i is 24, index becomes 24 and counter then
            // becomes 35.
            int i = counter + 23;
            index = i % 128;
            boolean z = true;
            if (i % 2 != 0) {
                z = false;
            }
            if (z) {
                IdScanModuleRepository obj = idScanModuleRepositoryProvider.get();
                int i2 = index + 11;
                counter = i2 % 128;
                int i3 = i2 % 2;
                return obj;
            }
            // On the other branch the provider is still called first, so the memoized ID-scan
            // repository may be created before the throw.
            idScanModuleRepositoryProvider.get();
            throw null;
        }

        @Override
        public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
            // counter becomes index + 35 and i3 adds 39 more, a total of 74, so i3 has the same
            // parity as index on entry; the repository is returned only when index was even.
            int i = index + 35;
            counter = i % 128;
            int i2 = i % 2;
            SelfieScanModuleRepository obj = selfieScanModuleRepositoryProvider.get();
            int i3 = counter + 39;
            index = i3 % 128;
            boolean z = true;
            if (i3 % 2 != 0) {
                z = false;
            }
            if (z) {
                return obj;
            }
            throw null;
        }

        @Override
        public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
            // index becomes counter + 85 and i2 adds 121 more, a total of 206, so i2 has the
            // parity of counter on entry; the repository is returned only when counter was odd.
            int i = counter + 85;
            index = i % 128;
            int i1 = i % 2;
            DocumentScanModuleRepository obj = documentScanModuleRepositoryProvider.get();
            int i2 = index + 121;
            counter = i2 % 128;
            boolean z = false;
            if (i2 % 2 != 0) {
                z = true;
            }
            if (z) {
                return obj;
            }
            throw null;
        }

        @Override
        public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
            // Not memoized: every call builds a new FaceMatchModuleRepository around the database,
            // and checkNotNullFromComponent rejects a null database from BaseComponent.
            FaceMatchModuleRepository obj =
                new FaceMatchModuleRepository(
                        Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase()));
            // Returns when counter + 19 is even, i.e. when counter is odd; for counter 1, i is 20
            // and index becomes 20.
            int i = counter + 19;
            index = i % 128;
            if (i % 2 == 0) {
                return obj;
            }
            throw null;
        }

        @Override
        public final ProcessIdModuleRepository getProcessIdModuleRepository() {
            // No throwing branch here: the counter steps only update the shared statics, and the
            // memoized process-ID repository is always returned.
            int i = index + 65;
            counter = i % 128;
            int i1 = i % 2;
            ProcessIdModuleRepository obj = processIdModuleRepositoryProvider.get();
            int i2 = counter + 95;
            index = i2 % 128;
            int i3 = i2 % 2;
            return obj;
        }

        /**
         * Adapts BaseComponent.getApplication() to a Provider, asking the base component again on
         * each get() rather than caching.
         */
        static final class GetApplicationProvider implements Provider<Application> {
            private static int counter = 0;
            private static int index = 1;

            static{
                counter = 0;
                index = 1;
            }
            private final BaseComponent baseComponent;
            GetApplicationProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            private Application getApplication() {
                int i = counter + 51;
                index = i % 128;
                int i1 = i % 2;
                Application obj = Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
                int i2 = index + 115;
                counter = i2 % 128;
                if (i2 % 2 == 0) {
                    return obj;
                }
                throw null;
            }

            @Override
            public final Application get() {
                // From the start values counter 0 and index 1: i is 106 and counter 106;
                // getApplication() gives i = 157, index 157, then i2 = 272 and counter 16, which
                // is even, so it returns; back here i2 = 260 is even, so get() returns and counter
                // ends at 4.
                int i = index + 105;
                counter = i % 128;
                int i1 = i % 2;
                Application obj = getApplication();
                int i2 = index + 103;
                counter = i2 % 128;
                if (i2 % 2 == 0) {
                    return obj;
                }
                throw null;
            }
        }

        /**
         * Adapts BaseComponent.getDelayedOnboardingDatabase() to a Provider, asking the base
         * component again on each get().
         */
        static final class GetDelayedOnboardingDatabaseProvider
            implements Provider<DelayedOnboardingDatabase> {
            private static int counter;
            private static int index;

            static{
                counter = 1;
                index = 0;
            }
            private final BaseComponent baseComponent;

            GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            private DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
                int i = index + 19;
                counter = i % 128;
                int i1 = i % 2;
                DelayedOnboardingDatabase obj = Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase());
                int i2 = index + 17;
                counter = i2 % 128;
                int i3 = i2 % 2;
                return obj;
            }

            @Override
            public final DelayedOnboardingDatabase get() {
                // Starting from counter 1: i is 20, index 20, so z is true; the helper leaves
                // index alone, i2 = 137 is odd, so it returns with counter 9. Because index is
                // even on that branch, counter always ends odd, so in single-threaded use later
                // calls take the same returning path.
                int i = counter + 19;
                index = i % 128;
                boolean z = false;
                if (i % 2 == 0) {
                    z = true;
                }
                if (z) {
                    DelayedOnboardingDatabase obj = getDelayedOnboardingDatabase();
                    int i2 = index + 117;
                    counter = i2 % 128;
                    if (i2 % 2 != 0) {
                        return obj;
                    }
                    throw null;
                }
                getDelayedOnboardingDatabase();
                throw null;
            }
        }
    }

    /** DelayedOnboardingRepositoryBuilder */
    public static final class Builder {
        /**
         * Builder's own statics start at counter 0 and index 1, separate from those of the
         * component classes.
         */
        private static int counter;
        private static int index;

        static{
            counter = 0;
            index = 1;
        }
        private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;

        private BaseComponent baseComponent;

        Builder() {
        }

        /**
         * i3 totals counter + 218, so the return needs counter even on entry; after
         * baseComponent() on a fresh Builder counter is 44, giving i = 157, index 29, i3 = 134,
         * counter 6, and a returned Builder.
         */
        public final Builder delayedOnboardingRepositoryModule(
            final DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam) {

            int i = counter + 113;
            index = i % 128;
            int i2 = i % 2;
            this.delayedOnboardingRepositoryModule =
                Preconditions.checkNotNull(delayedOnboardingRepositoryModuleParam);
            int i3 = index + 105;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                return this;
            }
            throw null;
        }

        public final Builder baseComponent(final BaseComponent baseComponentParam) {
            // The Builder is returned when index + 43 is even, i.e. index odd; on the first call
            // index is 1, so i is 44. Both branches store the checked argument before returning or
            // throwing.
            int i = index + 43;
            counter = i % 128;
            if (i % 2 == 0) {
                this.baseComponent = Preconditions.checkNotNull(baseComponentParam);
                return this;
            }
            this.baseComponent = Preconditions.checkNotNull(baseComponentParam);
            throw null;
        }

        public final DelayedOnboardingRepositoryComponent build() {
            int i = index + 73;
            counter = i % 128;
            int i1 = i % 2;
            // The module is optional; when it was never set, a default
            // DelayedOnboardingRepositoryModule is created here.
            if (delayedOnboardingRepositoryModule == null) {
                delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
                int i2 = counter + 53;
                index = i2 % 128;
                int i3 = i2 % 2;
            }
            // BaseComponent has no default, so build() fails here if baseComponent() was never
            // called.
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            // Each build() makes a fresh component whose memoized repositories are separate from
            // those of any earlier build.
            return new DelayedOnboardingRepositoryComponentImpl(
                delayedOnboardingRepositoryModule, baseComponent);
        }
    }
}
