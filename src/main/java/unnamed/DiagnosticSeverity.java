/*
 * Three severity levels, declared in the order WARNING, ERROR, HIDDEN.
 */
package unnamed;

public enum DiagnosticSeverity {
    WARNING, ERROR, HIDDEN;
    private DiagnosticSeverity() {
    }
}
