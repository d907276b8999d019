/*
 * Runnable that disconnects the controller's BlueManager when run.
 */
package garteto;

public final class DisconnectTask implements Runnable {

    public final SwipeContext controller;

    public DisconnectTask(SwipeContext context) {
        controller = context;
    }

    @Override
    public final void run() {
        controller.swipeController.blueManager.disconnect();
    }
}
