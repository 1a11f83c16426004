/* Host bridge of the form runtime page: the runtime reports to the app through the "Android" interface of
   ZincWebView, one JSON message {Action, Data, ReturnData} per call. */
window.zincHost = {
  post: function (action, data, returnData) {
    Android.postMessage(JSON.stringify({ Action: action, Data: data === undefined ? null : data,
      ReturnData: returnData === undefined ? null : returnData }));
  }
};
