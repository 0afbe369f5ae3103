/*
 * Static wrappers over platform APIs. Most register a named inspectable property with a
 * PropertyMapper and return the id it assigns: tint properties are mapped as objects and auto-size
 * properties as ints. The others build a TouchDelegateInfo or an
 * UninitializedPropertyMapException, turn on TLS session tickets for an SSLSocket, or do nothing.
 */
package com.valmenex;

import android.graphics.Region;
import android.net.ssl.SSLSockets;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;

import javax.net.ssl.SSLSocket;

public abstract class PropertyMapperHelper {

  public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(
      Map<Region, View> targets) {
    return new AccessibilityNodeInfo.TouchDelegateInfo(targets);
  }

  public static int mapBackgroundTint(PropertyMapper mapper, int attributeId) {
    // Keep the returned id: it is the key later used to write this property's value to a
    // PropertyReader.
    return mapper.mapObject("backgroundTint", attributeId);
  }

  public static int mapBackgroundTintMode(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("backgroundTintMode", attributeId);
  }

  public static int mapDrawableTint(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("drawableTint", attributeId);
  }

  public static int mapDrawableTintMode(PropertyMapper mapper, int attributeId) {
    return mapper.mapObject("drawableTintMode", attributeId);
  }

  public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int attributeId) {
    // These three properties use mapInt because their values are plain ints, whereas the tint
    // properties above hold objects.
    return mapper.mapInt("autoSizeStepGranularity", attributeId);
  }

  public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int attributeId) {
    return mapper.mapInt("autoSizeMinTextSize", attributeId);
  }

  public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int attributeId) {
    return mapper.mapInt("autoSizeMaxTextSize", attributeId);
  }

  public static InspectionCompanion.UninitializedPropertyMapException
      newUninitializedPropertyMapException() {
    return new InspectionCompanion.UninitializedPropertyMapException();
  }

  public static void markNoOp() {}

  public static void enableSessionTickets(SSLSocket socket) {
    // Only sockets that SSLSockets.isSupportedSocket accepts can take this call; any other socket
    // makes it throw IllegalArgumentException.
    SSLSockets.setUseSessionTickets(socket, true);
  }

  public static void noOp() {}

}
