/*
 * Click handler that stops the WebView's current load, pauses preloading, then opens
 * friends-list.html under the owner's base URL.
 */
package com.tencent.webnet;

import android.view.View;
import android.view.View.OnClickListener;

final class FriendsClickListener implements OnClickListener {
  
  private WebNetMain owner;
  
  FriendsClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }
  
  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);
    
    owner.webView.loadUrl(owner.baseUrl + "friends-list.html");
  }
  
}
