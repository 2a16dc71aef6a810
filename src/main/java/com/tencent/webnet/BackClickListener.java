/*
 * Back-button handler for WebNetMain: stops the page load and pauses PreloadThread, then steps the
 * web view back one page only when its history allows.
 */
package com.tencent.webnet;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {

  private WebNetMain owner;

  BackClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }

  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);

    if (owner.webView.canGoBack()) {
      owner.webView.goBack();
    }
  }

}
