/*
 * Holds the complete outcome of one scan as a read-only value: the constructor checks some
 * references for null and stores every argument in a public final field, and callers read those
 * fields directly because there are no getters or setters. equals, hashCode and toString each walk
 * the fields in declaration order. equals stops at the first difference, and hashCode folds each
 * field into one running int through the HashUtils, HashCombiner and ComposeReconciler helpers.
 * toString prints each field in the same order.
 */
package app.security.model;

import app.scantide.lookup.ActionCallback;
import common.HashUtils;
import core.HashCombiner;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import shared.ComposeReconciler;

/**
 * Immutable aggregate of one scan: page observations, lookups, event counts, the derived scores,
 * severity, verdict and scan time. All 32 fields take part in equals and hashCode.
 */
public final class ScanResult {
   public final SharedUrlPayload payload;
   /**
    * ActionCallback is a Kotlin data class, so comparing this field compares its authEmail,
    * authApiKey and dbType. Results from the same page saved under different credentials or plans
    * are therefore unequal.
    */
   public final ActionCallback credentials;
   public final HeaderSnapshot headers;
   public final CookieSnapshot cookies;
   public final List<ObservedScript> scripts;
   public final List<ObservedForm> forms;
   public final List<ObservedIframe> iframes;
   public final List<MixedContentFinding> mixedContentFindings;
   public final boolean securityTxtFound;
   public final boolean certificateLikelyValid;
   public final TlsSnapshot tls;
   public final SiteInfo siteInfo;
   public final MxLookup mxLookup;
   /**
    * The constructor does not check this for null. equals still handles null here because
    * Intrinsics.areEqual treats two nulls as equal.
    */
   public final List<ContactedHostLookup> contactedHostLookups;
   public final List<TrackerRecord> trackers;
   public final List<String> runtimeNetworkHosts;
   public final int trackingEndpointCount;
   public final int websocketCount;
   public final int beaconCount;
   public final int cspViolationCount;
   public final int sensitiveFocusCount;
   /**
    * The constructor applies no range check to the five scores. Any int, negative values included,
    * is stored and compared as given.
    */
   public final int privacyScore;
   public final int securityScore;
   public final int infrastructureScore;
   public final int trustScore;
   public final int overallScore;
   /**
    * equals compares this with != (by reference), unlike the other object fields, which go through
    * Intrinsics.areEqual.
    */
   public final Severity level;
   public final PrimaryRiskDriver primaryRiskDriver;
   public final ScoreBreakdown breakdown;
   /**
    * The verdict may be null as far as the constructor is concerned. hashCode passes it to
    * HashUtils.mixString rather than calling verdict.hashCode().
    */
   public final String verdict;
   public final long scanTimestamp;
   /**
    * errors is unchecked, but hashCode calls errors.hashCode() directly, so it must be non-null
    * for the result to be hashed.
    */
   public final List<String> errors;

   /**
    * The ten adjacent int parameters from trackingEndpointCount to overallScore are positional, so
    * swapping two of them still compiles. The lists are stored as given rather than copied, so
    * later changes to them alter equality and hashes.
    */
   public ScanResult(SharedUrlPayload payload, ActionCallback credentials, HeaderSnapshot headers, CookieSnapshot cookies, List scripts, List forms, List iframes, List mixedContentFindings, boolean securityTxtFound, boolean certificateLikelyValid, TlsSnapshot tls, SiteInfo siteInfo, MxLookup mxLookup, List contactedHostLookups, List trackers, List runtimeNetworkHosts, int trackingEndpointCount, int websocketCount, int beaconCount, int cspViolationCount, int sensitiveFocusCount, int privacyScore, int securityScore, int infrastructureScore, int trustScore, int overallScore, Severity level, PrimaryRiskDriver primaryRiskDriver, ScoreBreakdown breakdown, String verdict, long scanTimestamp, List errors) {
      // Twelve arguments are checked here. level, primaryRiskDriver, breakdown and errors are not
      // checked, but hashCode dereferences all four, so a result can only be hashed when they are
      // non-null.
      Intrinsics.checkNotNullParameter(payload, "payload");
      // The checks run before any assignment, so a null argument makes construction fail with that
      // parameter's name in the message.
      Intrinsics.checkNotNullParameter(credentials, "credentials");
      Intrinsics.checkNotNullParameter(headers, "headers");
      Intrinsics.checkNotNullParameter(cookies, "cookies");
      Intrinsics.checkNotNullParameter(scripts, "scripts");
      Intrinsics.checkNotNullParameter(forms, "forms");
      Intrinsics.checkNotNullParameter(iframes, "iframes");
      Intrinsics.checkNotNullParameter(mixedContentFindings, "mixedContentFindings");
      Intrinsics.checkNotNullParameter(tls, "tls");
      Intrinsics.checkNotNullParameter(siteInfo, "siteInfo");
      Intrinsics.checkNotNullParameter(mxLookup, "mxLookup");
      Intrinsics.checkNotNullParameter(trackers, "trackers");
      // Each field is assigned exactly once. The values are fixed for the life of the object, but
      // the objects they refer to can still change.
      this.payload = payload;
      this.credentials = credentials;
      this.headers = headers;
      this.cookies = cookies;
      this.scripts = scripts;
      this.forms = forms;
      this.iframes = iframes;
      this.mixedContentFindings = mixedContentFindings;
      this.securityTxtFound = securityTxtFound;
      this.certificateLikelyValid = certificateLikelyValid;
      this.tls = tls;
      this.siteInfo = siteInfo;
      this.mxLookup = mxLookup;
      // This may store null. The same is true of runtimeNetworkHosts, verdict and the other
      // unchecked arguments.
      this.contactedHostLookups = contactedHostLookups;
      this.trackers = trackers;
      this.runtimeNetworkHosts = runtimeNetworkHosts;
      this.trackingEndpointCount = trackingEndpointCount;
      this.websocketCount = websocketCount;
      this.beaconCount = beaconCount;
      this.cspViolationCount = cspViolationCount;
      this.sensitiveFocusCount = sensitiveFocusCount;
      this.privacyScore = privacyScore;
      this.securityScore = securityScore;
      this.infrastructureScore = infrastructureScore;
      this.trustScore = trustScore;
      this.overallScore = overallScore;
      this.level = level;
      this.primaryRiskDriver = primaryRiskDriver;
      this.breakdown = breakdown;
      this.verdict = verdict;
      this.scanTimestamp = scanTimestamp;
      this.errors = errors;
   }

