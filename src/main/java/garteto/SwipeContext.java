package garteto;

/** Hands the controller to the tasks, which read it under two names. */
public class SwipeContext {

    public final SwipeController controller, swipeController;

    public SwipeContext(SwipeController controller) {
        this.controller = swipeController = controller;
    }
}
