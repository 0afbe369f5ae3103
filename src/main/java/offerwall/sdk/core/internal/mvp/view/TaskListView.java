/*
 * Callbacks for a task list screen: the list or an error code with reason, the same three ad point
 * outcomes, and an HTML string handed to loadAntiCheating.
 */
package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import net.youmi.overseas.android.mvp.model.GetAdSuccessEntity;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskListView extends BaseView {

    void showTaskListSuccess(List commonTaskListBeans);

    void showTaskListError(int error, String reason);

    void getAdPointSuccess(GetAdSuccessEntity result);

    void getAdPointFail(int code);

    void getAdPointException(String reason);

    void loadAntiCheating(String html);
}
