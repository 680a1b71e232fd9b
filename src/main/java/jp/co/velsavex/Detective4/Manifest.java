/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package jp.co.velsavex.Detective4;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.velsavex.Detective4.permission.C2D_MESSAGE";
    }
}
