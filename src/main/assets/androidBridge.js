  // Android half: the app's JavaScript interfaces CoreWebViewAndroid and CoreWebViewBridge.
  platform.postMessage = function (topic, method, payload, uuid) {
    CoreWebViewAndroid.onMessage(topic, method, payload, uuid);
  };
  platform.capabilities = function () {
    return JSON.parse(CoreWebViewBridge.getCapabilities());
  };
