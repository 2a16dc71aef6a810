/*
 * Handler that stops the current load, pauses PreloadThread and opens the game-item-self page
 * under the owner's baseUrl.
 */
package com.tencent.webnet;

import android.view.View;
import android.view.View.OnClickListener;

final class GameItemClickListener implements OnClickListener {

  private WebNetMain owner;

  GameItemClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }

  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);

    // The query carries the ids given to Init; the example game gets cpId=1001&gameId=2002.
    owner.webView.loadUrl(owner.baseUrl + "game-item-self.html?cpId=" + WebNetGlobals.dataInit.m_CPID + "&gameId="
        + WebNetGlobals.dataInit.m_GameID);
  }

}
