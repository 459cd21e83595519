/*
 * Holds integer IDs that name the app's XML resources, such as network security configs,
 * file-provider path lists and badge layouts, one public static final int per resource, for code
 * that looks those resources up by ID.
 */
package com.obvadex.detail;

public final class R$xml {
  /**
   * Every ID shares the 0x7f12 high bits and differs only in its low bits, so each value must stay
   * unique within this class.
   */
  public static final int base_network_security_config = 0x7f120000;

  public static final int bd_file_paths = 0x7f120001;

  public static final int dn_csj_file_paths = 0x7f120002;

  public static final int dn_download_config = 0x7f120003;

  public static final int dn_file_paths = 0x7f120004;

  public static final int dn_gdt_file_paths = 0x7f120005;

  public static final int gdt_file_path = 0x7f120006;

  public static final int integral_download_files = 0x7f120007;

  public static final int ksad_file_paths = 0x7f12000a;

  public static final int ksad_wallpaper = 0x7f12000b;

  public static final int network_security_config = 0x7f12000c;

  public static final int pangle_file_paths = 0x7f12000d;

  public static final int sigmob_provider_paths = 0x7f12000e;

  public static final int standalone_badge = 0x7f12000f;

  public static final int standalone_badge_gravity_bottom_end = 0x7f120010;

  public static final int standalone_badge_gravity_bottom_start = 0x7f120011;

  public static final int standalone_badge_gravity_top_start = 0x7f120012;

  public static final int standalone_badge_offset = 0x7f120013;

  public static final int util_code_provider_paths = 0x7f120014;

  /**
   * The private constructor stops instantiation, since the class only carries constants.
   */
  private R$xml() {}
}
