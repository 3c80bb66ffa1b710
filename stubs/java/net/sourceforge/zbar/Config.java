// Stand-in for zbar's Config: the scanner settings the app sets.
package net.sourceforge.zbar;

public class Config {
	/** Scan rows (horizontal passes); 0 turns them off. */
	public static final int X_DENSITY = 0x100;
	/** Scan columns (vertical passes); 0 turns them off. */
	public static final int Y_DENSITY = 0x101;
}
