/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package bns.mcq.app;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "bns.mcq.app.permission.C2D_MESSAGE";
	}
}
