/*
 * Immutable value made of a badge, icon, title, summary and an integer point count, with equals,
 * hashCode and toString over all five. Nothing is null-checked.
 */
package app.security.model;

import common.HashUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Held once per ScanResult as primaryRiskDriver. points is compared and hashed alongside the four
 * text fields.
 */
public final class PrimaryRiskDriver {
   public final String badge;
   public final String icon;
   public final String title;
   public final String summary;
   public final int points;

   /**
    * points is the first argument but is stored, compared and printed last, so callers must keep
    * that order straight when passing the four strings.
    */
   public PrimaryRiskDriver(int points, String badge, String icon, String title, String summary) {
      this.badge = badge;
      this.icon = icon;
      this.title = title;
      this.summary = summary;
      this.points = points;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrimaryRiskDriver)) {
         return false;
      } else {
         PrimaryRiskDriver that = (PrimaryRiskDriver)other;
         if (!Intrinsics.areEqual(this.badge, that.badge)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
            return false;
         } else {
            return this.points == that.points;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(points) returns points itself and is added after the string chain, so two
      // drivers differing only by points 5 and 8 hash exactly 3 apart.
      return Integer.hashCode(this.points) + HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(this.badge.hashCode() * 31, 31, this.icon), 31, this.title), 31, this.summary);
   }

   @Override
   public final String toString() {
      // Output ends with the count, as in PrimaryRiskDriver(badge=..., summary=..., points=5).
      StringBuilder builder = new StringBuilder("PrimaryRiskDriver(badge=");
      builder.append(this.badge);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", points=");
      builder.append(this.points);
      builder.append(")");
      return builder.toString();
   }
}
