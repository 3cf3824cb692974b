/* Page side of the web bridge. It is run as one javascript: URL, so its line breaks may be
   dropped: it keeps to block comments, ends every statement with a semicolon and has no percent sign. */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var callbacks = [];
    /* Sends data to the app through a hidden frame; the answer goes to responseCallback. */
    function send(data, responseCallback) {
        callbacks.push(responseCallback);
        var frame = document.createElement('iframe');
        frame.style.display = 'none';
        frame.src = 'yy://' + encodeURIComponent(data == null ? '' : String(data));
        document.documentElement.appendChild(frame);
        setTimeout(function () {
            if (frame.parentNode) {
                frame.parentNode.removeChild(frame);
            }
        }, 1000);
    }
    /* The app answers messages in order, so each answer belongs to the oldest waiting callback. */
    function _handleMessageFromNative(response) {
        var callback = callbacks.shift();
        if (typeof callback === 'function') {
            callback(response);
        }
    }
    window.WebViewJavascriptBridge = {
        send: send,
        _handleMessageFromNative: _handleMessageFromNative
    };
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady', false, false);
    document.dispatchEvent(readyEvent);
})();
