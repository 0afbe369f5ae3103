/*
 * Static wrappers that register view inspection properties on a PropertyMapper (auto-size text
 * type and the tint, button tint and check mark tint pairs) and build a BlendModeColorFilter; they
 * hold no state.
 */
package com.valmenex;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class TintPropertyHelper {
    public static void placeholder() {
    }

    /**
     * The IntFunction maps each stored int to the enum name the inspector shows.
     */
    public static int readAutoSizeTextType(PropertyMapper propertyMapper, int objectId, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("autoSizeTextType", objectId, intFunction);
    }

    /**
     * Each mapObject call returns the property id that the inspection companion later uses to
     * write the value; objectId is the attribute resource id.
     */
    public static int readTint(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("tint", objectId);
    }

    public static int readTintMode(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("tintMode", objectId);
    }

    public static int readButtonTint(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("buttonTint", objectId);
    }

    public static int readButtonTintMode(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("buttonTintMode", objectId);
    }

    public static int readCheckMarkTint(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("checkMarkTint", objectId);
    }

    public static int readCheckMarkTintMode(PropertyMapper propertyMapper, int objectId) {
        return propertyMapper.mapObject("checkMarkTintMode", objectId);
    }

    /**
     * Applies the color with the given blend mode, the BlendMode form of a PorterDuff color
     * filter.
     */
    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
