/*
 * Callbacks for a task detail screen: progress, the detail data, empty and offline states, and a
 * retry hook. An ad point request ends in a success entity, a failure code or an exception reason.
 */
package offerwall.sdk.core.internal.mvp.view;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskDetailView extends BaseView {

    void showProgress();

    void hideProgress();

    void showTaskDetail(TaskDetailEntity taskDetail);

    void onRetry();

    void showEmptyState();

    void showOfflineState();

    void getAdPointSuccess(GetAdSuccessEntity result);

    void getAdPointFail(int code);

    void getAdPointException(String reason);
}
