/*
 * Fills the dependency fields of a CoreWebView through Dagger's MembersInjector contract. One
 * instance holds eight providers. Each injectMembers call asks every provider for a value and
 * assigns it straight to the matching field, so whether views share objects depends on how those
 * providers are scoped. The static inject methods perform the same single-field assignments one at
 * a time, without an injector instance.
 */
package com.cylanix.coremodules.webview;

import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.bridge.MessageBridge;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class CoreWebView_MembersInjector implements MembersInjector<CoreWebView> {
  /**
   * Providers are kept instead of values, so get is called again on every injectMembers call.
   */
  private final Provider<IBridgeUseCase> bridgeUseCaseProvider;

  private final Provider<MessageBridge> messageBridgeProvider;

  private final Provider<CoreWebViewBridge> coreWebViewBridgeProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IFileDownloadUseCase> fileDownloadUseCaseProvider;

  private final Provider<CoreWebViewModel> viewModelProvider;

  private final Provider<CoreWebViewClient> webViewClientProvider;

  private final Provider<CoreWebViewChromeClient> webViewChromeClientProvider;

  /**
   * Stores the eight providers without null checks; a null provider surfaces only when
   * injectMembers calls get on it.
   */
  public CoreWebView_MembersInjector(Provider<IBridgeUseCase> bridgeUseCaseProvider,
      Provider<MessageBridge> messageBridgeProvider,
      Provider<CoreWebViewBridge> coreWebViewBridgeProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IFileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<CoreWebViewModel> viewModelProvider,
      Provider<CoreWebViewClient> webViewClientProvider,
      Provider<CoreWebViewChromeClient> webViewChromeClientProvider) {
    this.bridgeUseCaseProvider = bridgeUseCaseProvider;
    this.messageBridgeProvider = messageBridgeProvider;
    this.coreWebViewBridgeProvider = coreWebViewBridgeProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.viewModelProvider = viewModelProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.webViewChromeClientProvider = webViewChromeClientProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<CoreWebView> create(Provider<IBridgeUseCase> bridgeUseCaseProvider,
      Provider<MessageBridge> messageBridgeProvider,
      Provider<CoreWebViewBridge> coreWebViewBridgeProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IFileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<CoreWebViewModel> viewModelProvider,
      Provider<CoreWebViewClient> webViewClientProvider,
      Provider<CoreWebViewChromeClient> webViewChromeClientProvider) {
    return new CoreWebView_MembersInjector(bridgeUseCaseProvider, messageBridgeProvider, coreWebViewBridgeProvider, coroutineScopeProvider, fileDownloadUseCaseProvider, viewModelProvider, webViewClientProvider, webViewChromeClientProvider);
  }

  /**
   * Calls each provider's get in a fixed order, bridge use case first and Chrome client last, and
   * assigns each result before requesting the next. If a provider throws, the earlier fields stay
   * set and the later ones stay unassigned.
   */
  @Override
  public void injectMembers(CoreWebView instance) {
    injectBridgeUseCase(instance, bridgeUseCaseProvider.get());
    injectMessageBridge(instance, messageBridgeProvider.get());
    injectCoreWebViewBridge(instance, coreWebViewBridgeProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectFileDownloadUseCase(instance, fileDownloadUseCaseProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
    injectWebViewChromeClient(instance, webViewChromeClientProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the matching CoreWebView fields must
   * stay non-private and reachable from this package. The annotation records the full name of the
   * target field.
   */
  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.viewModel")
  public static void injectViewModel(CoreWebView instance, CoreWebViewModel viewModel) {
    // Overwrites any earlier value; injecting twice replaces the view model reference.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.webViewClient")
  public static void injectWebViewClient(CoreWebView instance, CoreWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.webViewChromeClient")
  public static void injectWebViewChromeClient(CoreWebView instance,
      CoreWebViewChromeClient webViewChromeClient) {
    instance.webViewChromeClient = webViewChromeClient;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.messageBridge")
  public static void injectMessageBridge(CoreWebView instance, MessageBridge messageBridge) {
    instance.messageBridge = messageBridge;
  }

  /**
   * Only stores the scope and starts or cancels nothing; its lifetime stays with whatever supplied
   * it.
   */
  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.coroutineScope")
  public static void injectCoroutineScope(CoreWebView instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.fileDownloadUseCase")
  public static void injectFileDownloadUseCase(CoreWebView instance,
      IFileDownloadUseCase fileDownloadUseCase) {
    instance.fileDownloadUseCase = fileDownloadUseCase;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.coreWebViewBridge")
  public static void injectCoreWebViewBridge(CoreWebView instance,
      CoreWebViewBridge coreWebViewBridge) {
    instance.coreWebViewBridge = coreWebViewBridge;
  }

  @InjectedFieldSignature("com.cylanix.coremodules.webview.CoreWebView.bridgeUseCase")
  public static void injectBridgeUseCase(CoreWebView instance, IBridgeUseCase bridgeUseCase) {
    instance.bridgeUseCase = bridgeUseCase;
  }
}
