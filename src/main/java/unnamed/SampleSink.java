/*
 * Accepts arrays of float samples, each tagged with a timestamp, plus a finish call.
 */
package unnamed;

public interface SampleSink {
    public void writeSamples(float[] samples, long timestamp);
    public void finish();
}
