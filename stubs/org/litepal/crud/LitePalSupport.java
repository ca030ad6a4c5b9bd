/*
 * Stand-in for LitePal's base class of stored models, which is not served here. The app calls
 * none of its members.
 */
package org.litepal.crud;

/**
 * Empty in this stub, unlike LitePal, whose LitePalSupport carries save and delete.
 */
public class LitePalSupport {
}
