package com.tencent.webnet;

import android.location.Location;
import android.location.LocationListener;

/**
 * Hands each new fix to LocationNetInfo, which also refreshes the cell values.
 */
final class LocationUpdateListener implements LocationListener {

  @Override
  public void onLocationChanged(Location location) {
    LocationNetInfo.updateFromLocation(location);
  }

}
