package com.valmenex;

import android.util.Log;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.JsonObject;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;
import com.onesignal.core.internal.startup.StartupService;
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.apiServices.ApiServices;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import net.youmi.overseas.android.mvp.model.TranslateEntity;

import sdk.offers.wall.core.storage.dao.ym_boolean;
import ym_if.ym_if.ym_if.ym_if.ym_float.ym_int.ym_float;
import com.garnetec.sdk.core.service.runtime.ym_public;

/**
 * A single Runnable that dispatches on caseId to one deferred action on target. Cases are not
 * numbered contiguously and there is no case 13, so 13 and any unknown id fall to default.
 */
public final class DeferredInitRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // The target type must match the case. A mismatch throws ClassCastException when the job
        // runs.
        switch (caseId) {
            case 0:
                Carousel.a((Carousel) this.target);
                return;
            case 1:
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                return;
            case 2:
                Fragment.a((Fragment) this.target);
                return;
            case 3:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 4:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 5:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 6:
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.target);
                return;
            case 7:
                ConstraintTrackingWorker.a((Job) this.target);
                return;
            case 8:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 9:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) this.target);
                return;
            case 10:
                com.applovin.exoplayer2.ui.d.a((com.applovin.exoplayer2.ui.d) this.target);
                return;
            case 11:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                workInitializer.getClass();
                // Re-posts work through workInitializer.d instead of doing it inline on this
                // thread.
                workInitializer.d.c(new ListenerDispatcher(workInitializer, 11));
                return;
            case 12:
                CarouselLayoutManager.k((CarouselLayoutManager) this.target);
                return;
            // Case 13 is absent, so an id of 13 falls through to the translation-saving default
            // branch.
            case 14:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 15:
                ForegroundNotifier.a((ForegroundNotifier) this.target);
                return;
            case 16:
                FirebaseInstallations.b((FirebaseInstallations) this.target);
                return;
            case 17:
                AppStartTrace.a((AppStartTrace) this.target);
                return;
            case 18:
                ApplicationService.a((Waiter) this.target);
                return;
            case 19:
                TrackGooglePurchase.a((TrackGooglePurchase) this.target);
                return;
            case 20:
                StartupService.a((StartupService) this.target);
                return;
            case 21:
                OfferWallActivity.m((OfferWallActivity) this.target);
                return;
            case 22:
                MelraFen melraFen = (MelraFen) this.target;
                melraFen.getClass();
                // Sends the SDK init request asynchronously with the app, user, account, ad and
                // device ids. Any exception while building or enqueuing it is silently dropped.
                try {
                    ApiServices apiServices = RetrofitInstance.b();
                    JsonObject jsonObject = new JsonObject();
                    // If a field is null, addProperty stores a JSON null, so the key is still
                    // sent.
                    jsonObject.addProperty("appId", melraFen.c);
                    jsonObject.addProperty("userId", melraFen.d);
                    jsonObject.addProperty("accountId", melraFen.b);
                    jsonObject.addProperty("gaId", melraFen.e);
                    jsonObject.addProperty("deviceId", melraFen.f);
                    AppLovinNetworkBridge.retrofitCall_enqueue(apiServices.sdkInit(jsonObject), new a.a_2());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 23:
                ((melraFenMainActivity.WebAppInterface) this.target).this$0.o.show();
                return;
            // The default branch treats target as a TranslateEntity and upserts its labels keyed
            // by locale.
            default:
                TranslateEntity translateEntity = (TranslateEntity) this.target;
                ym_public instance = ym_public.b;
                // Updates the stored labels for this locale, or inserts them if none exist yet
                try {
                    Log.i("youmiOffersWall", "Save translate : ");
                    ym_float existing = ym_boolean.b(translateEntity.getLocale());
                    // An existing row is updated in place. Otherwise a new row is created with the
                    // same fields, so both branches must stay field-for-field in sync.
                    if (existing != null) {
                        existing.a = translateEntity.getLocale();
                        existing.b = translateEntity.getMd5();
                        existing.c = translateEntity.getLang().getEarn();
                        existing.d = translateEntity.getLang().getPoints();
                        existing.e = translateEntity.getLang().getTask();
                        existing.f = translateEntity.getLang().getRecord();
                        existing.g = translateEntity.getLang().getCustomerService();
                        existing.h = translateEntity.getLang().getUserAgreement();
                        existing.i = translateEntity.getLang().getUserId();
                        existing.j = translateEntity.getLang().getOngoing();
                        existing.k = translateEntity.getLang().getRewarded();
                        existing.l = translateEntity.getLang().getDetail();
                        existing.m = translateEntity.getLang().getWhatToDo();
                        existing.n = translateEntity.getLang().getLastClick();
                        existing.o = translateEntity.getLang().getShowRewardsWithin3Months();
                        existing.p = translateEntity.getLang().getOnlyTaskOpenedWithin7DaysWillBeDisplayed();
                        existing.q = translateEntity.getLang().getAccessDenied();
                        existing.r = translateEntity.getLang().getTurnOffVpnProxy();
                        existing.s = translateEntity.getLang().getOk();
                        existing.t = translateEntity.getLang().getClickAnyTask();
                        existing.u = translateEntity.getLang().getCompleteTheTaskAccordingToTheInstructions();
                        existing.v = translateEntity.getLang().getObtainTheRewards();
                        existing.w = translateEntity.getLang().getClickHereToQuicklyOpenATask();
                        existing.x = translateEntity.getLang().getContinueTasks();
                        existing.y = translateEntity.getLang().getPleaseClickToContinue();
                        existing.z = translateEntity.getLang().getNotRecommendingInOneDay();
                        existing.A = translateEntity.getLang().getConfirm();
                        ym_boolean.a(existing);
                    } else {
                        ym_float created = new ym_float();
                        created.a = translateEntity.getLocale();
                        created.b = translateEntity.getMd5();
                        created.c = translateEntity.getLang().getEarn();
                        created.d = translateEntity.getLang().getPoints();
                        created.e = translateEntity.getLang().getTask();
                        created.f = translateEntity.getLang().getRecord();
                        created.g = translateEntity.getLang().getCustomerService();
                        created.h = translateEntity.getLang().getUserAgreement();
                        created.i = translateEntity.getLang().getUserId();
                        created.j = translateEntity.getLang().getOngoing();
                        created.k = translateEntity.getLang().getRewarded();
                        created.l = translateEntity.getLang().getDetail();
                        created.m = translateEntity.getLang().getWhatToDo();
                        created.n = translateEntity.getLang().getLastClick();
                        created.o = translateEntity.getLang().getShowRewardsWithin3Months();
                        created.p = translateEntity.getLang().getOnlyTaskOpenedWithin7DaysWillBeDisplayed();
                        created.q = translateEntity.getLang().getAccessDenied();
                        created.r = translateEntity.getLang().getTurnOffVpnProxy();
                        created.s = translateEntity.getLang().getOk();
                        created.t = translateEntity.getLang().getClickAnyTask();
                        created.u = translateEntity.getLang().getCompleteTheTaskAccordingToTheInstructions();
                        created.v = translateEntity.getLang().getObtainTheRewards();
                        created.w = translateEntity.getLang().getClickHereToQuicklyOpenATask();
                        created.x = translateEntity.getLang().getContinueTasks();
                        created.y = translateEntity.getLang().getPleaseClickToContinue();
                        created.z = translateEntity.getLang().getNotRecommendingInOneDay();
                        created.A = translateEntity.getLang().getConfirm();
                        ym_boolean.c(created);
                    }
                    return;
                } catch (Exception e) {
                    Log.e("youmiOffersWall", "Save translate throw exception: " + translateEntity.getLocale() + ", " + translateEntity.getMd5(), e);
                    return;
                }
        }
    }

    public DeferredInitRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
