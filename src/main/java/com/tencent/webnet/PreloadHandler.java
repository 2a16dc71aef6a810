/*
 * Handles the preload start message on the main looper: it refreshes proxy settings, builds and
 * configures a WebView for the current activity, then starts the PreloadThread.
 */
package com.tencent.webnet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

final class PreloadHandler extends Handler {
    private PreloadThread thread;
	
	PreloadHandler(final PreloadThread thread, final Looper looper) {
		super(looper);
		this.thread = thread;
	}
	
	public final void handleMessage(final Message message) {
        switch (message.what) {
			case 0 : {
				HttpNetConnection.updateProxy(WebNetGlobals.currentActivity);
				if(HttpNetConnection.isProxyEnabled()) {
					WebView.enablePlatformNotifications();
				}
                // The WebView must exist before start(), since run() soon posts a runnable that
                // uses it.
                this.thread.webView = new WebView(WebNetGlobals.currentActivity);
                WebNetMain.configureWebView(this.thread.webView, false);
                this.thread.start();
				return;
			}                  
			// What 1 is accepted and ignored.
			case 1 : {
				return;
			}                
			default : {
				return;
			}                   
		}
	}
}
