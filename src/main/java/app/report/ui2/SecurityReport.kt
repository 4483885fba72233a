package app.report.ui2

import app.report.ui.ActionContent
import app.report.ui.CardContent
import app.report.ui.InfoCardContent
import app.report.ui.ReportContentLambda
import app.report.ui.ReportTextLambda
import app.scan2.IdleState
import app.scan2.ScanPresentation
import app.scan2.ScanState
import app.scantide.lookup.ActionCallback
import app.security.model.ObservedForm
import app.security.model.ObservedScript
import app.security.model.ScanResult2
import app.security.model.ScriptType
import app.security.model.Severity
import app.security.model.UserCategory
import app.security.model.WifiScanResult
import composeutil.ComposeReconciler
import fonts.FontWeight
import foundation.Arrangement
import foundation.ColumnLayout
import foundation.RowLayout
import foundation.Spacers
import foundation.Spacing
import foundation.Weights
import graphics.Color
import lambdas.ComposableLambdaImpl
import lazy.LazyDsl
import material.CardComposable
import material.ColorScheme
import material.ColorSchemeLocals
import material.Sheets
import material.TextComposable
import material.Typography
import material.TypographyLocals
import node.ComposeNode
import report.ui.helpers.DetailsList
import report.ui.helpers.severityColor
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import runtime.StatePolicy
import runtime.Updater
import shapes.CornerShapes
import d2.j0_2 as TextStyle
import ui.Alignment
import ui.Modifier
import ui.ModifierFactory
import ui.ModifierUtil
import java.util.Locale

/** The core security headers a page is checked for, as `headers.present` holds them (lower case). */
@JvmField
val securityHeaders: List<String> = listOf("content-security-policy", "strict-transport-security", "x-frame-options", "x-content-type-options", "referrer-policy")

/** The same list under the names the Java callers read (only to initialise this class). */
@JvmField
val items: List<String> = securityHeaders

@JvmField
val sections: List<String> = securityHeaders

/** One contacted host of a scan and what the page had it serve: "3 resources · 1 tracker-like". */
class HostSection(@JvmField val host: String, @JvmField val summary: String)

/** Script types that count as tracker-like, the same four LoadedScanReport groups as trackers. */
fun isTrackerLike(script: ObservedScript): Boolean =
    script.type == ScriptType.TRACKER || script.type == ScriptType.ADVERTISING ||
        script.type == ScriptType.SESSION_REPLAY || script.type == ScriptType.FINGERPRINTING

/** The page's own host, its registrable domain or a subdomain of it. */
fun isFirstPartyHost(host: String, result: ScanResult2): Boolean {
    val domain = result.payload.domain
    return host == result.payload.hostname || host == domain || host.endsWith(".$domain")
}

/** One section per non-blank host the page's scripts, forms and iframes reached, in first-seen order. */
fun buildHostSections(result: ScanResult2): List<HostSection> {
    val resources = LinkedHashMap<String, IntArray>()
    fun count(host: String?, trackerLike: Boolean) {
        if (host.isNullOrBlank()) return
        val counts = resources.getOrPut(host.lowercase(Locale.ROOT)) { IntArray(2) }
        counts[0]++
        if (trackerLike) counts[1]++
    }
    result.scripts.forEach { count(it.host, isTrackerLike(it)) }
    result.forms.forEach { count(it.host, false) }
    result.iframes.forEach { count(it.host, false) }
    return resources.map { (host, counts) ->
        val total = counts[0].toString() + if (counts[0] == 1) " resource" else " resources"
        HostSection(host, if (counts[1] > 0) total + " · " + counts[1] + " tracker-like" else total)
    }
}

/** A form's method and its sensitive fields, as LoadedScanReport lists forms: "POST · password, email" or "GET · general". */
fun describeFormFields(form: ObservedForm): String {
    val fields = buildList {
        if (form.hasPasswordField) add("password")
        if (form.hasEmailField) add("email")
        if (form.hasUsernameField) add("username")
    }.joinToString(", ").ifBlank { "general" }
    return form.method.ifBlank { "GET" } + " · " + fields
}

/** "Low risk", "Medium risk", "High risk" or "Critical risk". */
fun severityLabel(level: Severity): String =
    level.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) } + " risk"

private fun typography(composer: Composer) = composer.consume(TypographyLocals.LocalTypography) as Typography

private fun colors(composer: Composer) = composer.consume(ColorSchemeLocals.LocalColorScheme) as ColorScheme

