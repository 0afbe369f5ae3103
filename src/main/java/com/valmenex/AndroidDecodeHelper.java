/*
 * Static wrappers around Android CursorWindow and ImageDecoder calls. They create a named cursor
 * window of a given byte size, switch a decoder to hardware allocation, check by cast that an
 * object is an ImageDecoder.Source, and build a source from a ByteBuffer.
 */
package com.valmenex;

import android.database.CursorWindow;
import android.graphics.ImageDecoder;

import java.nio.ByteBuffer;

public abstract class AndroidDecodeHelper {
    public static CursorWindow newCursorWindow(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }

    public static void setDecoderAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void checkImageSource(Object candidate) {
        // the cast fails for anything that is not an ImageDecoder.Source
        ImageDecoder.Source source = (ImageDecoder.Source) candidate;
    }

    public static void createImageSource(ByteBuffer byteBuffer) {
        ImageDecoder.createSource(byteBuffer);
    }

}
