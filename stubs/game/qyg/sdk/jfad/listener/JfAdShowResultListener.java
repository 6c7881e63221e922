// Stand-in for the JF ad SDK's result listener.
package game.qyg.sdk.jfad.listener;

public interface JfAdShowResultListener {
    void showSuccess();

    void showQuDao(String s);

    void showFailed(String s);
}
