package tasks;

/**
 * Stand-in for the billing library's task interface; written from this app's callers: a job whose
 * execute() does its work and returns its result.
 */
public interface TaskCallable {
    Object execute();
}
