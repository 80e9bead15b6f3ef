package app.rotation;

/**
 * Type-safe rotation API.
 *
 * <p>Angle is in degrees.</p>
 */
public class Rotation {
  /**
   * Represents {@code 0 degree} angle
   */
  public static Rotation ROTATION_0 = fromDegrees(0);

  /**
   * Represents {@code 90 degree} angle
   */
  public static Rotation ROTATION_90 = fromDegrees(90);

  /**
   * Represents {@code 180 degree} angle
   */
  public static Rotation ROTATION_180 = fromDegrees(180);

  /**
   * Represents {@code 270 degree} angle
   */
  public static Rotation ROTATION_270 = fromDegrees(270);

  /**
   * Represents portrait orientation.
   */
  public static Rotation PORTRAIT = ROTATION_0;

  /**
   * Represents landscape orientation.
   */
  public static Rotation LANDSCAPE = ROTATION_90;

  private final int degrees;

  private Rotation(int value) {
    degrees = value;
  }

  /**
   * Constructs rotation object from degrees.
   *
   * @param degrees {@code 0}, {@code 90}, {@code 180} or {@code 270} angle
   *
   * @return rotation of angle
   */
  public static Rotation fromDegrees(int degrees) {
    // Each call creates a new object and keeps the value as given, so compare with equals; 360 or
    // -90 stay unnormalized.
    return new Rotation(degrees);
  }

  /**
   * Getter for angle in degrees.
   */
  public int getDegrees() {
    return degrees;
  }

  /**
   * Whether this rotation represents {@code 90 degree} or {@code 270 degree} angle.
   */
  public boolean isLandscape() {
    // Values other than 0, 90, 180 and 270 are neither landscape nor portrait; 360 returns false
    // here and in isPortrait.
    return degrees == 90 || degrees == 270;
  }

  /**
   * Whether this rotation represents {@code 0 degree} or {@code 180 degree} angle.
   */
  public boolean isPortrait() {
    return degrees == 0 || degrees == 180;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof Rotation) {
      Rotation rotation = (Rotation) o;
      // Equality depends only on degrees, so fromDegrees(90) equals ROTATION_90 and LANDSCAPE.
      return degrees == rotation.degrees;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes degrees alone to stay consistent with equals.
    return Integer.valueOf(degrees).hashCode();
  }

  @Override
  public String toString() {
    return "[" + degrees + "]";
  }
}
