package com.valmenex;

import android.database.CursorWindow;
import android.graphics.ImageDecoder;

import java.nio.ByteBuffer;

/**
 * Thin static wrappers around platform constructors and calls.
 */
public abstract class AndroidDecodeHelper {
    public static CursorWindow newCursorWindow(String str, long j10) {
        return new CursorWindow(str, j10);
    }

    public static void setDecoderAllocator(ImageDecoder imageDecoder) {
        // 3 selects the hardware allocator
        imageDecoder.setAllocator(3);
    }

    /**
     * Performs only the cast, so a wrong type throws ClassCastException here.
     */
    public static void checkImageSource(Object obj) {
        // the cast fails for anything that is not an ImageDecoder.Source
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    /**
     * The created source is discarded, so only creation errors surface.
     */
    public static void createImageSource(ByteBuffer byteBuffer) {
        ImageDecoder.createSource(byteBuffer);
    }

}
