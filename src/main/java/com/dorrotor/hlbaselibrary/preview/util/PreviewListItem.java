/*
 * Gives access to the URL of the image a preview item shows.
 */
package com.dorrotor.hlbaselibrary.preview.util;

public interface PreviewListItem {
  String getUrl();
}
