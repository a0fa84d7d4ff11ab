package unnamed;

/** Measurement component; q is the service it belongs to (a kt2). */
public class tj2 {
    public Object q;
}
