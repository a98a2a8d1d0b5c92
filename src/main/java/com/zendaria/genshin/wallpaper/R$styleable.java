/*
 * Holds one constant array of three resource attribute ids, attrIds.
 */
package com.zendaria.genshin.wallpaper;

public final class R$styleable {
  public static final int[] attrIds = {
    2130903100,
    2130903101,
    2130903364
  };
}
