/*
 * Unchecked exception with only the default constructor and no fields.
 */
package app.errors;

public class UnmatchedBranchException extends RuntimeException {
}
