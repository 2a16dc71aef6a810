/*
 * Drives the preload chain: each time the WebView reports 100% progress it loads the page for the
 * thread's current stage and advances stage, so the pages load one after another. Stages 1 to 6
 * lead to the ranking, achievement, center, profile, friends list and my-game pages. The game
 * pages carry the CP and game IDs.
 */
package com.tencent.webnet;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PreloadChromeClient extends WebChromeClient {
    private PreloadThread thread;
	
	PreloadChromeClient(final PreloadThread thread) {
		super();
		this.thread = thread;
	}
	
	@Override
	public final void onProgressChanged(final WebView view, final int progress) {
		super.onProgressChanged(view, progress);
		if(progress == 100) {
			// While paused, setPaused owns the stage and reloads on resume, so a finished load
			// must not advance it.
			if(this.thread.paused) {
				return;
			}
			// A finished page starts loading the next one
            switch(this.thread.stage) {
				case 1: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "game-ranking.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}					
				case 2: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "game-achievement.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId=" + WebNetGlobals.dataInit.m_GameID + "&isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}					
				case 3: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "center.html" + "?isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}
				case 4: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "profile-self.html" + "?isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}
				case 5: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "friends-list.html" + "?isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}
				case 6: {
                    this.thread.webView.loadUrl(this.thread.baseUrl + "profile-mygame.html" + "?isPreload=1");
					this.thread.stage = this.thread.stage + 1;
					break;
				}
				// Stage 0 means the first page was not requested yet; stage 7, after the last page
				// or stopPreload, falls to default and ends the chain.
				case 0: {
					return;
				}
				default: {
					return;
				}
			}
		}
	}
}
