package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.accesscontrol.RestrictNonUSAccessUseCase;
import com.cylanix.sportsbook.updates.ClientAuthFailureUseCase;
import com.cylanix.sportsbook.updates.DeprecationUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlavourUseCases_MembersInjector implements MembersInjector<FlavourUseCases> {
  private final Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider;

  private final Provider<DeprecationUseCase> deprecationUseCaseProvider;

  private final Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider;

  public FlavourUseCases_MembersInjector(Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider,
      Provider<DeprecationUseCase> deprecationUseCaseProvider,
      Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider) {
    this.clientAuthFailureUseCaseProvider = clientAuthFailureUseCaseProvider;
    this.deprecationUseCaseProvider = deprecationUseCaseProvider;
    this.restrictNonUSAccessUseCaseProvider = restrictNonUSAccessUseCaseProvider;
  }

  public static MembersInjector<FlavourUseCases> create(Provider<ClientAuthFailureUseCase> clientAuthFailureUseCaseProvider,
      Provider<DeprecationUseCase> deprecationUseCaseProvider,
      Provider<RestrictNonUSAccessUseCase> restrictNonUSAccessUseCaseProvider) {
    return new FlavourUseCases_MembersInjector(clientAuthFailureUseCaseProvider, deprecationUseCaseProvider, restrictNonUSAccessUseCaseProvider);
  }

  @Override
  public void injectMembers(FlavourUseCases instance) {
    injectClientAuthFailureUseCase(instance, clientAuthFailureUseCaseProvider.get());
    injectDeprecationUseCase(instance, deprecationUseCaseProvider.get());
    injectRestrictNonUSAccessUseCase(instance, restrictNonUSAccessUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.clientAuthFailureUseCase")
  public static void injectClientAuthFailureUseCase(FlavourUseCases instance, ClientAuthFailureUseCase clientAuthFailureUseCase) {
    instance.clientAuthFailureUseCase = clientAuthFailureUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.deprecationUseCase")
  public static void injectDeprecationUseCase(FlavourUseCases instance, DeprecationUseCase deprecationUseCase) {
    instance.deprecationUseCase = deprecationUseCase;
  }

  @InjectedFieldSignature("com.cylanix.sportsbook.di.FlavourUseCases.restrictNonUSAccessUseCase")
  public static void injectRestrictNonUSAccessUseCase(FlavourUseCases instance, RestrictNonUSAccessUseCase restrictNonUSAccessUseCase) {
    instance.restrictNonUSAccessUseCase = restrictNonUSAccessUseCase;
  }
}
