package com.valmenex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.applovin.exoplayer2.i.d_2;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker;

import high.reward.coin.fiesta.winprize.Activity.CF_Scan;
import high.reward.coin.fiesta.winprize.Async.CF_ValidateUpi_Async;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.base.YoumiBaseActivity;
import net.youmi.overseas.android.base.YoumiBaseFragment;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.adapter.TaskRecordAdapter;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

import ym_if.ym_if.ym_if.ym_if.ym_continue.ym_if_2;
import ym_if.ym_if.ym_if.ym_if.ym_continue.ym_int;
import ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_boolean;
import ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_double;
import offerwall.sdk.core.internal.http.ym_else;
import ym_if.ym_if.ym_if.ym_if.ym_float.ym_int.ym_float;

/**
 * One object stands in for many single-method callbacks; each interface method picks its behaviour
 * from kind, so the same kind number means different things in different methods (8 in execute is
 * an event-store cleanup, 8 in accept fills record tab labels).
 */
public final class ListenerDispatcher implements Function, Consumer, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, NavigationBarView.OnItemSelectedListener, com.applovin.exoplayer2.e.a_2.d, com.applovin.exoplayer2.c.i.a_2, com.applovin.exoplayer2.m.m.b_2.a_2, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, ProgramaticContextualTriggers.Listener, FlowableOnSubscribe, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, ActivityResultCallback, OnCompleteListener, TaskRecordAdapter.ym_int {
    // Selects which callback the shared target is forwarded to.
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind/target pair that does not match the
     * branch fails with ClassCastException on the first call, not at construction.
     */
    public final Object target;

