// CoreWebView page bridge, evaluated by the app on every page start. Pages use
// coreWebView.request(topic, method, payload) -> Promise of the native answer (a string),
// coreWebView.post(topic, method, payload) with no answer, and coreWebView.capabilities().
(function () {
  if (window.coreWebView) {
    return;
  }
  var pending = {};
  var nextId = 0;
  // The platform half (postMessage, capabilities) is put here by the app.
  var platform = {};
  //{{replace me}}

  function text(payload) {
    if (payload === undefined || payload === null) {
      return null;
    }
    return typeof payload === 'string' ? payload : JSON.stringify(payload);
  }

  window.coreWebView = {
    request: function (topic, method, payload) {
      return new Promise(function (resolve, reject) {
        nextId += 1;
        var uuid = 'cwv-' + nextId + '-' + Date.now();
        pending[uuid] = { resolve: resolve, reject: reject };
        platform.postMessage(topic, method, text(payload), uuid);
      });
    },
    post: function (topic, method, payload) {
      platform.postMessage(topic, method, text(payload), null);
    },
    capabilities: function () {
      return platform.capabilities();
    },
    private: {
      // Called by the app with the uuid of a request: success resolves with doc, else rejects.
      resolvePromise: function (uuid, success, doc) {
        var request = pending[uuid];
        if (!request) {
          return;
        }
        delete pending[uuid];
        if (success) {
          request.resolve(doc);
        } else {
          request.reject(new Error(doc));
        }
      }
    }
  };
})();
