/*
 * Static wrappers that build platform objects: a ResourcesLoader, a ResourcesProvider read from a
 * resources-table descriptor, a DisplayCutout, accessibility RangeInfo and WindowInfo objects, and
 * an anonymous in-memory file. One further method does nothing.
 */
package com.valmenex;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ResourceLoaderHelper {
    public static ResourcesLoader createResourcesLoader() {
      return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(
        ParcelFileDescriptor parcelFileDescriptor) throws IOException {
      // No assets provider is given, so the result serves only what the table holds; an
      // IOException is thrown if the table cannot be read.
      return ResourcesProvider.loadFromTable(parcelFileDescriptor, /* assets= */ null);
    }

    public static DisplayCutout createDisplayCutout(
        Insets safeInsets,
        Rect boundingRectTop,
        Rect boundingRectBottom,
        Rect boundingRectLeft,
        Rect boundingRectRight,
        Insets waterfallInsets) {
      // The four bounding rects are given in top, bottom, left, right order.
      // DisplayCutout takes them left, top, right, bottom.
      return new DisplayCutout(
          safeInsets,
          boundingRectLeft,
          boundingRectTop,
          boundingRectRight,
          boundingRectBottom,
          waterfallInsets);
    }

    public static AccessibilityNodeInfo.RangeInfo createAccessibilityRangeInfo(
        int type, float min, float max, float current) {
      // type decides how min, max and current are read, for example as integers, floats or a
      // percentage.
      return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }

    public static AccessibilityWindowInfo createAccessibilityWindowInfo() {
      return new AccessibilityWindowInfo();
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
      // The name temp.arsc is only a label. With flags 0 the descriptor is not close-on-exec, and
      // the file lives in memory until every descriptor to it is closed.
      return Os.memfd_create("temp.arsc", 0);
    }

    public static void markNoOp() {}
}
