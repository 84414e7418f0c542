/*
 * Callbacks an ad loader fires on load failure, successful load and close.
 */
package board.tictactoe.glow.lite.adManager.Events;

public interface AdEventListener {
    void onLoadError(String errorMessage);
    void onAdLoaded();
    void onAdClosed();

}
