/*
 * Screenshot handler: stops loading, pauses PreloadThread, saves the owner's capture through
 * FileStore as a quality-90 JPEG named screenshots.jpeg, then loads screenCapture.html.
 */
package com.tencent.webnet;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.ByteArrayOutputStream;

final class ScreenshotClickListener implements OnClickListener {

  private WebNetMain owner;

  ScreenshotClickListener(WebNetMain webNetMain) {
    this.owner = webNetMain;
  }

  @Override
  public void onClick(View view) {
    owner.webView.stopLoading();
    PreloadThread.setPaused(true);

    Bitmap screen = owner.captureScreen();
    // With no capture nothing is written, but the page still loads.
    if (screen != null) {
      ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
      screen.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
      FileStore.writeBytes("screenshots.jpeg", jpeg.toByteArray());
    }
    owner.webView.loadUrl(owner.baseUrl + "screenCapture.html");
  }

}
