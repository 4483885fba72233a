/*
 * Seven script categories, which ObservedScript compares and hashes by identity.
 */
package app.security.model;

public enum ScriptType {
   TRACKER,
   SESSION_REPLAY,
   FINGERPRINTING,
   ADVERTISING,
   CMP,
   INLINE,
   OTHER;
}
