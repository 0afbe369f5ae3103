/*
 * Callbacks a presenter uses to drive the offer wall screen: config, task list, task records and
 * translations. They also cover loading, empty and refreshed states, and errors split by cause:
 * network, offline, a server code, or a task-list failure with code and reason.
 */
package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import net.youmi.overseas.android.mvp.model.ConfigEntity;
import net.youmi.overseas.android.mvp.model.TaskListEntity;
import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.core.internal.base.BaseView;

/**
 * View层接口
 */
public interface OfferWallView extends BaseView {

    void showConfig(ConfigEntity result);

    void showLoading();

    void hideLoading();

    void showLogin();

    void showTaskList(TaskListEntity result);

    void showTaskListFailure(int error, String reason);

    void showTaskRecords(List result);

    void showTranslate(TranslateEntity result);

    void showMessage(String message);

    void showTaskRefreshed();

    void showEmpty();

    void showToastMessage(String message);

    void showNetworkError();

    void showOfflineMessage();

    void showServerError(int error);

}
