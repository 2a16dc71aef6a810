/*
 * Close-button handler for WebNetMain: stops the web view's load and pauses PreloadThread before
 * finishing the activity.
 */
package com.tencent.webnet;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener implements OnClickListener {

  private WebNetMain owner;

  CloseClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }

  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);

    owner.finish();
  }

}
