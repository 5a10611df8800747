/*
 * Plain data holder for a keyboard entry; name starts null, title and subtitle start empty.
 */
package app.data.keyboard;

public final class KeyboardItem {
  public String name;
  public String title = "";
  public String subtitle = "";
}
