package com.tencent.webnet;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download that a page starts is handed to the application that views its URL.
 */
final class DownloadListenerImpl implements DownloadListener {

  private WebNetMain owner;

  DownloadListenerImpl(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

}
