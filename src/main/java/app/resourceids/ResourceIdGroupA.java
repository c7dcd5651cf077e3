/*
 * Holds three consecutive integer identifiers as compile-time constants.
 */
package app.resourceids;

public final class ResourceIdGroupA {

    public static final int FIRST_ID = 2131034112;
    public static final int SECOND_ID = 2131034113;
    public static final int THIRD_ID = 2131034114;

}
