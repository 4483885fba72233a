/*
 * Four severity levels declared from LOW up to CRITICAL, ordinals 0 to 3.
 */
package app.security.model;

public enum Severity {
   LOW,
   MEDIUM,
   HIGH,
   CRITICAL;
}
