package com.tencent.webnet;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class ErrorWebViewClient extends WebViewClient {
  private WebNetMain owner;

  ErrorWebViewClient(WebNetMain webNetMain) {
    super();
    this.owner = webNetMain;
  }

  /**
   * The SDK's own pages and the pay form stay inside this WebView, whose pages reach the bridge;
   * a link to any other page opens in the application that views its URL.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("file:///") || url.startsWith("https://pay.example/")) {
      view.loadUrl(url);
    } else {
      owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    return true;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Toast.makeText(owner, "Sorry! " + description, Toast.LENGTH_SHORT).show();
  }

}
