/*
 * Click handler that stops the WebView's current load, pauses preloading, then opens
 * profile-self.html under the owner's base URL.
 */
package com.tencent.webnet;

import android.view.View;
import android.view.View.OnClickListener;

final class ProfileClickListener implements OnClickListener {
  
  private WebNetMain owner;
  
  ProfileClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }
  
  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);
    
    owner.webView.loadUrl(owner.baseUrl + "profile-self.html");
  }
}
