/*
 * Immutable record of one form: its action and host, which of password, email and username fields
 * it has, whether it posts off-domain or over HTTP, its method and an autocomplete flag. No
 * constructor argument is null-checked. Only action, host and offDomain have getters, and the rest
 * are read through the public final fields. equals, hashCode and toString each cover all nine
 * fields.
 */
package app.security.model;

import common.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObservedForm {
   public final String action;
   public final String host;
   public final boolean hasPasswordField;
   public final boolean hasEmailField;
   public final boolean hasUsernameField;
   public final boolean offDomain;
   public final boolean actionIsHttp;
   public final String method;
   public final boolean hasUnsafeAutocomplete;

   /**
    * Arguments are stored exactly as given, so offDomain and actionIsHttp hold whatever the caller
    * computed; nothing here checks them against action or host.
    */
   public ObservedForm(String action, String host, boolean hasPasswordField, boolean hasEmailField, boolean hasUsernameField, boolean offDomain, boolean actionIsHttp, String method, boolean hasUnsafeAutocomplete) {
      this.action = action;
      this.host = host;
      this.hasPasswordField = hasPasswordField;
      this.hasEmailField = hasEmailField;
      this.hasUsernameField = hasUsernameField;
      this.offDomain = offDomain;
      this.actionIsHttp = actionIsHttp;
      this.method = method;
      this.hasUnsafeAutocomplete = hasUnsafeAutocomplete;
   }

   public final String getAction() {
      return this.action;
   }

   public final String getHost() {
      return this.host;
   }

   public final boolean getOffDomain() {
      return this.offDomain;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObservedForm)) {
         return false;
      } else {
         // The three string fields use Intrinsics.areEqual, so two null actions or methods count
         // as equal, while the booleans are compared directly.
         ObservedForm that = (ObservedForm)other;
         if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (this.hasPasswordField != that.hasPasswordField) {
            return false;
         } else if (this.hasEmailField != that.hasEmailField) {
            return false;
         } else if (this.hasUsernameField != that.hasUsernameField) {
            return false;
         } else if (this.offDomain != that.offDomain) {
            return false;
         } else if (this.actionIsHttp != that.actionIsHttp) {
            return false;
         } else if (!Intrinsics.areEqual(this.method, that.method)) {
            return false;
         } else {
            return this.hasUnsafeAutocomplete == that.hasUnsafeAutocomplete;
         }
      }
   }

   @Override
   public final int hashCode() {
      // action.hashCode() times 31 seeds the chain, and host, the five boolean flags and method
      // fold in with multiplier 31. Boolean.hashCode(hasUnsafeAutocomplete) is added last, giving
      // 1231 for true and 1237 for false, so two forms differing only in that flag hash 6 apart.
      return Boolean.hashCode(this.hasUnsafeAutocomplete) + HashUtils.mixString(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(this.action.hashCode() * 31, 31, this.host), 31, this.hasPasswordField), 31, this.hasEmailField), 31, this.hasUsernameField), 31, this.offDomain), 31, this.actionIsHttp), 31, this.method);
   }

   @Override
   public final String toString() {
      // Fields print in declaration order, and null strings appear as null.
      StringBuilder builder = new StringBuilder("ObservedForm(action=");
      builder.append(this.action);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", hasPasswordField=");
      builder.append(this.hasPasswordField);
      builder.append(", hasEmailField=");
      builder.append(this.hasEmailField);
      builder.append(", hasUsernameField=");
      builder.append(this.hasUsernameField);
      builder.append(", offDomain=");
      builder.append(this.offDomain);
      builder.append(", actionIsHttp=");
      builder.append(this.actionIsHttp);
      builder.append(", method=");
      builder.append(this.method);
      builder.append(", hasUnsafeAutocomplete=");
      builder.append(this.hasUnsafeAutocomplete);
      builder.append(")");
      return builder.toString();
   }
}
