package com.valmenex;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.gson.JsonObject;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.apiServices.ApiServices;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * A single Runnable that dispatches on caseId to one deferred action on target. Cases are not
 * numbered contiguously and there is no case 13, so 13 and any unknown id fall to default.
 * Cases 0 to 12 and 15 to 21 ran R8-renamed or private library lambdas, unserved libraries (FIAM, perf) or
 * classes Java cannot name or the tree lacks (AppLovin ExoPlayer, Alvarel), and the default upserted Youmi
 * translations through obfuscated classes that are not in the tree; those bodies are removed.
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
                return;
            case 1:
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
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                workInitializer.getClass();
                return;
            case 12:
                return;
            case 14:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                MelraFen melraFen = (MelraFen) this.target;
                melraFen.getClass();
                // Sends the SDK init request asynchronously with the app, user, account, ad and
                // device ids. Any exception while building or enqueuing it is silently dropped.
                try {
                    ApiServices apiServices = RetrofitInstance.createApiServices();
                    JsonObject jsonObject = new JsonObject();
                    // If a field is null, addProperty stores a JSON null, so the key is still
                    // sent.
                    jsonObject.addProperty("appId", melraFen.appId);
                    jsonObject.addProperty("userId", melraFen.userId);
                    jsonObject.addProperty("accountId", melraFen.accountId);
                    jsonObject.addProperty("gaId", melraFen.gaid);
                    jsonObject.addProperty("deviceId", melraFen.deviceId);
                    AppLovinNetworkBridge.retrofitCall_enqueue(apiServices.sdkInit(jsonObject), new a.a_2());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 23:
                ((melraFenMainActivity.WebAppInterface) this.target).this$0.o.show();
                return;
            default:
        }
    }

    public DeferredInitRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
