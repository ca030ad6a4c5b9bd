/*
 * Empty EventBus message posted when AdManager skips an interstitial.
 */
package qualanix.niadg.all.ad;

public class AdDialogCloseEvent {}
