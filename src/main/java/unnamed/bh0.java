package unnamed;

/** Handler told of g() and f(int) events. */
public interface bh0 {
    void g();

    void f(int value);
}
