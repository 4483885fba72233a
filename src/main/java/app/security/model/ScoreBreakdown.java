/*
 * Immutable holder of four maps, compared, hashed and printed in the order privacy, security,
 * infrastructure, trust. The maps are assigned directly rather than copied, so changes made to
 * them afterwards alter this object's equality and hash.
 */
package app.security.model;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four per-category maps named after the privacy, security, infrastructure and trust scores in
 * ScanResult. All four are required to be non-null.
 */
public final class ScoreBreakdown {
   public final Map privacy;
   public final Map security;
   public final Map infrastructure;
   public final Map trust;

   public ScoreBreakdown(Map privacy, Map security, Map infrastructure, Map trust) {
      Intrinsics.checkNotNullParameter(privacy, "privacy");
      Intrinsics.checkNotNullParameter(security, "security");
      Intrinsics.checkNotNullParameter(infrastructure, "infrastructure");
      Intrinsics.checkNotNullParameter(trust, "trust");
      this.privacy = privacy;
      this.security = security;
      this.infrastructure = infrastructure;
      this.trust = trust;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScoreBreakdown)) {
         return false;
      } else {
         ScoreBreakdown that = (ScoreBreakdown)other;
         // Map equality follows the Map contract, so a HashMap and a TreeMap with the same entries
         // compare equal.
         if (!Intrinsics.areEqual(this.privacy, that.privacy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.security, that.security)) {
            return false;
         } else if (!Intrinsics.areEqual(this.infrastructure, that.infrastructure)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.trust, that.trust);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is ((privacy*31 + security)*31 + infrastructure)*31 + trust. With four empty maps
      // every term is 0, so the result is 0.
      return this.trust.hashCode() + (this.infrastructure.hashCode() + (this.security.hashCode() + this.privacy.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      // Each map prints through its own toString, for example {} when empty.
      return "ScoreBreakdown(privacy=" + this.privacy + ", security=" + this.security + ", infrastructure=" + this.infrastructure + ", trust=" + this.trust + ")";
   }
}
