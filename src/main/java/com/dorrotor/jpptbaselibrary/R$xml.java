/*
 * Holds nine named int constants in the same constant-variable form, so classes using them copy
 * the numbers in when they are compiled.
 */
package com.dorrotor.jpptbaselibrary;

public final class R$xml {
  /**
   * Values rise from 2132082689 to 2132082698, and 2132082690 is the only number in that range
   * with no field here.
   */
  public static final int file_paths = 2132082689;

  public static final int number_or_letters = 2132082691;

  public static final int permission_file_paths = 2132082692;

  public static final int province_abbreviation = 2132082693;

  public static final int standalone_badge = 2132082694;

  public static final int standalone_badge_gravity_bottom_end = 2132082695;

  public static final int standalone_badge_gravity_bottom_start = 2132082696;

  public static final int standalone_badge_gravity_top_start = 2132082697;

  public static final int util_code_provider_paths = 2132082698;
}