    /**
     * Nothing is checked here; any value not listed in a switch falls through to that method's
     * default branch.
     */
    public ListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
        // Hands the emitter back to the module so it can register trigger listeners on it.
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.target, flowableEmitter);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs inside the synchronization guard, so each branch executes as one critical section
        // against the store.
        switch (this.kind) {
            case 8:
                return ((EventStore) this.target).cleanUp();
            case 9:
                ((Uploader) this.target).i.a();
                return null;
            case 10:
                return ((ClientHealthMetricsStore) this.target).d();
            // Schedules one upload attempt per known transport context; with no contexts nothing
            // is scheduled and null is returned.
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                for (TransportContext transportContext : (Iterable<TransportContext>) workInitializer.b.g()) {
                    workInitializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        // target must be a two-argument function taking the request key and the result bundle.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 25:
                MediaFilePicker.a((MediaFilePicker) this.target, (List) obj);
                return;
            default:
                CF_Scan scan = (CF_Scan) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // Reading the static field forces class initialization of CF_Scan before the scan
                // runs.
                int i = CF_Scan.y;
                scan.getClass();
                // -1 is the platform's RESULT_OK; cancelled or failed picks are ignored silently.
                if (activityResult.getResultCode() == -1) {
                    try {
                        if (activityResult.getData() != null) {
                            Uri data = activityResult.getData().getData();
                            if (data != null) {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(scan.getContentResolver(), data);
                                    // One int per pixel, so a 4000x3000 image needs a
                                    // 12,000,000-element array; very large images can exhaust
                                    // memory, which the catch-all below only logs if it surfaces
                                    // as an Exception.
                                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
                                    MultiFormatReader multiFormatReader = new MultiFormatReader();
                                    // Passing null sets no decode hints, so every supported format
                                    // is tried.
                                    multiFormatReader.c(null);
                                    // The decoder throws when no code is found; that lands in the
                                    // Exception catch and the scan stays open.
                                    String text = multiFormatReader.b(binaryBitmap).a;
                                    // The s flag lets only the first decoded non-empty text start
                                    // validation; later results are dropped until something clears
                                    // it.
                                    if (text != null && text.length() > 0 && !scan.s) {
                                        scan.s = true;
                                        // The object is not kept; constructing it is what starts
                                        // the validation.
                                        new CF_ValidateUpi_Async(scan, text);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        switch (this.kind) {
            case 16:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                // The latch lets a waiting thread resume when the task finishes.
                return Utils.c((CountDownLatch) this.target, task);
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // target is the view whose input connection receives the committed content.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Turns a stream error into a completion of the given task source.
                return DisplayCallbacksImpl.c((TaskCompletionSource) this.target, (Throwable) obj);
            case 1:
                return RateLimiterClient.g((RateLimiterClient) this.target, (RateLimitProto.RateLimit) obj);
            default:
                // target is the fixed first string; each emitted string is the second argument.
                return YoumiOffersWallSdk.b((String) this.target, (String) obj);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) obj);
                return;
            case 1:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            case 2:
                ((AnalyticsEventsManager) this.target).updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
                return;
            case 3:
                ((TestDeviceHelper) this.target).processCampaignFetch((FetchEligibleCampaignsResponse) obj);
                return;
            case 4:
                InAppMessageStreamManager.u((CampaignProto.ThickContent) this.target, (Boolean) obj);
                return;
            case 5:
                YoumiBaseActivity youmiBaseActivity = (YoumiBaseActivity) this.target;
                ym_else activityResponse = (ym_else) obj;
                // Counts a completed response and clears six cached strings before raising the S
                // flag; the flag is set last so readers see the cleared values.
                youmiBaseActivity.Q++;
                youmiBaseActivity.q = "";
                youmiBaseActivity.r = "";
                youmiBaseActivity.s = "";
                youmiBaseActivity.t = "";
                youmiBaseActivity.u = "";
                youmiBaseActivity.v = "";
                youmiBaseActivity.S = true;
                return;
            case 6:
                YoumiBaseFragment youmiBaseFragment = (YoumiBaseFragment) this.target;
                ym_else fragmentResponse = (ym_else) obj;
                // Same reset as the activity branch, on the fragment's own fields.
                youmiBaseFragment.D++;
                youmiBaseFragment.d = "";
                youmiBaseFragment.e = "";
                youmiBaseFragment.f = "";
                youmiBaseFragment.g = "";
                youmiBaseFragment.h = "";
                youmiBaseFragment.i = "";
                youmiBaseFragment.F = true;
                return;
            case 7:
                YoumiTaskDetailActivity youmiTaskDetailActivity = (YoumiTaskDetailActivity) this.target;
                ym_float taskTexts = (ym_float) obj;
                // With no texts, the title falls back to the bundled default string.
                if (taskTexts != null) {
                    youmiTaskDetailActivity.r0 = taskTexts;
                    youmiTaskDetailActivity.U.setText(youmiTaskDetailActivity.r0.e + " " + youmiTaskDetailActivity.r0.l);
                    return;
                }
                youmiTaskDetailActivity.U.setText(net.youmi.overseas.android.R.string.youmi_task_detail);
                return;
            case 8:
                YoumiUserTaskRecordFragment youmiUserTaskRecordFragment = (YoumiUserTaskRecordFragment) this.target;
                ym_float recordTexts = (ym_float) obj;
                if (recordTexts != null) {
                    youmiUserTaskRecordFragment.G.setText(recordTexts.j);
                    youmiUserTaskRecordFragment.H.setText(recordTexts.k);
                    return;
                }
                youmiUserTaskRecordFragment.G.setText(net.youmi.overseas.android.R.string.youmi_ongoing);
                youmiUserTaskRecordFragment.H.setText(net.youmi.overseas.android.R.string.youmi_rewarded);
                return;
            case 9:
                YoumiUserTaskRecordListFragment youmiUserTaskRecordListFragment = (YoumiUserTaskRecordListFragment) this.target;
                ym_float listTexts = (ym_float) obj;
                // N selects which tab this list shows: 1 uses the ongoing empty-state text, any
                // other value uses the rewarded one.
                if (youmiUserTaskRecordListFragment.N == 1) {
                    if (listTexts == null) {
                        youmiUserTaskRecordListFragment.I.setText(net.youmi.overseas.android.R.string.youmi_ongoing_empty_txt);
                        return;
                    } else {
                        youmiUserTaskRecordListFragment.I.setText(listTexts.p);
                        return;
                    }
                } else if (listTexts == null) {
                    youmiUserTaskRecordListFragment.I.setText(net.youmi.overseas.android.R.string.youmi_rewarded_empty_txt);
                    return;
                } else {
                    youmiUserTaskRecordListFragment.I.setText(listTexts.o);
                    return;
                }
            case 10:
                ym_if_2 panel = (ym_if_2) this.target;
                ym_float panelTexts = (ym_float) obj;
                // With no texts the labels keep whatever they already show.
                if (panelTexts != null) {
                    panel.d.setText(panelTexts.q);
                    panel.e.setText(panelTexts.r);
                    panel.f.setText(panelTexts.s);
                    return;
                }
                // Reads the static field only; no label is changed on this path.
                int h = ym_if_2.h;
                panel.getClass();
                return;
            case 11:
                ym_int taskPanel = (ym_int) this.target;
                ym_float taskPanelTexts = (ym_float) obj;
                if (taskPanelTexts != null) {
                    taskPanel.i.setText(taskPanelTexts.t);
                    taskPanel.j.setText(taskPanelTexts.u);
                    taskPanel.k.setText(taskPanelTexts.v);
                    taskPanel.f.setText(taskPanelTexts.w);
                    return;
                }
                // Same as above: null texts leave the four labels unchanged.
                int n = ym_int.n;
                taskPanel.getClass();
                return;
            case 12:
                ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_else presenter = (ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_else) this.target;
                ym_else response = (ym_else) obj;
                presenter.getClass();
                // A response code of 0 takes the m() path; any other code takes u().
                if (response.b() == 0) {
                    ((ym_double) presenter.a).m();
                    return;
                } else {
                    ((ym_double) presenter.a).u();
                    return;
                }
            case 13:
                ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_if_2 adPresenter = (ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_if_2) this.target;
                Throwable th = (Throwable) obj;
                adPresenter.getClass();
                th.printStackTrace();
                // Reports the failure against the ad-success path with an empty second argument
                // before deciding whether to notify.
                adPresenter.d("/v1/ad/success", "", th.getMessage());
                // The view is told only when e() holds; the error is still reported either way.
                if (adPresenter.e()) {
                    ((ym_if.ym_if.ym_if.ym_if.ym_final.ym_if.ym_else) adPresenter.a).getAdPointException(th.getMessage());
                    return;
                }
                return;
            case 14:
                ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_int adPointPresenter = (ym_if.ym_if.ym_if.ym_if.ym_final.ym_else.ym_int) this.target;
                Throwable th2 = (Throwable) obj;
                adPointPresenter.getClass();
                th2.printStackTrace();
                adPointPresenter.d("/v1/ad/success", "", th2.getMessage());
                if (adPointPresenter.e()) {
                    ((ym_boolean) adPointPresenter.a).getAdPointException(th2.getMessage());
                    return;
                }
                return;
            case 15:
                ym_if.ym_if.ym_if.ym_if.ym_int.ym_else.ym_double reporter = (ym_if.ym_if.ym_if.ym_if.ym_int.ym_else.ym_double) this.target;
                ym_else disposeResponse = (ym_else) obj;
                // Disposes the subscription and drops the reference so it is not disposed again; a
                // null c here would throw.
                reporter.c.dispose();
                reporter.c = null;
                return;
            default:
                ym_if.ym_if.ym_if.ym_if.ym_int.ym_else.ym_if_2 errorReporter = (ym_if.ym_if.ym_if.ym_if.ym_int.ym_else.ym_if_2) this.target;
                ym_else uploadResponse = (ym_else) obj;
                errorReporter.getClass();
                // Only a 0 code is logged; the subscription is released whatever the code.
                if (uploadResponse.b() == 0) {
                    Log.i("youmiOffersWall", "upload error success");
                }
                // Same release pattern as above; b must be non-null when this runs.
                errorReporter.b.dispose();
                errorReporter.b = null;
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            // Kind 15 wires the crash native component; every other kind goes to the analytics
            // connector.
            case 15:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns whether the controller navigated to the selected item's destination.
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d
    public long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p) this.target).a(j);
    }

    @Override // com.applovin.exoplayer2.m.m.b_2.a_2
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) this.target, display);
    }

    @Override // com.applovin.exoplayer2.c.i.a_2
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
        switch (this.kind) {
            // Kind 5 returns the buffer through the static helper on c_2; all others call a() on
            // the d_2 target.
            case 5:
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k) outputBuffer);
                return;
            default:
                ((d_2) this.target).a((com.applovin.exoplayer2.i.k) outputBuffer);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            // Kind 18 filters fetched responses through the cache client; any other kind filters
            // single campaigns.
            case 18:
                return CampaignCacheClient.c((CampaignCacheClient) this.target, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) this.target, (CampaignProto.ThickContent) obj);
        }
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) this.target, str);
    }

    @Override // com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface
    public void logEvent(byte[] bArr) {
        TransportClientModule.b((Transport) this.target, bArr);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        com.alvarel.sdkone.offerwall.v0.a((CompletableDeferred) this.target, task);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        switch (this.kind) {
            // Kind 13 draws the maskable layout's clip; any other kind draws the navigation view.
            case 13:
                MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }
}
