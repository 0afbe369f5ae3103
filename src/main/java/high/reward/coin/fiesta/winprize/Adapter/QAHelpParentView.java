package high.reward.coin.fiesta.winprize.Adapter;

import java.util.List;

/**
 * One help question with the answer lines shown under it when it is expanded. The values are
 * fixed at construction.
 */
public class QAHelpParentView {
    public final String question;
    public final List<QAHelpChildView> children;

    public QAHelpParentView(String question, List<QAHelpChildView> children) {
        this.question = question;
        // The answer list is kept by reference; the adapter inserts it as is, in list order, under
        // the question.
        this.children = children;
    }
}
