/*
 * Four audience categories, one of which each WifiScanResult carries.
 */
package app.security.model;

public enum UserCategory {
    CONSUMER,
    PRIVATE,
    CORPORATE,
    ENTERPRISE,
}
