package com.belmera.rosewallpapers;

/**
 * Constants used by data binding.
 */
public class BR {
  /**
   * In data binding, id 0 means every bound property at once.
   */
  public static final int _all = 0;
}
