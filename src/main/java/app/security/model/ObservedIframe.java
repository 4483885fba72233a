/*
 * Immutable record of one iframe's src and host plus three flags: sandboxed, hidden and srcIsHttp.
 * Nothing is null-checked, getters exist only for host and src, and equals, hashCode and toString
 * cover all five fields.
 */
package app.security.model;

import common.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObservedIframe {
   public final String src;
   public final String host;
   public final boolean sandboxed;
   public final boolean hidden;
   public final boolean srcIsHttp;

   public ObservedIframe(String src, String host, boolean sandboxed, boolean hidden, boolean srcIsHttp) {
      this.src = src;
      this.host = host;
      this.sandboxed = sandboxed;
      this.hidden = hidden;
      this.srcIsHttp = srcIsHttp;
   }

   public final String getHost() {
      return this.host;
   }

   public final String getSrc() {
      return this.src;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObservedIframe)) {
         return false;
      } else {
         // src and host compare through Intrinsics.areEqual, so nulls on both sides match; all
         // three flags must be equal too.
         ObservedIframe that = (ObservedIframe)other;
         if (!Intrinsics.areEqual(this.src, that.src)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (this.sandboxed != that.sandboxed) {
            return false;
         } else if (this.hidden != that.hidden) {
            return false;
         } else {
            return this.srcIsHttp == that.srcIsHttp;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The src hash times 31 is mixed with host, sandboxed and hidden.
      // Boolean.hashCode(srcIsHttp) is then added, 1231 for true and 1237 for false, so flipping
      // only srcIsHttp shifts the hash by 6.
      return Boolean.hashCode(this.srcIsHttp) + HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(this.src.hashCode() * 31, 31, this.host), 31, this.sandboxed), 31, this.hidden);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ObservedIframe(src=");
      builder.append(this.src);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", sandboxed=");
      builder.append(this.sandboxed);
      builder.append(", hidden=");
      builder.append(this.hidden);
      builder.append(", srcIsHttp=");
      builder.append(this.srcIsHttp);
      builder.append(")");
      return builder.toString();
   }
}
