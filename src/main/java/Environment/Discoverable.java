/*
 * Marks map features that start hidden and can be flagged as discovered.
 */
package Environment;

public interface Discoverable {
    void discover();
    boolean isDiscovered();
}
