/*
 * Immutable value holding a mail-domain result: two flags, an integer score, five text fields and
 * two lists. The full constructor null-checks spf, dmarc, dkim and tlsRpt and stores every
 * argument as given, and the mask constructor delegates to it with placeholder values. equals,
 * hashCode and toString each cover all ten fields in declaration order, so two instances built
 * from equal arguments compare equal and hash alike.
 */
package app.security.model;

import common.HashUtils;
import core.HashCombiner;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MxLookup {
   public final boolean isLocked;
   public final boolean noMxRecords;
   public final int totalScore;
   public final String spf;
   public final String dmarc;
   public final String dkim;
   public final String mtaSts;
   public final String tlsRpt;
   public final List shadowRisks;
   public final List infrastructure;

   /**
    * mtaSts, shadowRisks and infrastructure are stored without a null check. The lists are
    * assigned directly rather than copied, so later changes to a passed list show through this
    * object.
    */
   public MxLookup(boolean isLocked, boolean noMxRecords, int totalScore, String spf, String dmarc, String dkim, String mtaSts, String tlsRpt, List shadowRisks, List infrastructure) {
      Intrinsics.checkNotNullParameter(spf, "spf");
      Intrinsics.checkNotNullParameter(dmarc, "dmarc");
      Intrinsics.checkNotNullParameter(dkim, "dkim");
      Intrinsics.checkNotNullParameter(tlsRpt, "tlsRpt");
      this.isLocked = isLocked;
      this.noMxRecords = noMxRecords;
      this.totalScore = totalScore;
      this.spf = spf;
      this.dmarc = dmarc;
      this.dkim = dkim;
      this.mtaSts = mtaSts;
      this.tlsRpt = tlsRpt;
      this.shadowRisks = shadowRisks;
      this.infrastructure = infrastructure;
   }

   // Bit 1 of mask forces isLocked to true; noMxRecords is true unless bit 2 is set.
   public MxLookup(int mask, boolean isLocked) {
      // Every other field gets a placeholder: totalScore 0, all five text fields "Missing" and
      // both lists EmptyList.INSTANCE. For example, mask 3 with isLocked false yields isLocked
      // true and noMxRecords false, while mask 0 keeps the passed isLocked and sets noMxRecords
      // true.
      this((mask & 1) != 0 ? true : isLocked, (mask & 2) == 0, 0, "Missing", "Missing", "Missing", "Missing", "Missing", EmptyList.INSTANCE, EmptyList.INSTANCE);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MxLookup)) {
         return false;
      } else {
         // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and
         // otherwise calls equals; the first differing field ends the comparison.
         MxLookup that = (MxLookup)other;
         if (this.isLocked != that.isLocked) {
            return false;
         } else if (this.noMxRecords != that.noMxRecords) {
            return false;
         } else if (this.totalScore != that.totalScore) {
            return false;
         } else if (!Intrinsics.areEqual(this.spf, that.spf)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dmarc, that.dmarc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dkim, that.dkim)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mtaSts, that.mtaSts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tlsRpt, that.tlsRpt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shadowRisks, that.shadowRisks)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.infrastructure, that.infrastructure);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from isLocked and folds each later field in with multiplier 31, so
      // reordering these calls changes every hash value.
      int hash = HashUtils.mixBoolean(Boolean.hashCode(this.isLocked) * 31, 31, this.noMxRecords);
      hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashCombiner.mixInt(this.totalScore, hash, 31), 31, this.spf), 31, this.dmarc), 31, this.dkim), 31, this.mtaSts), 31, this.tlsRpt);
      hash = HashUtils.mixList(this.shadowRisks, hash, 31);
      return this.infrastructure.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MxLookup(isLocked=");
      builder.append(this.isLocked);
      builder.append(", noMxRecords=");
      builder.append(this.noMxRecords);
      builder.append(", totalScore=");
      builder.append(this.totalScore);
      builder.append(", spf=");
      builder.append(this.spf);
      builder.append(", dmarc=");
      builder.append(this.dmarc);
      builder.append(", dkim=");
      builder.append(this.dkim);
      builder.append(", mtaSts=");
      builder.append(this.mtaSts);
      builder.append(", tlsRpt=");
      builder.append(this.tlsRpt);
      builder.append(", shadowRisks=");
      builder.append(this.shadowRisks);
      builder.append(", infrastructure=");
      builder.append(this.infrastructure);
      builder.append(")");
      return builder.toString();
   }
}
