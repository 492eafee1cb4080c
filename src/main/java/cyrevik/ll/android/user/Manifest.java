package cyrevik.ll.android.user;

/**
 * Permission name constants. Each value must match the platform permission string exactly.
 */
public final class Manifest {
  public static final class permission {
    /** Allows an application to read from external storage.
 <p>Protection level: dangerous
     */
    public static final String READ_EXTERNAL_STORAGE="android.permission.READ_EXTERNAL_STORAGE";
  }
}
