/*
 * Loads seven local HTML pages in turn in its own WebView, each with isPreload=1. The constructor
 * posts a start message to PreloadHandler on the main looper, which creates the WebView and starts
 * the thread. run picks the base URL, posts the first load and then waits while
 * PreloadChromeClient requests each next page when a load completes. The static instance and the
 * stage counter are shared by these three classes: stage counts requested pages, setPaused can
 * step it back and reload, and stopPreload ends the chain.
 */
package com.tencent.webnet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

final class PreloadThread extends Thread {
    private static final int MSG_INIT = 0;
	
    protected PreloadThread() {
        // With no network nothing is set up: instance stays null, so stopPreload and setPaused do
        // nothing, and the thread is never started.
        if (WebNetInterface.isNetworkUnavailable()) {
            return;
        }
        // Set before the start message, so setPaused and stopPreload can reach this preload.
        PreloadThread.instance = this;
		this.handler = new PreloadHandler(this, Looper.getMainLooper());
		final Message message = new Message();
		message.what = MSG_INIT;
		this.handler.sendMessage(message);
	}
	
	protected static void stopPreload() {
		if(PreloadThread.instance == null) {
			return;
		}
		// Past the last stage: no further page is requested, and run() ends and clears instance.
		PreloadThread.instance.stage = 7;
	}
	
	protected static void setPaused(boolean paused) {
		// Ignored once every page has been requested (stage 7), or when the flag would not change.
		if((PreloadThread.instance != null && PreloadThread.instance.stage <= 6 
				&& PreloadThread.instance.paused != paused)){
			PreloadThread.instance.paused = paused;
			if(PreloadThread.instance.paused && PreloadThread.instance.webView != null) {
				PreloadThread.instance.webView.stopLoading();
				// Example: at stage 3 the achievement page is loading; pausing stops it and sets
				// stage 2, and resuming loads that page again and sets stage 3.
				if(PreloadThread.instance.stage > 0) {
					PreloadThread.instance.stage--;
				}
				return;
			}
			// If the WebView does not exist yet, only the flag changes and the first page still
			// loads through run.
			if(PreloadThread.instance.webView != null) {
				// Resume with the page of the current stage
				switch(PreloadThread.instance.stage) {
					case 0: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "game-item-self.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					case 1: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "game-ranking.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					case 2: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "game-achievement.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					case 3: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "center.html" + "?isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					case 4: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "profile-self.html" + "?isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					case 5: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "friends-list.html" + "?isPreload=1");
						PreloadThread.instance.stage++;
                        return;
					}
					// The last page moves stage to 7, which lets run's wait loop end.
					case 6: {
						PreloadThread.instance.webView.loadUrl(PreloadThread.instance.baseUrl + "profile-mygame.html" + "?isPreload=1");
                        PreloadThread.instance.stage++;
						break;
					}
				}
			}
		}
	}
	
	@Override
	public final void run() {
		// Pages under the app files directory take precedence over the copies bundled in assets.
		if(!FileUtil.fileExists(WebNetGlobals.currentActivity.getFilesDir() + "/html/")) {
            this.baseUrl = "file:///android_asset/html/";
		}
		else {
			this.baseUrl = "file:///" + WebNetGlobals.currentActivity.getFilesDir() + "/html/";
		}
		// The chrome client requests the next page each time a load reaches 100%. The WebView is
		// used on the main thread only, where it was built.
		this.handler.post(new Runnable() {
			public void run() {
				webView.setWebChromeClient(new PreloadChromeClient(PreloadThread.this));
				webView.loadUrl(baseUrl + "game-item-self.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
				stage++;
			}
		});
		// Wait until every preload page has been requested
		while(this.stage <= 6) {
			// The loop polls stage, which the main thread advances.
			WebNetGlobals.pause();
		}
		// Clearing instance makes later setPaused and stopPreload calls do nothing.
		PreloadThread.instance = null;
	}
	
	/**
	 * The running preload, if any; set in the constructor and cleared at the end of run.
	 */
	protected static PreloadThread instance = null;
	
	private Handler handler = null;
	
	/**
	 * 0 before the first load and 7 once every page has been requested or the preload was stopped.
	 */
	int stage = 0;
	/**
	 * Created by PreloadHandler on the main looper.
	 */
	WebView webView = null;
	String baseUrl = null;
	/**
	 * True while loading is suspended; PreloadChromeClient does not advance on finished loads
	 * then.
	 */
	boolean paused = false;
}
