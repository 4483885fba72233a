/*
 * Immutable record of one script reference: its src and host, a provider, a ScriptType, five
 * descriptive text fields, two flags and a crossOrigin value. The full constructor null-checks
 * src, host and crossOrigin. The short constructor fills the five descriptive fields with empty
 * strings and can reset the last three values through a bit mask. Only src, host and type have
 * getters, and equals, hashCode and toString cover all twelve fields.
 */
package app.security.model;

import common.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObservedScript {
   public final String src;
   public final String host;
   public final String provider;
   public final ScriptType type;
   public final String company;
   public final String category;
   public final String risk;
   public final String jurisdiction;
   public final String topRisk;
   public final boolean srcIsHttp;
   public final boolean hasIntegrity;
   public final String crossOrigin;

   /**
    * provider, type and the five descriptive strings are stored unchecked and may be null.
    */
   public ObservedScript(String src, String host, String provider, ScriptType type, String company, String category, String risk, String jurisdiction, String topRisk, boolean srcIsHttp, boolean hasIntegrity, String crossOrigin) {
      Intrinsics.checkNotNullParameter(src, "src");
      Intrinsics.checkNotNullParameter(host, "host");
      Intrinsics.checkNotNullParameter(crossOrigin, "crossOrigin");
      this.src = src;
      this.host = host;
      this.provider = provider;
      this.type = type;
      this.company = company;
      this.category = category;
      this.risk = risk;
      this.jurisdiction = jurisdiction;
      this.topRisk = topRisk;
      this.srcIsHttp = srcIsHttp;
      this.hasIntegrity = hasIntegrity;
      this.crossOrigin = crossOrigin;
   }

   // Bits 0x200, 0x400 and 0x800 of mask replace srcIsHttp, hasIntegrity and crossOrigin with their defaults.
   public ObservedScript(String src, String host, String provider, ScriptType type, boolean srcIsHttp, boolean hasIntegrity, String crossOrigin, int mask) {
      // company, category, risk, jurisdiction and topRisk always become "". Only the three listed
      // bits are read: mask 0x800 with crossOrigin "anonymous" stores "", mask 0x600 stores false
      // for both flags, and mask 0 keeps all three arguments. A null crossOrigin passes the check
      // only when bit 0x800 is set.
      this(src, host, provider, type, "", "", "", "", "", (mask & 512) != 0 ? false : srcIsHttp, (mask & 1024) != 0 ? false : hasIntegrity, (mask & 2048) != 0 ? "" : crossOrigin);
   }

   public final String getHost() {
      return this.host;
   }

   public final String getSrc() {
      return this.src;
   }

   public final ScriptType getType() {
      return this.type;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObservedScript)) {
         return false;
      } else {
         ObservedScript that = (ObservedScript)other;
         if (!Intrinsics.areEqual(this.src, that.src)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (!Intrinsics.areEqual(this.provider, that.provider)) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.company, that.company)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
         } else if (!Intrinsics.areEqual(this.risk, that.risk)) {
            return false;
         } else if (!Intrinsics.areEqual(this.jurisdiction, that.jurisdiction)) {
            return false;
         } else if (!Intrinsics.areEqual(this.topRisk, that.topRisk)) {
            return false;
         } else if (this.srcIsHttp != that.srcIsHttp) {
            return false;
         } else if (this.hasIntegrity != that.hasIntegrity) {
            return false;
         } else {
            return Intrinsics.areEqual(this.crossOrigin, that.crossOrigin);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This first part folds src, host and provider, and type's hash is then added before the
      // next multiply by 31.
      int hash = HashUtils.mixString(HashUtils.mixString(this.src.hashCode() * 31, 31, this.host), 31, this.provider);
      // As an enum, ScriptType inherits Object's identity hashCode, so this value can differ
      // between JVM runs even for equal scripts; within one run it stays consistent.
      hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString((this.type.hashCode() + hash) * 31, 31, this.company), 31, this.category), 31, this.risk), 31, this.jurisdiction), 31, this.topRisk), 31, this.srcIsHttp), 31, this.hasIntegrity);
      // crossOrigin's hash is added last with no final multiply.
      return this.crossOrigin.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // Fields print in declaration order, and type prints as its constant name, such as TRACKER.
      StringBuilder builder = new StringBuilder("ObservedScript(src=");
      builder.append(this.src);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", provider=");
      builder.append(this.provider);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", company=");
      builder.append(this.company);
      builder.append(", category=");
      builder.append(this.category);
      builder.append(", risk=");
      builder.append(this.risk);
      builder.append(", jurisdiction=");
      builder.append(this.jurisdiction);
      builder.append(", topRisk=");
      builder.append(this.topRisk);
      builder.append(", srcIsHttp=");
      builder.append(this.srcIsHttp);
      builder.append(", hasIntegrity=");
      builder.append(this.hasIntegrity);
      builder.append(", crossOrigin=");
      builder.append(this.crossOrigin);
      builder.append(")");
      return builder.toString();
   }
}
