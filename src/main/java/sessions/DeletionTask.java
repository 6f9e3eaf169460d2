/*
 * Declares one call that performs a deletion and returns an untyped result.
 */
package sessions;

/**
 * A task that deletes something when executed.
 */
public interface DeletionTask {
    Object execute();
}
