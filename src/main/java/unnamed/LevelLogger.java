package unnamed;

/** Measurement logger of one level, with zero to three arguments. */
public interface LevelLogger {
    void a(String message);

    void b(Object arg, String message);

    void c(Object arg1, String message, Object arg2);

    void d(String message, Object arg1, Object arg2, Object arg3);
}
