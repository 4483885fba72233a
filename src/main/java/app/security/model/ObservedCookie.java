/*
 * Immutable record of a cookie's name, domain, Secure and HttpOnly flags, SameSite value, whether
 * those flags are known, and a source label. Equality and hashing cover all seven fields, so a
 * cookie recorded twice with the same values collapses to one entry in a hash-based set.
 */
package app.security.model;

import common.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObservedCookie {
   public final String name;
   public final String domain;
   public final boolean secure;
   public final boolean httpOnly;
   public final String sameSite;
   public final boolean flagsKnown;
   public final String source;

   /**
    * Only name and domain are null-checked. equals and hashCode take a null sameSite or source as
    * a plain value.
    */
   public ObservedCookie(String name, String domain, boolean secure, boolean httpOnly, String sameSite, boolean flagsKnown, String source) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(domain, "domain");
      this.name = name;
      this.domain = domain;
      this.secure = secure;
      this.httpOnly = httpOnly;
      this.sameSite = sameSite;
      this.flagsKnown = flagsKnown;
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObservedCookie)) {
         return false;
      } else {
         // Fields are compared in declaration order. flagsKnown takes part, so a cookie with
         // unknown flags never equals one whose flags are known, even when the booleans match.
         ObservedCookie that = (ObservedCookie)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.domain, that.domain)) {
            return false;
         } else if (this.secure != that.secure) {
            return false;
         } else if (this.httpOnly != that.httpOnly) {
            return false;
         } else if (!Intrinsics.areEqual(this.sameSite, that.sameSite)) {
            return false;
         } else if (this.flagsKnown != that.flagsKnown) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, that.source);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The chain starts from name.hashCode() times 31 and folds in domain, secure, httpOnly,
      // sameSite and flagsKnown with multiplier 31. source is added at the end as its own hash, or
      // 0 when null, with no final multiply.
      return (this.source == null ? 0 : this.source.hashCode()) + HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(this.name.hashCode() * 31, 31, this.domain), 31, this.secure), 31, this.httpOnly), 31, this.sameSite), 31, this.flagsKnown);
   }

   @Override
   public final String toString() {
      // Output looks like ObservedCookie(name=sid, domain=example.com, secure=true, ...), and a
      // null sameSite or source prints as null.
      StringBuilder builder = new StringBuilder("ObservedCookie(name=");
      builder.append(this.name);
      builder.append(", domain=");
      builder.append(this.domain);
      builder.append(", secure=");
      builder.append(this.secure);
      builder.append(", httpOnly=");
      builder.append(this.httpOnly);
      builder.append(", sameSite=");
      builder.append(this.sameSite);
      builder.append(", flagsKnown=");
      builder.append(this.flagsKnown);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
   }
}
