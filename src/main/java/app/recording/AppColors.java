/*
 * Ten color constants held as static longs, each computed once when the class initializes by
 * passing a fixed long literal to Z.J_2.c. Screens such as RecordingContent read the fields
 * directly.
 */
package app.recording;

public abstract class AppColors {
  public static final long colorBlack = Z.J_2.c(4278190080L);
  public static final long colorSlate = Z.J_2.c(4279308563L);
  public static final long colorNavy = Z.J_2.c(4281019182L);
  public static final long colorWhite = Z.J_2.c(4294967295L);
  public static final long colorSilver = Z.J_2.c(4290032826L);
  public static final long colorTeal = Z.J_2.c(4280473179L);
  public static final long colorAmber = Z.J_2.c(4294942490L);
  public static final long colorRed = Z.J_2.c(4294914353L);
  public static final long colorBlue = Z.J_2.c(4281166847L);
  public static final long colorLavender = Z.J_2.c(4290006271L);

  /**
   * getAmber and getColorAmber both return the colorAmber field, just as getSilver and
   * getColorSilver both return colorSilver.
   */
  public static long getAmber() {
    return colorAmber;
  }

  public static long getSilver() {
    return colorSilver;
  }

  public static long getColorAmber() {
    return colorAmber;
  }

  public static long getColorSilver() {
    return colorSilver;
  }
}
