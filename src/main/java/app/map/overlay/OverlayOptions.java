/*
 * Base for options. It has a public type string and one ChangeFlags instance per object, which
 * clearChangeFlags resets in place instead of replacing.
 */
package app.map.overlay;

/**
 * 覆盖物参数的基类
 */
public class OverlayOptions {
  public String type;

  private final ChangeFlags changeFlags = new ChangeFlags();

  public ChangeFlags getChangeFlags() {
    return changeFlags;
  }

  public void clearChangeFlags() {
    changeFlags.reset();
  }

  /**
   * 增量更新标识
   */
  public static class ChangeFlags {
    public boolean zIndexChanged = false;

    public void reset() {
      zIndexChanged = false;
    }
  }
}
