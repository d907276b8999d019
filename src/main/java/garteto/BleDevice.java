package garteto;

/** The BLE link to the swiper; part of the stand-in swiper, see BlueManager. */
public class BleDevice {

    public final Link link;

    BleDevice(BlueManager swiper) {
        link = new Link(swiper);
    }

    public static class Link {

        boolean ready = true;
        private final BlueManager swiper;

        Link(BlueManager swiper) {
            this.swiper = swiper;
        }

        /** Writes a frame and returns the swiper's notified reply (empty when not ready). */
        public byte[] send(byte[] frame, int timeout) {
            return ready ? swiper.answer(frame) : new byte[0];
        }
    }
}