private fun showText(value: String, style: TextStyle, color: Long, weight: i2.k_2?, modifier: Modifier?, composer: Composer) =
    TextComposable.text(value, modifier, color, 0L, weight, 0L, 0L, 0, false, 0, 0, style, composer, 0, if (color == 16L) 65534 else 65530)

/** Opens a layout node with [policy] (closed by composer.end(true)), as the inlined Layout does. */
private fun layout(policy: layout.MeasurePolicy, modifier: Modifier, composer: Composer) {
    val keyHash = composer.compoundKeyHash
    val locals = composer.currentLocalMap()
    val materialized = ModifierFactory.materialize(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(ComposeNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater.set(ComposeNode.SetMeasurePolicy, policy, composer)
    Updater.set(ComposeNode.SetLocals, locals, composer)
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        ComposeReconciler.setCompositeKeyHash(keyHash, composer, keyHash, ComposeNode.SetCompositeKeyHash)
    }
    Updater.set(ComposeNode.SetModifier, materialized, composer)
}

private fun column(gap: Float, modifier: Modifier, composer: Composer) =
    layout(ColumnLayout.measurePolicy(Spacing(gap), Alignment.Start, composer, 6), modifier, composer)

private fun row(gap: Float, modifier: Modifier, composer: Composer) =
    layout(RowLayout.measurePolicy(Spacing(gap), Alignment.CenterVertically, composer, 54), modifier, composer)

/** A remembered state (remember { mutableStateOf(initial) }) in its own group. */
private fun rememberState(key: Int, initial: Any?, composer: Composer): MutableState {
    composer.startReplaceGroup(key)
    var state = composer.rememberedValue()
    if (state === Composers.EMPTY) {
        state = Updater.mutableStateOf(initial, StatePolicy.STRUCTURAL)
        composer.updateRememberedValue(state)
    }
    composer.end(false)
    return state as MutableState
}

/** A label in a tinted pill. */
private fun pill(label: String, color: Long, composer: Composer) {
    val shape = CornerShapes.rounded(999f)
    val modifier = androidx.compose.foundation.layout.b_2.e(
        androidx.compose.foundation.a_2.b(ModifierUtil.Empty, Color.withAlpha(0.12f, color), shape), 9f, 4f
    )
    layout(foundation.BoxLayout.measurePolicy(Alignment.TopStart, false), modifier, composer)
    showText(label, typography(composer).labelSmall, color, FontWeight.BOLD, null, composer)
    composer.end(true)
}

/**
 * The main screen: the Wi-Fi networks section, then the shared address's scan (idle, loading, failed
 * or its report with the advanced metric tiles), and the detail sheet of an opened tile. [status] is
 * the view model's status line (shown under a loaded report); [onOptions] and [onLookup] are the
 * options panel's buttons; [onSaveCredentials], [onClearCredentials] and [onSyncTrackers] are the
 * credentials editor's, which this screen does not show yet; [onConnect] gets the network whose
 * Connect button was pressed.
 */
fun ReportScreen(
    state: ScanState?,
    networks: List<*>,
    credentials: ActionCallback,
    status: String?,
    onSaveCredentials: (String, String) -> Unit,
    onRefresh: () -> Any?,
    onOptions: () -> Any?,
    onLookup: () -> Any?,
    onClearCredentials: () -> Any?,
    onSyncTrackers: () -> Any?,
    onConnect: (WifiScanResult) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1360843523)
    val networksOpen = rememberState(-1360841017, true, composer)
    val openNetwork = rememberState(-1360840124, null, composer)
    val showDetails = rememberState(-1360839230, false, composer)
    val showAdvanced = rememberState(-1360838318, false, composer)
    val openTile = rememberState(-1360837406, null, composer)
    val scanState = state ?: IdleState
    column(0f, foundation.Sizes.FillMaxSize, composer)
    val content = ReportScreen(
        onRefresh, onOptions, onLookup, onConnect, status, networks, networksOpen, openNetwork,
        showDetails, showAdvanced, openTile, credentials, scanState
    )
    @Suppress("UNCHECKED_CAST")
    LazyDsl.lazyColumn(
        androidx.compose.foundation.layout.b_2.d(Weights.weight(1f), 16f), null, null, Spacing(12f), null, null, false,
        content as (Any?) -> Unit, composer, 0
    )
    composer.startReplaceGroup(-1360833021)
    // A tapped tile opens its sheet; dismissing it clears the selection.
    val tile = openTile.getValue()
    if (tile != null) {
        Sheets.modalBottomSheet(
            StateResetAction(openTile, 0), androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.a, 16f),
            ComposableLambdaImpl.remember(-1360831115, ReportContent(tile, 2, scanState), composer), composer, 0
        )
    }
    composer.end(false)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = CookieDetailContent(
        state, networks, credentials, status, onSaveCredentials, onRefresh, onOptions, onLookup,
        onClearCredentials, onSyncTrackers, onConnect, changed
    )
}

