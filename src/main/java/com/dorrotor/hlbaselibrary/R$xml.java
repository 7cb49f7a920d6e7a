/*
 * Holds nine int constants naming xml entries, one static final field each, with no methods or
 * state.
 */
package com.dorrotor.hlbaselibrary;

public final class R$xml {
	public static final int number_or_letters = 2132082691;
	public static final int permission_file_paths = 2132082692;
	public static final int province_abbreviation = 2132082693;
	/**
	 * file_paths has the lowest value, 2132082689, despite being declared fourth; no field here
	 * holds 2132082690.
	 */
	public static final int file_paths = 2132082689;
	public static final int standalone_badge = 2132082694;
	public static final int standalone_badge_gravity_bottom_end = 2132082695;
	public static final int standalone_badge_gravity_bottom_start = 2132082696;
	public static final int standalone_badge_gravity_top_start = 2132082697;
	public static final int util_code_provider_paths = 2132082698;
}
