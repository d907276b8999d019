package garteto;

/** One BER-TLV data object: tag and value as uppercase hex. */
public class TlvEntry {

    public final String tag, value;

    public TlvEntry(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }
}