/**
 * A metric tile's detail sheet: its title, summary, what the metric means and its detail lines. The
 * per-metric panels drawn from [result] and [presentation] are the report's detail panels (not yet here).
 */
fun MetricDetailSheet(
    key: String, title: String, summary: String, details: List<*>, explanation: String,
    result: ScanResult2?, presentation: ScanPresentation?, composer: Composer, changed: Int
) {
    composer.startRestartGroup(1912240101)
    column(10f, androidx.compose.foundation.layout.c_2.a, composer)
    val styles = typography(composer)
    showText(title, styles.titleMedium, 16L, FontWeight.BOLD, null, composer)
    showText(summary, styles.bodyMedium, 16L, null, null, composer)
    showReason(explanation, composer, 0)
    DetailsList(details, "No details were recorded for this metric.", 40, composer, 0)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = MetricContent(key, title, summary, details, explanation, result, presentation, changed)
}

/** The scan's notes (what could not be checked), one bullet each. */
fun renderNotes(notes: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1755215917)
    column(6f, androidx.compose.foundation.layout.c_2.a, composer)
    SectionHeader("Notes", ModifierUtil.Empty, composer, 0)
    val style = typography(composer).bodySmall
    val muted = colors(composer).mutedText
    notes.forEach { showText("• $it", style, muted, null, null, composer) }
    composer.end(true)
    composer.endRestartGroup()
}

/** A thin rule across the list; [padded] leaves room above and below it. */
fun Divider(padded: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(1409541862)
    val line = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 1f), colors(composer).B, null
    )
    Spacers.spacer(composer, if (padded) androidx.compose.foundation.layout.b_2.e(line, 0f, 4f) else line)
    val scope = composer.endRestartGroup()
    scope.block = ToggleContent(changed, padded)
}

/** One rated network in the list: its SSID, security type and access points, and its risk. Tapping it opens or closes it. */
fun WifiResultRow(result: WifiScanResult, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1193570127)
    row(12f, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, true, null, onClick, 0), composer)
    column(2f, Weights.weight(1f), composer)
    val styles = typography(composer)
    showText(result.ssid, styles.titleSmall, 16L, FontWeight.BOLD, null, composer)
    showText(result.securityType + " • " + result.apCount + " APs • " + result.maxSignalLevel + " dBm", styles.bodySmall, colors(composer).mutedText, null, null, composer)
    composer.end(true)
    SeverityLabel(0, severityLabel(result.level), composer, result.level)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = ActionContent(changed, 2, result, onClick)
}

/**
 * An opened network's card: SSID, category, type, access points, verdict, the Connect button (for
 * low and medium risk) and the security flags count. [onClose] is the card's tap.
 */
fun WifiResultCard(result: WifiScanResult, onConnect: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1532009873)
    val color = severityColor(result.level, composer)
    CardComposable.card(
        androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, true, null, onClose, 0),
        CornerShapes.rounded(14f),
        CardComposable.cardColors(Color.withAlpha(0.08f, color), composer, 0),
        null,
        ComposableLambdaImpl.remember(1532011420, InfoCardContent(result, color, onConnect, 3), composer),
        composer, 196608, 24
    )
    val scope = composer.endRestartGroup()
    scope.block = CardContent(result, onConnect, onClose, changed, 1)
}

/** A label and its value on one line. */
fun KeyValueRow(label: String, value: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2093470329)
    layout(RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54), androidx.compose.foundation.layout.c_2.a, composer)
    val styles = typography(composer)
    showText(label, styles.labelSmall, colors(composer).mutedText, FontWeight.BOLD, Weights.weight(0.38f), composer)
    showText(value, styles.bodySmall, 16L, FontWeight.SEMI_BOLD, Weights.weight(0.62f), composer)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = ActionContent(changed, 3, label, value)
}

/** KeyValueRow under the name the access-point cards call. */
fun renderKeyValueRow(label: String, value: String, composer: Composer, changed: Int) = KeyValueRow(label, value, composer, changed)

