/*
 * Single-call wrappers that register inspector properties with a PropertyMapper, such as a
 * switch's thumb, track and texts and a toolbar's insets and collapse icon, plus three setters on
 * ShortcutInfo.Builder. Each map call returns the property id the mapper assigns, and the caller
 * must keep that id to report the value later.
 */
package com.valmenex;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public abstract class ShortcutPropertyCompat {

    public static int mapTextOn(PropertyMapper propertyMapper) {
        // The attribute id is fixed to the platform's android.R.attr.textOn, unlike most methods
        // here, which take it from the caller.
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int attributeId) {
        // Tints are registered with mapObject because their values are objects, not primitives.
        return propertyMapper.mapObject("thumbTint", attributeId);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("collapseContentDescription", attributeId);
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper, int attributeId) {
        // Margins and insets are registered with mapInt because their values are plain ints.
        return propertyMapper.mapInt("titleMarginTop", attributeId);
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("collapseIcon", attributeId);
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEnd", attributeId);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetEndWithActions", attributeId);
    }

    public static int mapContentInsetLeft(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetLeft", attributeId);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetRight", attributeId);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStart", attributeId);
    }

    public static int mapShowText(PropertyMapper propertyMapper, int attributeId) {
        // Boolean flags go through mapBoolean, so the inspector shows true or false.
        return propertyMapper.mapBoolean("showText", attributeId);
    }

    public static int mapSplitTrack(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("splitTrack", attributeId);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("switchMinWidth", attributeId);
    }

    public static int mapSwitchPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("switchPadding", attributeId);
    }

    public static int mapTextOff(PropertyMapper propertyMapper) {
        // Like mapTextOn, this uses the fixed platform id android.R.attr.textOff.
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapThumbTextPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("thumbTextPadding", attributeId);
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        // System services may cache a long-lived shortcut even after the app stops publishing it.
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static int mapThumb(PropertyMapper propertyMapper) {
        // Like the text mappers, this uses the fixed platform id android.R.attr.thumb rather than
        // a caller-supplied one.
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTintMode(PropertyMapper propertyMapper, int attributeId) {
        // Tint modes are registered with mapObject, the same as the tints.
        return propertyMapper.mapObject("thumbTintMode", attributeId);
    }

    public static int mapTrack(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("track", attributeId);
    }

    public static int mapTrackTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("trackTint", attributeId);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int attributeId) {
        // The track's tint mode is registered with mapObject, in line with thumbTintMode.
        return propertyMapper.mapObject("trackTintMode", attributeId);
    }
}