   /**
    * scanTimestamp is compared like any other field. Two results that differ only in scan time are
    * therefore never equal.
    */
   @Override
   public final boolean equals(Object other) {
      // The identity check is a shortcut. It skips the 32 comparisons when a result is compared
      // with itself.
      if (this == other) {
         return true;
      } else if (!(other instanceof ScanResult)) {
         return false;
      } else {
         ScanResult that = (ScanResult)other;
         // The checks follow declaration order and the first mismatch returns. For example, two
         // results that differ only in overallScore pass 25 checks and fail at the overallScore
         // test.
         if (!Intrinsics.areEqual(this.payload, that.payload)) {
            return false;
         } else if (!Intrinsics.areEqual(this.credentials, that.credentials)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headers, that.headers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cookies, that.cookies)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scripts, that.scripts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.forms, that.forms)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iframes, that.iframes)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mixedContentFindings, that.mixedContentFindings)) {
            return false;
         } else if (this.securityTxtFound != that.securityTxtFound) {
            return false;
         } else if (this.certificateLikelyValid != that.certificateLikelyValid) {
            return false;
         } else if (!Intrinsics.areEqual(this.tls, that.tls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.siteInfo, that.siteInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mxLookup, that.mxLookup)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contactedHostLookups, that.contactedHostLookups)) {
            return false;
         } else if (!Intrinsics.areEqual(this.trackers, that.trackers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.runtimeNetworkHosts, that.runtimeNetworkHosts)) {
            return false;
         } else if (this.trackingEndpointCount != that.trackingEndpointCount) {
            return false;
         } else if (this.websocketCount != that.websocketCount) {
            return false;
         } else if (this.beaconCount != that.beaconCount) {
            return false;
         } else if (this.cspViolationCount != that.cspViolationCount) {
            return false;
         } else if (this.sensitiveFocusCount != that.sensitiveFocusCount) {
            return false;
         } else if (this.privacyScore != that.privacyScore) {
            return false;
         } else if (this.securityScore != that.securityScore) {
            return false;
         } else if (this.infrastructureScore != that.infrastructureScore) {
            return false;
         } else if (this.trustScore != that.trustScore) {
            return false;
         } else if (this.overallScore != that.overallScore) {
            return false;
         } else if (this.level != that.level) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryRiskDriver, that.primaryRiskDriver)) {
            return false;
         } else if (!Intrinsics.areEqual(this.breakdown, that.breakdown)) {
            return false;
         } else if (!Intrinsics.areEqual(this.verdict, that.verdict)) {
            return false;
         } else if (this.scanTimestamp != that.scanTimestamp) {
            return false;
         } else {
            // The last field needs no branch. Its comparison result is the answer.
            return Intrinsics.areEqual(this.errors, that.errors);
         }
      }
   }

   /**
    * Each field is folded in the same order that equals compares them. A new field must be added
    * in both places, or equal results could hash differently.
    */
   @Override
   public final int hashCode() {
      // Example: if payload hashes to 2, hash becomes 62 here. The next line then computes
      // (credentials hash + 62) * 31.
      int hash = this.payload.hashCode() * 31;
      // Each object field adds its own hash to the running value and multiplies by 31. Java int
      // arithmetic wraps on overflow without error, so large hashes are expected.
      hash = (this.credentials.hashCode() + hash) * 31;
      hash = (this.headers.hashCode() + hash) * 31;
      hash = (this.cookies.hashCode() + hash) * 31;
      // The list helpers take (list, hash, 31), with the running hash as the middle argument.
      hash = HashUtils.mixList(this.scripts, hash, 31);
      hash = HashUtils.mixList(this.forms, hash, 31);
      hash = HashUtils.mixList(this.iframes, hash, 31);
      // Three fields are folded in one nested expression, innermost first: mixedContentFindings,
      // then securityTxtFound, then certificateLikelyValid. mixBoolean takes (hash, 31, flag), so
      // its argument order differs from mixList.
      hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixList(this.mixedContentFindings, hash, 31), 31, this.securityTxtFound), 31, this.certificateLikelyValid);
      hash = (this.tls.hashCode() + hash) * 31;
      hash = (this.siteInfo.hashCode() + hash) * 31;
      hash = (this.mxLookup.hashCode() + hash) * 31;
      hash = HashUtils.mixList(this.contactedHostLookups, hash, 31);
      hash = HashUtils.mixList(this.trackers, hash, 31);
      hash = HashUtils.mixList(this.runtimeNetworkHosts, hash, 31);
      // mixInt takes (value, hash, 31). The ten counts and scores go in one per line, in the same
      // order as the constructor parameters.
      hash = HashCombiner.mixInt(this.trackingEndpointCount, hash, 31);
      hash = HashCombiner.mixInt(this.websocketCount, hash, 31);
      hash = HashCombiner.mixInt(this.beaconCount, hash, 31);
      hash = HashCombiner.mixInt(this.cspViolationCount, hash, 31);
      hash = HashCombiner.mixInt(this.sensitiveFocusCount, hash, 31);
      hash = HashCombiner.mixInt(this.privacyScore, hash, 31);
      hash = HashCombiner.mixInt(this.securityScore, hash, 31);
      hash = HashCombiner.mixInt(this.infrastructureScore, hash, 31);
      hash = HashCombiner.mixInt(this.trustScore, hash, 31);
      hash = HashCombiner.mixInt(this.overallScore, hash, 31);
      // level and primaryRiskDriver are dereferenced directly, so hashing throws
      // NullPointerException if either was stored as null.
      hash = (this.level.hashCode() + hash) * 31;
      hash = (this.primaryRiskDriver.hashCode() + hash) * 31;
      // scanTimestamp is a long, so it is mixed with mixLong instead of mixInt.
      hash = ComposeReconciler.mixLong(HashUtils.mixString((this.breakdown.hashCode() + hash) * 31, 31, this.verdict), 31, this.scanTimestamp);
      // errors is added last, without a final multiply by 31.
      return this.errors.hashCode() + hash;
   }

   /**
    * Unlike hashCode, toString does not dereference fields itself. StringBuilder.append writes
    * "null" for a null reference, so it also works on results built with unchecked nulls.
    */
   @Override
   public final String toString() {
      // The output has the form ScanResult(payload=…, credentials=…, …, errors=…), with each value
      // rendered by its own toString.
      StringBuilder builder = new StringBuilder("ScanResult(payload=");
      builder.append(this.payload);
      builder.append(", credentials=");
      builder.append(this.credentials);
      builder.append(", headers=");
      builder.append(this.headers);
      builder.append(", cookies=");
      builder.append(this.cookies);
      builder.append(", scripts=");
      builder.append(this.scripts);
      builder.append(", forms=");
      builder.append(this.forms);
      builder.append(", iframes=");
      builder.append(this.iframes);
      builder.append(", mixedContentFindings=");
      builder.append(this.mixedContentFindings);
      builder.append(", securityTxtFound=");
      builder.append(this.securityTxtFound);
      builder.append(", certificateLikelyValid=");
      builder.append(this.certificateLikelyValid);
      builder.append(", tls=");
      builder.append(this.tls);
      builder.append(", siteInfo=");
      builder.append(this.siteInfo);
      builder.append(", mxLookup=");
      builder.append(this.mxLookup);
      builder.append(", contactedHostLookups=");
      builder.append(this.contactedHostLookups);
      builder.append(", trackers=");
      builder.append(this.trackers);
      builder.append(", runtimeNetworkHosts=");
      builder.append(this.runtimeNetworkHosts);
      builder.append(", trackingEndpointCount=");
      builder.append(this.trackingEndpointCount);
      builder.append(", websocketCount=");
      builder.append(this.websocketCount);
      builder.append(", beaconCount=");
      builder.append(this.beaconCount);
      builder.append(", cspViolationCount=");
      builder.append(this.cspViolationCount);
      builder.append(", sensitiveFocusCount=");
      builder.append(this.sensitiveFocusCount);
      builder.append(", privacyScore=");
      builder.append(this.privacyScore);
      builder.append(", securityScore=");
      builder.append(this.securityScore);
      builder.append(", infrastructureScore=");
      builder.append(this.infrastructureScore);
      builder.append(", trustScore=");
      builder.append(this.trustScore);
      builder.append(", overallScore=");
      builder.append(this.overallScore);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", primaryRiskDriver=");
      builder.append(this.primaryRiskDriver);
      builder.append(", breakdown=");
      builder.append(this.breakdown);
      builder.append(", verdict=");
      builder.append(this.verdict);
      builder.append(", scanTimestamp=");
      // The timestamp is printed as the raw long. No date formatting is applied.
      builder.append(this.scanTimestamp);
      builder.append(", errors=");
      builder.append(this.errors);
      builder.append(")");
      return builder.toString();
   }
}
