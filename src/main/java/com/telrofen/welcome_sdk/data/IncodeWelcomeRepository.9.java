package com.telrofen.welcome_sdk.data;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;

/**
 * This application-scoped repository sits between the onboarding screens and the data sources.
 * Personal, document and session values are stored through LocalDataSource. Network requests go
 * through RemoteDataSource. A few runtime flags are kept in memory here.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    /**
     * These two counters are static, so all instances share them. Each method derives one counter
     * from the other and reduces it modulo 128, which keeps both within 0..127 as long as they
     * start non-negative. For example, a stateCounter of 120 plus 29 gives 149, and stateIndex
     * becomes 21.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * The opt-in settings and capability flags live only in this instance's fields and are never
     * passed to localDataSource. They hold only for the lifetime of this application-scoped
     * object.
     */
    private boolean optInEnabled;
    private String optInCompanyName;
    private boolean dynamicLocalisationAvailable;
    private boolean videoStreamingDependencyAvailable;
    private boolean dynamicStylingAvailable;
    private boolean enoughRamAvailableForStreaming;
    private int dateOfExpiryCheckDigit;
    private boolean skipGlareBackId;
    /**
     * Both data sources are final and set once, so every call on this repository works against the
     * same pair of instances.
     */
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public void setDynamicLocalisationAvailable(boolean available) {
        // The counter is read once into a local, so both later updates in this method derive from
        // the same snapshot even if the static field changes in between.
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 29;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            this.dynamicLocalisationAvailable = available;
            counter += 99;
            stateIndex = counter % 128;
            if ((counter % 2 != 0 ? 15 : 9) == 9) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        this.dynamicLocalisationAvailable = available;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setDynamicStylingAvailable(boolean available) {
        int i = stateCounter + 111;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            this.dynamicStylingAvailable = available;
            return;
        }
        this.dynamicStylingAvailable = available;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setEnoughRAMAvailableForStreaming(boolean available) {
        int i = stateCounter + 71;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 5 : 34) != 5) {
            this.enoughRamAvailableForStreaming = available;
        } else {
            this.enoughRamAvailableForStreaming = available;
            try {
                int i1 = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setExpireAt(String expireAt) {
        int i = stateIndex + 7;
        stateCounter = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 == 0 ? 1 : 0) == 0) {
            localDataSource.setExpireAt(expireAt);
            int i3 = stateIndex + 113;
            stateCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        localDataSource.setExpireAt(expireAt);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setExpireAtSecondId(String expireAt) {
        int i = stateCounter + 125;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 43 : 65) != 43) {
            localDataSource.setExpireAtSecondId(expireAt);
        } else {
            localDataSource.setExpireAtSecondId(expireAt);
            try {
                int i1 = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateCounter + 113;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int i = stateIndex + 15;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            localDataSource.setExternalCustomerId(externalCustomerId);
            return;
        }
        localDataSource.setExternalCustomerId(externalCustomerId);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setExternalId(String externalId) {
        int i = stateCounter + 77;
        stateIndex = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        // Routed through the data source's keyed static dispatcher
        LocalDataSource.dispatch(new Object[]{dataSource, externalId}, -93840798, 93840816,
                System.identityHashCode(dataSource));
        int i2 = stateIndex + 55;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The list is handed straight to localDataSource and is not examined here, so an empty or null
     * list is passed on as given.
     */
    public void setFaces(List<FaceInfo> faces) {
        int i = stateCounter + 51;
        stateIndex = i % 128;
        int i1 = i % 2;
        localDataSource.setFaces(faces);
        int i2 = stateCounter + 31;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setFirstName(String firstName) {
        int i = stateCounter + 21;
        stateIndex = i % 128;
        int i1 = i % 2;
        localDataSource.setFirstName(firstName);
        int i2 = stateCounter + 33;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setFullName(String fullName) {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        int i1 = i % 2;
        localDataSource.setFullName(fullName);
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setFullNameSecondId(String fullName) {
        int i = stateCounter + 103;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 79 : 91) == 91) {
            localDataSource.setFullNameSecondId(fullName);
            int i1 = stateIndex + 111;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setFullNameSecondId(fullName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setGender(String gender) {
        int i = stateIndex + 121;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            localDataSource.setGender(gender);
            return;
        }
        localDataSource.setGender(gender);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setGivenNameMrz(String givenName) {
        int i = stateCounter + 51;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 84 : 28) != 84) {
            localDataSource.setGivenNameMrz(givenName);
            int i1 = stateIndex + 31;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setGivenNameMrz(givenName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setHouseNumber(String houseNumber) {
        int i = stateIndex + 19;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 45 : 34) != 34) {
            localDataSource.setHouseNumber(houseNumber);
            try {
                int i1 = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setHouseNumber(houseNumber);
        }
    }

    public void setIdCic(String idCic) {
        int i = stateCounter + 89;
        stateIndex = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        // The same keyed dispatch as in setExternalId, with a different key pair. The array holds
        // the data source first, then the argument.
        LocalDataSource.dispatch(new Object[]{dataSource, idCic}, -1255586560, 1255586576,
                System.identityHashCode(dataSource));
        int i2 = stateCounter + 117;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 54 : 32) == 32) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setInterviewCode(String interviewCode) {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        int i1 = i % 2;
        localDataSource.setInterviewCode(interviewCode);
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 84 : 17) == 17) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setInterviewId(String interviewId) {
        int i = stateCounter + 67;
        stateIndex = i % 128;
        int i1 = i % 2;
        localDataSource.setInterviewId(interviewId);
        int i2 = stateIndex + 99;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setInterviewSessionId(String interviewSessionId) {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 41 : 52) != 52) {
            localDataSource.setInterviewSessionId(interviewSessionId);
            try {
                int i1 = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setInterviewSessionId(interviewSessionId);
        }
    }

    public void setInterviewToken(String interviewToken) {
        int i = stateIndex + 65;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 73 : 5) != 5) {
            localDataSource.setInterviewToken(interviewToken);
            try {
                int i1 = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setInterviewToken(interviewToken);
        }
    }

    public void setIssuingCountry(String issuingCountry) {
        int i = stateIndex + 49;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 78 : 36) != 78) {
            localDataSource.setIssuingCountry(issuingCountry);
        } else {
            localDataSource.setIssuingCountry(issuingCountry);
            try {
                int i1 = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setLastName(String lastName) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            localDataSource.setLastName(lastName);
            try {
                int i1 = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setLastName(lastName);
        }
    }

    public void setLastNameMrz(String lastName) {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            localDataSource.setLastNameMrz(lastName);
            int i1 = stateCounter + 93;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setLastNameMrz(lastName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The token is taken from getToken() when this method runs, not when the returned Observable
     * is subscribed to. A token set afterwards is not used by this request.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean needed) {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return remoteDataSource.setManualIdCheckNeeded(getToken(), needed);
        }
        remoteDataSource.setManualIdCheckNeeded(getToken(), needed);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same request shape as setManualIdCheckNeeded, with the token and flag passed through the
     * remote keyed dispatcher.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean needed) {
        int i = stateIndex + 93;
        stateCounter = i % 128;
        int i1 = i % 2;
        RemoteDataSource dataSource = this.remoteDataSource;
        // The dispatcher takes an Object[], so the flag is boxed with Boolean.valueOf and the
        // untyped result is cast back to Observable.
        Observable observable = (Observable) RemoteDataSource.dispatch(new Object[]{dataSource, getToken(),
                Boolean.valueOf(needed)}, -1258003868, 1258003869, System.identityHashCode(dataSource));
        int i2 = stateCounter + 99;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 90) != 79) {
            return observable;
        }
        try {
            int i3 = 26 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setMiddleName(String middleName) {
        int i = stateCounter + 57;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 69 : 0) == 0) {
            localDataSource.setMiddleName(middleName);
            int i1 = stateIndex + 89;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setMiddleName(middleName);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setModelAndLibsPath(String path) {
        int i = stateCounter + 107;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            localDataSource.setModelAndLibsPath(path);
            int i1 = stateIndex + 125;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        localDataSource.setModelAndLibsPath(path);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The company name is only held in memory here. It is not written to localDataSource, so it is
     * lost when this object goes away.
     */
    public void setOptInCompanyName(String companyName) {
        int i = stateCounter + 101;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 23 : 45) != 23) {
            optInCompanyName = companyName;
        } else {
            optInCompanyName = companyName;
            try {
                int i1 = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setOptInEnabled(boolean enabled) {
        int i = stateCounter + 119;
        // The chained assignment stores the reduced value in stateIndex and in i1 together. The
        // second update then builds on that reduced value, not on the raw sum.
        int i1 = stateIndex = i % 128;
        int i2 = i % 2;
        optInEnabled = enabled;
        int i3 = i1 + 91;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setPoaCity(String city) {
        int i = stateCounter + 43;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            localDataSource.setPoaCity(city);
            try {
                int i1 = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            localDataSource.setPoaCity(city);
        }
    }

    public void setPoaPostalCode(String postalCode) {
        int i = stateCounter + 71;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 96 : 44) != 96) {
            localDataSource.setPoaPostalCode(postalCode);
        } else {
            localDataSource.setPoaPostalCode(postalCode);
            try {
                int i1 = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setPoaState(String state) {
        int i = stateIndex + 125;
        stateCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        // Keyed dispatch for the proof-of-address state. This is separate from setState, which
        // calls localDataSource.setState directly.
        LocalDataSource.dispatch(new Object[]{dataSource, state}, 530729114, -530729110,
                System.identityHashCode(dataSource));
        int i2 = stateIndex + 57;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 93 : 9) != 93) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setPoaStreet(String street) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource dataSource = localDataSource;
        // Keyed dispatch for the proof-of-address street. This is separate from setStreet, which
        // calls localDataSource.setStreet directly.
        LocalDataSource.dispatch(new Object[]{dataSource, street}, -1062790028, 1062790055,
                System.identityHashCode(dataSource));
        int i2 = stateCounter + 117;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setPostalCode(String postalCode) {
        int i = stateIndex + 73;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 59 : 89) != 59) {
            localDataSource.setPostalCode(postalCode);
        } else {
            localDataSource.setPostalCode(postalCode);
            try {
                int i1 = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The flag is held only in memory on this instance, unlike the document fields that go to
     * localDataSource.
     */
    public void setSkipGlareBackId(boolean skip) {
        int i = stateCounter + 21;
        int i1 = i % 128;
        stateIndex = i1;
        if ((i % 2 != 0 ? 93 : 62) == 62) {
            skipGlareBackId = skip;
            i1 += 35;
            stateCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int i2 = 85 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        skipGlareBackId = skip;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setState(String state) {
        int i = stateCounter + 121;
        stateIndex = i % 128;
        int i1 = i % 2;
        localDataSource.setState(state);
        int i2 = stateCounter + 103;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setStreet(String street) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        int i1 = i % 2;
        localDataSource.setStreet(street);
        int i2 = stateIndex + 35;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 61 : 43) != 61) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Remote calls in this class read getToken() at the moment they are built, so the token has to
     * be stored here before those calls are made.
     */
    public void setToken(String token) {
        int i = stateIndex + 41;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 33 : 39) != 33) {
            localDataSource.setToken(token);
            int i1 = stateCounter + 53;
            stateIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 1 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        localDataSource.setToken(token);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setVideoStreamingDependencyAvailable(boolean available) {
        // The counter is read once, and both stateIndex updates below are computed from this one
        // value.
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 87;
        stateIndex = i % 128;
        int i1 = i % 2;
        this.videoStreamingDependencyAvailable = available;
        int i2 = counter + 45;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts onboarding through the remote data source. The response is handed to
     * handleOnboardingStart before the caller's subscriber sees it.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String id, String code, Map<String, String> fields,
            String option, String extra) {
        int i = stateIndex + 59;
        stateCounter = i % 128;
        int i1 = i % 2;
        RemoteDataSource dataSource = this.remoteDataSource;
        // The repository is captured in a local so the lambda below calls handleOnboardingStart on
        // this same instance.
        IncodeWelcomeRepository repository = this;
        // doOnNext only runs when the returned Observable is subscribed to and emits. If nobody
        // subscribes, or the call errors, handleOnboardingStart is not called, so the caller must
        // subscribe for the start response to be applied.
        Observable observable = ((Observable) RemoteDataSource.dispatch(new Object[]{dataSource, id, code, fields, option, extra},
                960702996, -960702991, System.identityHashCode(dataSource)))
                .doOnNext((Consumer<ResponseOnboardingStart>) start -> repository.handleOnboardingStart(start));
        int i2 = stateIndex + 79;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    /**
     * When shouldResumeOnboarding() is true, the recording is not started with the current token
     * directly. The onboarding session is resumed first, and the call is then chained on the start
     * response that the resume emits.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String streamId, String extra) {
        int i = stateIndex + 63;
        stateCounter = i % 128;
        int i1 = i % 2;
        if ((shouldResumeOnboarding() ? 1 : 0) != 0) {
            IncodeWelcomeRepository repository = this;
            // Resume the onboarding session first, then start the recording with it
            Single single = resumeOnboarding().singleOrError()
                    .flatMap(start -> repository.startOpenTokStreamRecordingAfterResume(sessionId, streamId, extra, start));
            int i2 = stateCounter + 73;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return single;
        }
        // This path sends whatever getToken() returns at the moment the request is built, with no
        // resume step before it.
        return remoteDataSource.startOpenTokStreamRecording(getToken(), sessionId, streamId, extra);
    }
}
