package garteto;

import java.util.Map;

/** What the swiper tasks work on: the trade asked for, the swiper, and where the result goes. */
public class SwipeController {

    /** Gets the tasks' done messages (1014 card read, 1026 PBOC); an android.os.Handler fits as {@code h::sendEmptyMessage}. */
    public interface Handler {
        boolean sendEmptyMessage(int what);
    }

    public BlueManager blueManager;
    public Handler handler;
    /** The amount in currency units; PbocStandTransTask reads it as money, its trade type as transType. */
    public String amount, money;
    public int tradeType, transType, transTypeCase;
    public boolean busy;
    public Map<String, String> result;
}
