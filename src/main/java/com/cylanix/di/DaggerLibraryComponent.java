package com.cylanix.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.android.core.FutureEventBus;
import com.cylanix.android.core.StickyEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibraryComponent {
  private DaggerLibraryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LibraryComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private LibraryModule libraryModule;

    private Builder() {
    }

    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public LibraryComponent build() {
      if (libraryModule == null) {
        this.libraryModule = new LibraryModule();
      }
      return new LibraryComponentImpl(libraryModule);
    }
  }

  private static final class LibraryComponentImpl implements LibraryComponent {
    private final LibraryModule libraryModule;

    private Provider<FutureEventBus> provideFutureEventBusProvider;

    private LibraryComponentImpl(LibraryModule libraryModuleParam) {
      this.libraryModule = libraryModuleParam;
      this.provideFutureEventBusProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(libraryModule.provideFutureEventBus()));
    }

    @Override
    public FutureEventBus provideFutureEventBus() {
      return provideFutureEventBusProvider.get();
    }

    @Override
    public EventBus provideEventBus() {
      return Preconditions.checkNotNullFromProvides(libraryModule.provideEventBus(provideFutureEventBusProvider.get()));
    }

    @Override
    public StickyEventBus providesStickyEventBus() {
      return Preconditions.checkNotNullFromProvides(libraryModule.providesStickyEventBus(provideFutureEventBusProvider.get()));
    }
  }
}
