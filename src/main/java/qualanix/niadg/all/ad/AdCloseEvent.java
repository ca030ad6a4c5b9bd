/*
 * Empty EventBus message that tells the waiting screen to continue.
 */
package qualanix.niadg.all.ad;

public class AdCloseEvent {}
