package qualanix.niadg.all.entity;

/**
 * Callback with two outcomes; implementers must supply both success and fiald.
 */
public interface PingEvent {
    void success();
    void fiald();
}
