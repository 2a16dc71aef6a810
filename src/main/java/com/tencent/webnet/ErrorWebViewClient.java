package com.tencent.webnet;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class ErrorWebViewClient extends WebViewClient {
  private WebNetMain owner;

  ErrorWebViewClient(WebNetMain webNetMain) {
    super();
    this.owner = webNetMain;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // keep navigation inside this WebView
    view.loadUrl(url);
    return true;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Toast.makeText(owner, "Sorry! " + description, Toast.LENGTH_SHORT).show();
  }

}