/** [label] in a pill coloured by [severity]. */
fun SeverityLabel(changed: Int, label: String, composer: Composer, severity: Severity) {
    composer.startRestartGroup(1270188306)
    pill(label, severityColor(severity, composer), composer)
    val scope = composer.endRestartGroup()
    scope.block = ActionContent(changed, 4, label, severity)
}

/** A section's heading. */
fun SectionHeader(title: String, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1986733005)
    showText(title, typography(composer).titleSmall, 16L, FontWeight.BOLD, modifier, composer)
    val scope = composer.endRestartGroup()
    scope.block = ActionContent(changed, 5, title, modifier)
}

/** [label] in a pill of [color]. */
fun SeverityTag(label: String, color: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(-354224012)
    pill(label, color, composer)
    composer.endRestartGroup()
}

/** Label and value rows. */
fun DetailRows(rows: List<Pair<String, String?>>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1159473418)
    column(4f, androidx.compose.foundation.layout.c_2.a, composer)
    rows.forEach { KeyValueRow(it.first, it.second.orEmpty(), composer, 0) }
    composer.end(true)
    composer.endRestartGroup()
}

/** Who a network looks meant for: "Consumer", "Private", "Corporate" or "Enterprise". */
fun StatusBadge(category: UserCategory, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1546930163)
    pill(category.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }, colors(composer).a, composer)
    composer.endRestartGroup()
}

/** [text] as a banner in [color]. */
fun showHeaderBanner(text: String, color: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1717196214)
    val modifier = androidx.compose.foundation.layout.b_2.d(
        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.a, Color.withAlpha(0.12f, color), CornerShapes.rounded(10f)), 10f
    )
    layout(foundation.BoxLayout.measurePolicy(Alignment.TopStart, false), modifier, composer)
    showText(text, typography(composer).labelLarge, color, FontWeight.BOLD, null, composer)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = ReportContentLambda(text, color, changed, 1)
}

/** A muted explanation line. */
fun showReason(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1003937346)
    showText(text, typography(composer).bodySmall, colors(composer).mutedText, null, null, composer)
    val scope = composer.endRestartGroup()
    scope.block = ReportTextLambda(changed, 1, text)
}

/** A titled row with a Show/Hide button that flips [open]. */
private fun ToggleHeader(title: String, open: l0.z0_2<Any?>, composer: Composer) {
    row(8f, androidx.compose.foundation.layout.c_2.a, composer)
    showText(title, typography(composer).titleMedium, 16L, FontWeight.BOLD, Weights.weight(1f), composer)
    val label = if (open.getValue() == true) "Hide" else "Show"
    CardComposable.outlinedButton(
        StateResetAction(open, 3), null, true, null, null, null,
        ComposableLambdaImpl.remember(-1079316251, { _: Any?, c: Any?, _: Any? -> showText(label, typography(c as Composer).labelLarge, 16L, null, null, c) }, composer),
        composer, 0, 0
    )
    composer.end(true)
}

/** The list's item bodies that take no arguments. */
object ScanLambdaHolder {
    /** The Refresh button's label. */
    @JvmField
    val refreshButtonLambda = t0.ComposableLambdaImpl(-1407546364, false, { _: Any?, c: Any?, _: Any? ->
        showText("Refresh", typography(c as Composer).labelLarge, 16L, null, null, c)
    })

    /** Shown in the networks section when a scan found none. */
    @JvmField
    val noNetworksLambda = t0.ComposableLambdaImpl(-2124318407, false, { _: Any?, c: Any?, _: Any? ->
        report.ui.helpers.SectionLabel("No Wi-Fi networks to show. Refresh scans for nearby networks.", c as Composer, 6)
    })

    /** The rule under the networks section. */
    @JvmField
    val dividerLambda = t0.ComposableLambdaImpl(1870452437, false, { _: Any?, c: Any?, _: Any? -> Divider(true, c as Composer, 6) })

    /** Shown while no address has been shared. */
    @JvmField
    val progressLambda = t0.ComposableLambdaImpl(-1131178826, false, { _: Any?, c: Any?, _: Any? ->
        report.ui.helpers.SectionLabel("No web address scanned yet. Share a link to this app to scan it.", c as Composer, 6)
    })

    /** The Wi-Fi card's Connect button label. */
    @JvmField
    val connectButtonLambda = t0.ComposableLambdaImpl(-1659873411, false, { _: Any?, c: Any?, _: Any? ->
        showText("Connect", typography(c as Composer).labelLarge, 16L, null, null, c)
    })
}

