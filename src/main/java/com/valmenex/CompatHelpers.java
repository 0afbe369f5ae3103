/*
 * Static wrappers that take the target object as a parameter and call platform constructors and
 * setters added in API 26: Typeface.Builder from a file descriptor, AudioFocusRequest builders and
 * release, and the keyboard-cluster and autofill attributes of a View. Callers must check the SDK
 * level before calling them.
 */
package com.valmenex;

import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

import java.io.FileDescriptor;

public abstract class CompatHelpers {
    public static Typeface.Builder newTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Starts a new builder from the settings of an existing request.
     */
    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static void noOp() {
    }

    public static void applyNextClusterForwardId(int nextClusterForwardId, View view){
        view.setNextClusterForwardId(nextClusterForwardId);
    }

    public static void abandonAudioFocus(AudioManager mgr, AudioFocusRequest audioFocusRequest) {
        mgr.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void applyImportantForAutofill(int importantForAutofill, View view) {
        view.setImportantForAutofill(importantForAutofill);
    }
}
