/*
 * Immutable record of one redirect step: a url, a status code, a location and an insecure flag.
 * Nothing is null-checked, and equals, hashCode and toString cover all four fields.
 */
package app.security.model;

import common.HashUtils;
import core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class RedirectHop {
   public final String url;
   public final int statusCode;
   public final String location;
   public final boolean insecure;

   /**
    * statusCode is the first argument although url is the first field, so a call reads new
    * RedirectHop(301, url, location, false).
    */
   public RedirectHop(int statusCode, String url, String location, boolean insecure) {
      this.url = url;
      this.statusCode = statusCode;
      this.location = location;
      this.insecure = insecure;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RedirectHop)) {
         return false;
      } else {
         RedirectHop that = (RedirectHop)other;
         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (this.statusCode != that.statusCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
         } else {
            return this.insecure == that.insecure;
         }
      }
   }

   @Override
   public final int hashCode() {
      // url's hash times 31 is mixed with statusCode and then location, and
      // Boolean.hashCode(insecure), 1231 or 1237, is added last.
      return Boolean.hashCode(this.insecure) + HashUtils.mixString(HashCombiner.mixInt(this.statusCode, this.url.hashCode() * 31, 31), 31, this.location);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RedirectHop(url=");
      builder.append(this.url);
      builder.append(", statusCode=");
      builder.append(this.statusCode);
      builder.append(", location=");
      builder.append(this.location);
      builder.append(", insecure=");
      builder.append(this.insecure);
      builder.append(")");
      return builder.toString();
   }
}
