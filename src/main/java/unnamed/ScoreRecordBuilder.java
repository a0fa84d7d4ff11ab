/*
 * A builder that adds nothing to BuilderBase beyond starting from the given default instance.
 */
package unnamed;

/** Builder of ScoreRecord. */
public final class ScoreRecordBuilder extends BuilderBase {
    public ScoreRecordBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
