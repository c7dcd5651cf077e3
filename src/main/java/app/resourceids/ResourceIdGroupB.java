/*
 * Holds two consecutive integer identifiers as compile-time constants.
 */
package app.resourceids;

public final class ResourceIdGroupB {

    public static final int FIRST_ID = 2131099714;
    public static final int SECOND_ID = 2131099715;

}
