/*
 * Single-call wrappers that build bubble metadata and LocusId values and register view-inspector
 * properties with a PropertyMapper. Each map call returns the property id the mapper assigns, and
 * the caller keeps that id to report the value later.
 */
package com.valmenex;

import android.app.Notification;
import android.content.LocusId;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class NotificationApiCompat {

    // Intentionally empty.
    public static void noOp() {
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("measureWithLargestChild", attributeId);
    }

    public static int mapShowDividers(PropertyMapper propertyMapper, int attributeId, IntFunction intFunction) {
        // intFunction turns a flag value into the set of flag names the inspector shows.
        return propertyMapper.mapIntFlag("showDividers", attributeId, intFunction);
    }

    public static Notification.BubbleMetadata.Builder newBubbleMetadataBuilder() {
        return new Notification.BubbleMetadata.Builder();
    }

    public static LocusId newLocusId(String id) {
        // LocusId rejects a null or empty id with an exception.
        return new LocusId(id);
    }

    // Intentionally empty.
    public static void emptyHook() {
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeId) {
        // iconPadding is registered as a plain int property.
        return propertyMapper.mapInt("iconPadding", attributeId);
    }
}
