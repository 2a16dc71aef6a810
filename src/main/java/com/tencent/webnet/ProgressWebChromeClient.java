/*
 * Updates the owner's controls on each page-progress change. The back button is enabled only when
 * the WebView has history, and the screenshot button is disabled on URLs containing
 * "screenCapture".
 */
package com.tencent.webnet;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {

  private WebNetMain owner;

  ProgressWebChromeClient(WebNetMain webNetMain) {
    super();
    this.owner = webNetMain;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);

    if (owner.webView.canGoBack() && owner.backButton != null) {
      owner.backButton.setEnabled(true);
    } else if (owner.backButton != null) {
      owner.backButton.setEnabled(false);
    }
    if (owner.screenshotButton != null && view.getUrl() != null && view.getUrl().indexOf("screenCapture") != -1) {
      owner.screenshotButton.setEnabled(false);
    } else if (owner.screenshotButton != null) {
      owner.screenshotButton.setEnabled(true);
    }

    // Preloading runs only once a page has fully loaded; at progress 60 it stays paused, and at
    // 100 it resumes.
    if (newProgress < 100) {
      PreloadThread.setPaused(true);
    } else {
      PreloadThread.setPaused(false);
    }
  }
}
