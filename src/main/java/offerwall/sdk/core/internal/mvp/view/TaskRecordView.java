/*
 * Callbacks that deliver a task record list on success or an integer error code.
 */
package offerwall.sdk.core.internal.mvp.view;

import java.util.List;

import offerwall.sdk.core.internal.base.BaseView;

public interface TaskRecordView extends BaseView {

    void showTaskRecordListSuccess(List dataBeans);

    void showTaskRecordListError(int error);
}
