/*
 * Mutable record of one item: url, md5, size, local path, title, state and progress, all starting
 * null or zero.
 */
package com.tencent.webnet;

public final class WebNetItem
{
  protected WebNetItem()
  {
  }

  protected String url = null;
  protected String md5 = null;
  protected int size = 0;
  protected String localPath = null;
  protected String title = null;
  protected int itemState = 0;
  protected int progress = 0;
}