/** The toggle items: 0 heads the networks section, 1 closes it below the list, 2 heads the advanced metric tiles. */
class StateToggleLambda(private val state: l0.z0_2<Any?>, private val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (mode) {
            0 -> ToggleHeader("Wi-Fi networks", state, c)
            1 -> CardComposable.outlinedButton(
                StateResetAction(state, 3), androidx.compose.foundation.layout.c_2.a, true, null, null, null,
                ComposableLambdaImpl.remember(1192893551, { _: Any?, cc: Any?, _: Any? -> showText("Hide networks", typography(cc as Composer).labelLarge, 16L, null, null, cc) }, c),
                c, 0, 0
            )
            else -> ToggleHeader("Advanced metrics", state, c)
        }
        return Unit
    }
}

/**
 * One network of the list: its row, and when it is the opened one, its card (Connect reaches
 * [onConnect] and closes it), signal, findings, access points and suggestion.
 */
class CollectionsHelper(private val networks: List<*>, private val onConnect: (WifiScanResult) -> Unit, private val openNetwork: l0.z0_2<Any?>) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val result = networks[index as Int] as WifiScanResult
        column(8f, androidx.compose.foundation.layout.c_2.a, c)
        WifiResultRow(result, { openNetwork.setValue(if (openNetwork.getValue() == result) null else result) }, c, 0)
        c.startReplaceGroup(-1734150062)
        if (openNetwork.getValue() == result) {
            WifiResultCard(result, app.report.ui.StateActionLambda(onConnect, openNetwork, result), StateResetAction(openNetwork, 1), c, 0)
            KeyValueRow("Strongest signal", result.maxSignalLevel.toString() + " dBm", c, 0)
            KeyValueRow("Average frequency", result.averageFrequency.toString() + " MHz", c, 0)
            SectionHeader("Security findings", ModifierUtil.Empty, c, 0)
            if (result.warnings.isEmpty()) {
                report.ui.helpers.SectionLabel("No security findings.", c, 0)
            } else {
                @Suppress("UNCHECKED_CAST")
                LazyDsl.lazyColumn(androidx.compose.foundation.layout.c_2.a, null, null, Spacing(4f), null, null, false, app.schema.LazyListBuilder(2, result.warnings) as (Any?) -> Unit, c, 0)
            }
            SectionHeader("Access points", ModifierUtil.Empty, c, 0)
            @Suppress("UNCHECKED_CAST")
            LazyDsl.lazyColumn(androidx.compose.foundation.layout.c_2.a, null, null, Spacing(8f), null, null, false, app.schema.LazyListBuilder(3, result) as (Any?) -> Unit, c, 0)
            CardComposable.card(
                androidx.compose.foundation.layout.c_2.a, CornerShapes.rounded(14f), null, null,
                ComposableLambdaImpl.remember(-1734146571, ReportItemContent(3, result), c), c, 6, 28
            )
        }
        c.end(false)
        c.end(true)
        return Unit
    }
}

/** The scan block while it runs (1: "Step N of 7" and the step's message) or when it failed (0: the message). */
class ScanStateLambda(private val state: ScanState, private val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (mode == 0) {
            report.ui.helpers.SummaryRow("The scan could not run", (state as app.scan2.ScanError).message, Severity.HIGH, c, 0, 0)
        } else {
            val progress = (state as app.scan2.LoadingState).progress
            report.ui.helpers.StepHeader(progress.message, progress.step, c, 0)
        }
        return Unit
    }
}

/**
 * A loaded report's header: the score, verdict and primary risk driver, the options panel
 * ([onOptions], and [onLookup], the infrastructure check) and the details toggle. The panels the
 * toggle opens are the report's detail panels (not yet here).
 */
class ReportSectionLambda(
    private val result: ScanResult2,
    private val credentials: ActionCallback,
    private val onOptions: () -> Unit,
    private val onLookup: () -> Unit,
    private val showDetails: l0.z0_2<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        column(12f, androidx.compose.foundation.layout.c_2.a, c)
        report.ui.helpers.ResultBadge(result, c, 0)
        report.ui.helpers.ScanOptionsPanel(credentials, onOptions, onLookup, c, 0)
        report.ui.helpers.ToggleRow(showDetails.getValue() == true, StateResetAction(showDetails, 3) as () -> Unit, c, 0)
        c.end(true)
        return Unit
    }
}
