package qualanix.niadg.all.entity;

/**
 * Callback with two outcomes; implementers must supply both success and failed.
 */
public interface PingEvent {
    void success();
    void failed();
}
