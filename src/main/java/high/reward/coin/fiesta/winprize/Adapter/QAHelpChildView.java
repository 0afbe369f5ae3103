/*
 * Holds one immutable string, set once in the constructor.
 */
package high.reward.coin.fiesta.winprize.Adapter;

public class QAHelpChildView {
    public final String text;

    public QAHelpChildView(String text) {
        this.text = text;
    }
}
