/*
 * Replacement entry points for URLConnection and WebView calls, each doing the real call and
 * passing the URL, streams, headers or page data to CreativeInfoManager or i under the "com.qq.e"
 * key. Input streams returned as type f for an HttpURLConnection are stored in the shared
 * NetworkBridge.a keyed by that connection. httpUrlConnectionDisconnect later removes the entry
 * and calls a() on the stream before disconnecting. So an entry lives from
 * urlConnectionGetInputStream until disconnect on the same connection.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.internal.i;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Guangpoint network class partial
 */
public class GuangpointNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        final String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork","urlConnectionGetInputStream: " + url);
        final Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
        // Headers are read first, then getInputStream is evaluated as an argument; if it throws,
        // the IOException reaches the caller and nothing is reported. The returned stream may be a
        // wrapper rather than the connection's own.
        InputStream res = CreativeInfoManager.a("com.qq.e", url, urlConnection.getInputStream(), headerFields);
        // Only an HTTP connection whose returned stream is an f gets tracked; any other result is
        // returned untracked and needs no cleanup at disconnect.
        if (urlConnection instanceof HttpURLConnection && res instanceof f) {
            Logger.d("SafeDKNetwork","following HttpURLConnection:" + urlConnection + " and stream: " + res);
            f ris = (f) res;
            NetworkBridge.a.put((HttpURLConnection)urlConnection, ris);
            // Links the stream back to its connection after the map entry is in place.
            ris.a((HttpURLConnection) urlConnection);
        }
        return res;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // The output stream is obtained before the URL is read, so a failing getOutputStream
        // throws before anything is logged or passed on.
        OutputStream outputStream = urlConnection.getOutputStream();
        final String url = urlConnection.getURL().toString();

        Logger.d("SafeDKNetwork","urlConnectionGetOutputStream url=" + url);
        outputStream = CreativeInfoManager.a("com.qq.e", url, outputStream);

        return outputStream;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection httpUrlConnection) throws IOException {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = httpUrlConnection.getResponseCode();

        // Only 2xx codes go further, e.g. 200 or 204 but not 304 or 404, which keeps
        // getInputStream, which throws on error responses, from being called for them.
        if(responseCode >= 200 && responseCode < 300) {
            final String url = httpUrlConnection.getURL().toString();
            Logger.d("SafeDKNetwork","httpUrlConnectionGetResponseCode url=" + url);

            // The returned value is dropped; the response code is returned unchanged either way.
            CreativeInfoManager.a("com.qq.e", url, httpUrlConnection.getInputStream(), httpUrlConnection.getHeaderFields());

        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection httpUrlConnection) {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork","httpUrlConnectionDisconnect");
            // Removal both fetches and clears the entry, so a second disconnect on the same
            // connection finds nothing and skips a().
            final f inputStream = NetworkBridge.a.remove(httpUrlConnection);
            if (inputStream != null) {
                inputStream.a();
            }
        } catch (Throwable th){
        }
        // Reached whether or not the lookup or a() threw, since the catch above swallows every
        // Throwable.
        httpUrlConnection.disconnect();
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork","webviewLoadUrl. url: " + url);
        // Both reports run before loadUrl, so they see the URL before the page begins loading.
        NetworkBridge.logWebviewLoadURLRequest("com.qq.e", webView, url);
        i.a("com.qq.e", webView, url);
        webView.loadUrl(url);
    }

    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("GuangpointNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/GuangpointNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork","webviewLoadDataWithBaseURL: " + baseUrl);
        // The page markup is reported together with the base URL and the WebView's toString as its
        // identifier, with the key passed last, before the WebView receives the data.
        CreativeInfoManager.a(baseUrl, data, webView.toString(),"com.qq.e");
        i.a("com.qq.e", webView, baseUrl);
        webView.loadDataWithBaseURL(baseUrl, data, mimeType,encoding, historyUrl);
    }
}
