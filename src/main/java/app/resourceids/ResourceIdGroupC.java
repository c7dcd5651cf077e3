/*
 * Holds a single integer identifier as a compile-time constant.
 */
package app.resourceids;

public final class ResourceIdGroupC {

    public static final int ID = 2131230730;

}
