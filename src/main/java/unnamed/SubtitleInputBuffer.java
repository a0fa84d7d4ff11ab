package unnamed;

/** media3 SubtitleInputBuffer. */
public class SubtitleInputBuffer extends DecoderInputBuffer {
}
