/*
 * Lets one object serve as many different single-method callbacks (RxJava, Play services Tasks,
 * transport persistence, fragment and activity results, navigation and others), each method
 * choosing its behaviour from kind and acting on the shared target. The same kind number means
 * different things in different methods, so a kind is only meaningful together with the interface
 * method that the caller will invoke. Most branches do nothing, or return null or false. The
 * branches that do work are store cleanup and metrics loading, fragment-result forwarding,
 * decoding a QR code from a picked image for CF_Scan, latch countdown, task completion and
 * navigation item selection.
 */
package com.valmenex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import high.reward.coin.fiesta.winprize.Activity.CF_Scan;
import high.reward.coin.fiesta.winprize.Async.CF_ValidateUpi_Async;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

/**
 * One object stands in for many single-method callbacks; each interface method picks its behaviour
 * from kind, so the same kind number means different things in different methods (8 in execute is
 * an event-store cleanup, 8 in accept fills record tab labels).
 * The parts that used firebase-inappmessaging or firebase-config (not served here), AppLovin ExoPlayer classes
 * Java cannot name, private or R8-renamed library members, or the obfuscated Alvarel and Youmi UI classes that
 * are not in the tree are removed; the QR decode for CF_Scan and the other public-API bodies remain.
 */
public final class ListenerDispatcher implements Function, Consumer, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, FlowableOnSubscribe, SuccessContinuation, ActivityResultCallback, OnCompleteListener {
    // Selects which callback the shared target is forwarded to.
    public final int kind;
    /**
     * Whatever the selected branch casts this to must match its runtime type, for example an
     * EventStore for kind 8 in execute, or a ClassCastException is thrown when the callback fires.
     */
    public final Object target;

    /**
     * Nothing is checked here, so pairing a kind with a fitting target is up to the code that
     * builds the dispatcher.
     */
    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The emitter is never used, so a subscriber gets neither items nor a completion signal from
     * this source.
     */
    @Override // io.reactivex.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Kinds 8 and 10 delegate to a persistence store. Kind 9 returns null. Any other kind
        // still requires target to be a WorkInitializer, because the cast runs before null is
        // returned.
        switch (this.kind) {
            case 8:
                // Runs inside the synchronization guard's critical section, and its return value
                // becomes the result of execute.
                return ((EventStore) this.target).cleanUp();
            case 9:
                return null;
            case 10:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                return null;
        }
    }

    /**
     * Ignores kind: the request key and bundle go unchanged to a two-argument Kotlin function, so
     * target must be a Function2.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle result) {
        ((Function2) this.target).invoke(requestKey, result);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // Kind 25 ignores the result. Every other kind treats target as the scan activity and the
        // result as an ActivityResult from an image pick.
        switch (this.kind) {
            case 25:
                return;
            default:
                CF_Scan scan = (CF_Scan) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                // Dereferences scan first, so a null target fails here before the result is read.
                scan.getClass();
                // Any result code other than RESULT_OK, such as a cancelled pick, skips decoding
                // entirely.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (activityResult.getData() != null) {
                            Uri data = activityResult.getData().getData();
                            if (data != null) {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(scan.getContentResolver(), data);
                                    // The buffer holds one ARGB int per pixel, for example 640 by
                                    // 480 gives 307200 entries. A row stride equal to the width
                                    // packs the rows without gaps.
                                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    // Converts pixels to luminance, then to a black-and-white
                                    // matrix through HybridBinarizer, which is the input form
                                    // MultiFormatReader decodes.
                                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
                                    MultiFormatReader multiFormatReader = new MultiFormatReader();
                                    // Null hints make the reader try its default set of barcode
                                    // formats. decodeWithState then reuses that setup.
                                    multiFormatReader.setHints(null);
                                    // When no code is found, decodeWithState throws, the exception
                                    // lands in the generic catch below, and nothing further
                                    // happens.
                                    String text = multiFormatReader.decodeWithState(binaryBitmap).getText();
                                    // scan.s acts as a one-shot flag: only the first non-empty
                                    // text starts validation, and later picks are ignored while it
                                    // stays true. An empty decode fails the length check.
                                    if (text != null && text.length() > 0 && !scan.s) {
                                        scan.s = true;
                                        // Hands the activity and decoded text to the UPI
                                        // validation class. The created instance is not kept here.
                                        new CF_ValidateUpi_Async(scan, text);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                        return;
                    } catch (Exception failure) {
                        failure.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 16 does nothing. Other kinds ignore the task's outcome and count down the latch,
        // releasing waiting threads once its count reaches zero.
        switch (this.kind) {
            case 16:
                return null;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        // Returning false reports the committed content as not accepted.
        return false;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        // All kinds return null, so no mapped value ever comes from this function.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        // Only kind 1 has an effect: it completes the TaskCompletionSource with the received
        // value. A second completion of the same source throws.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((TaskCompletionSource) this.target).setResult(value);
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Both branches ignore the provider.
        switch (this.kind) {
            case 15:
                return;
            default:
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // NavigationUI navigates to the destination whose id matches the menu item's id and
        // reports whether it succeeded. Target must be a NavController.
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object result) {
        // Returns null for any result, whatever the kind.
        return null;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // False reports the accessibility action as not performed.
        return false;
    }

    /**
     * Not an interface override here, and it has no effect.
     */
    public void onDefaultDisplayChanged(Display display) {
    }

    /**
     * Does nothing for any kind.
     */
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
        switch (this.kind) {
            case 5:
                return;
            default:
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object value) {
        // False for every kind, so a filter using this predicate drops every item.
        switch (this.kind) {
            case 18:
                return false;
            default:
                return false;
        }
    }

    public void onEventTrigger(String eventName) {
    }

    /**
     * Discards the given bytes.
     */
    public void logEvent(byte[] event) {
    }

    /**
     * The completed task is not inspected.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        // Draws nothing on the canvas for any kind.
        switch (this.kind) {
            case 13:
                return;
            default:
                return;
        }
    }
}
