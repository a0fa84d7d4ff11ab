package unnamed;

/** media3 SubtitleInputBuffer. */
public class pz1 extends cy {
}
