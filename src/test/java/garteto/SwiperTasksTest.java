package garteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SwiperTasksTest {

    private final List<Integer> messages = new ArrayList<>();

    private SwipeController controller() {
        SwipeController c = new SwipeController();
        c.blueManager = new BlueManager();
        c.handler = messages::add;
        return c;
    }

    @Test
    public void cardReadGivesTheCardAndTheAmountAsked() {
        SwipeController c = controller();
        c.amount = "12.5";
        c.tradeType = 2;
        new StartSwiperTask(c, 30).run();

        assertEquals(Arrays.asList(1014), messages);
        assertFalse(c.busy);
        assertEquals("0000", c.result.get("0000"));
        assertEquals("6521501234567890", c.result.get("5A"));
        assertEquals("281231", c.result.get("5F24"));
        assertEquals("000000001250", c.result.get("9F02"));
    }

    @Test
    public void pbocSaleGivesCardDataAndField55() {
        SwipeController c = controller();
        c.money = "100";
        c.transType = 2;
        c.transTypeCase = 1;
        new PbocStandTransTask(new SwipeContext(c)).run();

        Map<String, String> r = c.result;
        assertEquals(Arrays.asList(1026), messages);
        assertEquals("0000", r.get("0000"));
        assertEquals("6521501234567890", r.get("5A"));
        assertEquals("6521501234567890D2812220100000000F", r.get("57"));
        assertEquals("2812", r.get("5F24"));
        assertEquals("000000010000", r.get("9F02"));
        String f55 = r.get("55");
        assertTrue(f55, f55.startsWith("9F3303E0E1C8" + "95050000000000" + "9F1A020356"));
        assertTrue(f55, f55.contains("9C0101" + "9F0206000000010000" + "5F2A020356" + "9F0306000000000000"));
        assertTrue(f55, f55.contains("9F2608" + r.get("9F26")));
        assertTrue(f55, f55.endsWith("5F3401019F1E083132333435363738"));
    }

    @Test
    public void tlvKeepsMultiByteTagsAndLongLengths() {
        String v200 = "AB".repeat(200), v300 = "CD".repeat(300);
        String hex = BlueManager.tlv("DF35", v200) + "00" + BlueManager.tlv("9F1E", "3132") + BlueManager.tlv("70", v300);
        assertTrue(hex.startsWith("DF3581C8"));
        assertTrue(hex.contains("7082012C"));

        Map<String, String> m = LogUtil.tlvToMap(LogUtil.parseTlv(LogUtil.hexToBytes(hex)));
        assertEquals(Arrays.asList("DF35", "9F1E", "70"), new ArrayList<>(m.keySet()));
        assertEquals(v200, m.get("DF35"));
        assertEquals("3132", m.get("9F1E"));
        assertEquals(v300, m.get("70"));
        assertNull(LogUtil.parseTlv(LogUtil.hexToBytes("9F0206000000")));
    }
}
