package garteto;

/** The classic (SPP) link to the swiper; part of the stand-in swiper, see BlueManager. */
public class ConnectDevice {

    public boolean connected = true;
    public final Link link;

    ConnectDevice(BlueManager swiper) {
        link = new Link(swiper);
    }

    public static class Link {

        public boolean ready = true;
        byte[] reply;
        private final BlueManager swiper;

        Link(BlueManager swiper) {
            this.swiper = swiper;
        }

        /** Sends a frame: the bytes sent (0 when not ready); the swiper's reply is kept for the reader. */
        public int send(byte[] frame, int timeout) {
            if (!ready) return 0;
            reply = swiper.answer(frame);
            return frame.length;
        }
    }
}
