package app.report.ui2

import app.report.ui.ActionContent
import app.report.ui.CardContent
import app.report.ui.InfoCardContent
import app.report.ui.ReportContentLambda
import app.report.ui.ReportTextLambda
import app.scan2.IdleState
import app.scan2.ScanPresentation
import app.scan2.ScanState
import app.scan2.CookieGroupSummary
import app.report.ui.GroupedFinding
import app.security.model.ContactedHostLookup
import app.security.model.HeaderSnapshot
import app.security.model.MxHostNode
import app.security.model.ObservedCookie
import app.security.model.SiteResult
import app.scantide.lookup.ActionCallback
import app.security.model.ObservedForm
import app.security.model.ObservedScript
import app.security.model.ScanResult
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

/** The same list under the name app.report.ui's lambdas read (only to initialise this class). */
@JvmField
val items: List<String> = securityHeaders

/** One contacted host of a scan and what the page had it serve: "3 resources · 1 tracker-like". */
class HostSection(@JvmField val host: String, @JvmField val summary: String)

/** Script types that count as tracker-like, the same four LoadedScanReport groups as trackers. */
fun isTrackerLike(script: ObservedScript): Boolean =
    script.type == ScriptType.TRACKER || script.type == ScriptType.ADVERTISING ||
        script.type == ScriptType.SESSION_REPLAY || script.type == ScriptType.FINGERPRINTING

/** The page's own host, its registrable domain or a subdomain of it. */
fun isFirstPartyHost(host: String, result: ScanResult): Boolean {
    val domain = result.payload.domain
    return host == result.payload.hostname || host == domain || host.endsWith(".$domain")
}

/** One section per non-blank host the page's scripts, forms and iframes reached, in first-seen order. */
fun buildHostSections(result: ScanResult): List<HostSection> {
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
 * the view model's status line (shown under a loaded report and in the credentials editor);
 * [onLookup] is the options panel's infrastructure check, whose Options button opens the credentials
 * editor in a sheet (see OptionsSheet); [onSaveCredentials], [onClearCredentials] and
 * [onSyncTrackers] are the editor's; [onConnect] gets the network whose Connect button was pressed.
 * [onOther] is the fifth callback the restart lambda passes: no caller shows what it does, so nothing
 * calls it.
 */
fun ReportScreen(
    state: ScanState?,
    networks: List<*>,
    credentials: ActionCallback,
    status: String?,
    onSaveCredentials: (String, String) -> Unit,
    onRefresh: () -> Any?,
    onOther: () -> Any?,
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
    val showOptions = rememberState(-1360836494, false, composer)
    val scanState = state ?: IdleState
    column(0f, foundation.Sizes.FillMaxSize, composer)
    val content = ReportListContent(
        onRefresh, StateResetAction(showOptions, 5), onLookup, onConnect, status, networks, networksOpen, openNetwork,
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
    OptionsSheet(showOptions, credentials, status, onSaveCredentials, onClearCredentials, onSyncTrackers, composer)
    composer.end(true)
    val scope = composer.endRestartGroup()
    scope.block = ReportScreenContent(
        state, networks, credentials, status, onSaveCredentials, onRefresh, onOther, onLookup,
        onClearCredentials, onSyncTrackers, onConnect, changed
    )
}

/**
 * While [open] holds (the options panel's Options button flips it), the credentials editor in a
 * sheet: Save stores the fields and closes it (ActionContent kind 6), Clear and Sync trackers reach
 * the view model, the status line shows [status]; back or a dismiss closes it.
 */
@Suppress("UNCHECKED_CAST")
private fun OptionsSheet(
    open: MutableState, credentials: ActionCallback, status: String?, onSave: (String, String) -> Unit,
    onClear: () -> Any?, onSync: () -> Any?, composer: Composer
) {
    composer.startReplaceGroup(-1360829307)
    if (open.getValue() == true) {
        Sheets.modalBottomSheet(
            StateResetAction(open, 4), androidx.compose.foundation.layout.c_2.a,
            ComposableLambdaImpl.remember(-1360828011, { _: Any?, c: Any?, _: Any? ->
                report.ui.helpers.CredentialsEditor(
                    credentials, status, ActionContent(onSave, open) as (String, String) -> Unit, onClear as () -> Unit,
                    onSync as () -> Unit, c as Composer, 0
                )
            }, composer), composer, 0
        )
    }
    composer.end(false)
}

/**
 * A metric tile's detail sheet: its title, summary, what the metric means and its detail lines, then
 * the tile's panel drawn from [result] and [presentation].
 */
fun MetricDetailSheet(
    key: String, title: String, summary: String, details: List<*>, explanation: String,
    result: ScanResult?, presentation: ScanPresentation?, composer: Composer, changed: Int
) {
    composer.startRestartGroup(1912240101)
    column(10f, androidx.compose.foundation.layout.c_2.a, composer)
    val styles = typography(composer)
    showText(title, styles.titleMedium, 16L, FontWeight.BOLD, null, composer)
    showText(summary, styles.bodyMedium, 16L, null, null, composer)
    showReason(explanation, composer, 0)
    DetailsList(details, "No details were recorded for this metric.", 40, composer, 0)
    if (result != null) MetricPanel(key, result, presentation, composer)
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
    composer.endRestartGroup().block = ResourceListContent(notes, changed, 0)
}

/** A thin rule across the list; [padded] leaves room above and below it. */
fun Divider(padded: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(1409541862)
    val line = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 1f), colors(composer).B, null
    )
    Spacers.spacer(composer, if (padded) androidx.compose.foundation.layout.b_2.e(line, 0f, 4f) else line)
    val scope = composer.endRestartGroup()
    scope.block = DividerContent(changed, padded)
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
fun StatusBadge(category: UserCategory, composer: Composer, changed: Int) = showPlanBadge(category, composer, changed)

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
    val shareInstructionsLambda = t0.ComposableLambdaImpl(-1131178826, false, { _: Any?, c: Any?, _: Any? ->
        showShareInstructions(ModifierUtil.Empty, c as Composer, 6)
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
class NetworkItemContent(private val networks: List<*>, private val onConnect: (WifiScanResult) -> Unit, private val openNetwork: l0.z0_2<Any?>) :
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
 * ([onOptions], and [onLookup], the infrastructure check) and the details toggle, which opens the
 * security result, the contact surface and the infrastructure panels.
 */
class ReportHeaderContent(
    private val result: ScanResult,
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
        c.startReplaceGroup(-1211419897)
        if (showDetails.getValue() == true) {
            renderSecurityResult(result, c, 0)
            contactsPanel(result, c, 0)
            renderMailInfrastructure(result, c, 0)
        }
        c.end(false)
        c.end(true)
        return Unit
    }
}

// The report's detail panels: the per-tile panels of the metric sheet and the details under the report's header.

/** One host the page reached, what it served there, and how risky that looks. */
class ContactSurfaceEvidence(@JvmField val host: String, @JvmField val summary: String, @JvmField val level: Severity)

/** LOW 0 to CRITICAL 3: the panels list the highest first. */
fun severityRank(level: Severity): Int = level.ordinal

/** "Low", "Medium", "High" or "Critical". */
fun levelLabel(level: Severity): String = severityLabel(level).removeSuffix(" risk")

/** A jurisdiction label as the scorer weighs it: SORM, PIPL and Iran high, the intelligence alliances medium. */
private fun jurisdictionLevel(label: String?): Severity = when (label) {
    "Russia (SORM)", "China (PIPL)", "Iran (high-risk)" -> Severity.HIGH
    "Five Eyes", "Nine Eyes", "Fourteen Eyes" -> Severity.MEDIUM
    else -> Severity.LOW
}

/** A contacted host's risk, from the jurisdiction of its provider. */
fun infraRiskLevel(lookup: ContactedHostLookup): Severity = jurisdictionLevel(lookup.topRisk)

/** A cookie's risk: unreadable flags are medium; of Secure, HttpOnly and a strict or lax SameSite, one missing is medium, more high. */
fun pageRiskLevel(cookie: ObservedCookie): Severity {
    val missing = listOf(!cookie.secure, !cookie.httpOnly, !cookie.sameSite.equals("strict", true) && !cookie.sameSite.equals("lax", true)).count { it }
    return if (!cookie.flagsKnown || missing == 1) Severity.MEDIUM else if (missing > 1) Severity.HIGH else Severity.LOW
}

/** An MX host's risk: a physical/corporate alliance conflict or a score of 7 or more is high, 4 or more medium. */
fun policyRiskLevel(node: MxHostNode): Severity =
    if (node.riskConflicts.isNotEmpty() || node.score >= 7) Severity.HIGH else if (node.score >= 4) Severity.MEDIUM else Severity.LOW

/** A script's risk, as the report groups hosts: plain HTTP, session replay and fingerprinting high, trackers and ads medium. */
fun hostSeverity(script: ObservedScript): Severity = when {
    script.srcIsHttp || script.type == ScriptType.SESSION_REPLAY || script.type == ScriptType.FINGERPRINTING -> Severity.HIGH
    script.type == ScriptType.TRACKER || script.type == ScriptType.ADVERTISING -> Severity.MEDIUM
    else -> Severity.LOW
}

private fun highest(levels: List<Severity>): Severity = levels.maxByOrNull(::severityRank) ?: Severity.LOW

/** "session_replay" as "Session replay". */
fun toDisplayLabel(value: String): String = value.trim().replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }

/** A script's category as a label, blank when it is unknown. */
fun categoryLabel(category: String?): String =
    if (category.isNullOrBlank() || category.equals("unknown", true)) "" else toDisplayLabel(category.lowercase(Locale.ROOT))

private val fill get() = androidx.compose.foundation.layout.c_2.a

private fun card(key: Int, body: Any, color: Long?, composer: Composer) = CardComposable.card(
    fill, CornerShapes.rounded(14f), color?.let { CardComposable.cardColors(Color.withAlpha(0.06f, it), composer, 0) }, null,
    ComposableLambdaImpl.remember(key, body, composer), composer, 196608, 24
)

/** [label] and its value in a green (enabled) or red pill, the explanation below. */
fun FlagRow(label: String, value: String, enabled: Boolean, description: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1130488342)
    column(2f, fill, composer)
    row(8f, fill, composer)
    showText(label, typography(composer).labelLarge, 16L, FontWeight.BOLD, Weights.weight(1f), composer)
    pill(value, severityColor(if (enabled) Severity.LOW else Severity.HIGH, composer), composer)
    composer.end(true)
    showText(description, typography(composer).bodySmall, colors(composer).mutedText, null, null, composer)
    composer.end(true)
    composer.endRestartGroup().block = FlagRowContent(label, value, enabled, description, changed)
}

/** The risk level in a pill of its colour. */
fun severityBadge(level: Severity, composer: Composer, changed: Int) {
    composer.startRestartGroup(2049812270)
    pill(severityLabel(level), severityColor(level, composer), composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 7, level)
}

/** Short facts as pills in the colour of [level]. */
fun tagRow(tags: List<String>, level: Severity, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1477432185)
    row(6f, fill, composer)
    tags.forEach { pill(it, severityColor(level, composer), composer) }
    composer.end(true)
    composer.endRestartGroup()
}

/** A muted remark. */
fun noteText(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1585021447)
    showText(text, typography(composer).bodySmall, colors(composer).mutedText, null, null, composer)
    composer.endRestartGroup()
}

/** A rule between two panels. */
fun showSectionDivider(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1250417946)
    Divider(true, composer, 0)
    composer.endRestartGroup().block = SectionDividerContent()
}

/** How to scan an address: share it to the app. */
fun showShareInstructions(modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1906329818)
    column(4f, modifier, composer)
    report.ui.helpers.SectionLabel("No web address scanned yet. Share a link to this app to scan it.", composer, 6)
    listOf("1. Open the page in your browser or any app.", "2. Tap Share and pick Scantide.", "3. The scan starts and its report appears here.")
        .forEach { noteText(it, composer, 0) }
    composer.end(true)
    composer.endRestartGroup().block = DeferredComposable(changed, 0, modifier)
}

/** Who a network looks meant for, in a pill. */
fun showPlanBadge(category: UserCategory, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1546930163)
    pill(category.name.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }, colors(composer).a, composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 2, category)
}

/** The cookies, highest risk first, each with its flags; above them a legend of the report's cookie groups. */
fun showCookieReport(cookies: List<*>, presentation: ScanPresentation?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1998447417)
    column(10f, fill, composer)
    SectionHeader("Cookie report", ModifierUtil.Empty, composer, 0)
    (presentation?.cookieGroups as? List<*>).orEmpty().filterIsInstance<CookieGroupSummary>().forEach {
        card(-1998444029, CookieCard(severityColor(it.level, composer), levelLabel(it.level), it.title + " (" + it.count + ")", it.summary), null, composer)
    }
    if (cookies.isEmpty()) noteText("No cookies were visible during this scan.", composer, 0)
    cookies.filterIsInstance<ObservedCookie>().sortedWith(SeverityComparator(1)).forEach { showCookieRow(it, composer, 0) }
    composer.end(true)
    composer.endRestartGroup().block = ItemListContent(cookies, presentation, changed, 3)
}

/** One cookie's card: its level, what it lacks, and its four flags. */
fun showCookieRow(cookie: ObservedCookie, composer: Composer, changed: Int) {
    composer.startRestartGroup(-444717513)
    val level = pageRiskLevel(cookie)
    val lacking = listOfNotNull("Secure".takeIf { !cookie.secure }, "HttpOnly".takeIf { !cookie.httpOnly })
    val caption = if (!cookie.flagsKnown) "Flags not fully visible" else if (lacking.isEmpty()) "Protective flags set" else "Missing " + lacking.joinToString(" and ")
    val color = severityColor(level, composer)
    card(-444714633, CookieCard(caption, color, level, cookie), color, composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 4, cookie)
}

/** The page's scripts and resources (only the tracker-like ones when [trackerOnly]) grouped by host, hosts and resources highest risk first. */
fun renderScripts(scripts: List<*>, trackerOnly: Boolean, presentation: ScanPresentation?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1244531014)
    column(10f, fill, composer)
    SectionHeader(if (trackerOnly) "Tracker hosts" else "Script and resource hosts", ModifierUtil.Empty, composer, 0)
    presentation?.let { showReason(if (trackerOnly) it.panelSummaries.trackers else it.panelSummaries.scripts, composer, 0) }
    card(1244534170, app.report.ui.DetailsControlContent(1, trackerOnly), null, composer)
    val groups = scripts.filterIsInstance<ObservedScript>().groupBy { it.host.ifBlank { "inline" } }
        .map { (host, items) -> HostGroup(host, items.sortedWith(SeverityComparator(5)), highest(items.map(::hostSeverity)), trackerOnly) }.sortedWith(SeverityComparator(4))
    if (groups.isEmpty()) noteText(if (trackerOnly) "No tracker-like resources were observed." else "No scripts or resources were observed.", composer, 0)
    groups.forEach { renderResourceSection(it, composer, 0) }
    composer.end(true)
    composer.endRestartGroup().block = ScriptsContent(scripts, trackerOnly, presentation, changed, 0)
}

/** One host's card: its resources and counts, its provider, jurisdiction and tracker risk. */
fun renderResourceSection(group: HostGroup, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1676139030)
    val items = group.items.filterIsInstance<ObservedScript>()
    fun first(pick: (ObservedScript) -> String?) = items.map(pick).firstOrNull { !it.isNullOrBlank() && !it.equals("None", true) }.orEmpty()
    val risk = first { it.risk }
    val card = HostCard(
        group, first { it.topRisk }, first { it.jurisdiction }, first { it.company }.ifBlank { first { it.provider } }, items.count(::isTrackerLike),
        items.count { it.srcIsHttp }, items.count { !it.hasIntegrity && it.src.startsWith("http") }, if (risk.isBlank()) "" else "$risk tracker risk"
    )
    card(-1676135210, card, severityColor(group.level, composer), composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 3, group)
}

/** One resource: its address, and its type, category, company and transport. */
fun renderResourceDetail(script: ObservedScript, composer: Composer, changed: Int) {
    composer.startRestartGroup(1419437050)
    column(0f, fill, composer)
    showText(script.src.ifBlank { "Inline script" }, typography(composer).bodySmall, 16L, null, null, composer)
    val facts = listOf(toDisplayLabel(script.type.name.lowercase(Locale.ROOT)), categoryLabel(script.category), script.company.orEmpty(),
        if (script.srcIsHttp) "HTTP" else "", if (!script.hasIntegrity && script.src.startsWith("http")) "no SRI" else "")
    showText(facts.filter { it.isNotBlank() }.joinToString(" · "), typography(composer).labelSmall, colors(composer).mutedText, null, null, composer)
    composer.end(true)
    composer.endRestartGroup().block = DeferredComposable(changed, 8, script)
}

/** A finding over some resources: its title and meaning beside its level, and the resources' addresses. */
fun renderFindingCard(title: String, subtitle: String, level: Severity, items: List<ObservedScript>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-230915318)
    val color = severityColor(level, composer)
    card(-230912018, ResourceSummaryCard(items.map { it.src }, level, color, title, subtitle), color, composer)
    composer.endRestartGroup().block = FindingCardContent(changed, title, subtitle, items, level)
}

/** The page's embedded frames, in the report's frame groups (the highest risk first). */
fun renderIframes(iframes: List<*>, presentation: ScanPresentation?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1019612793)
    column(10f, fill, composer)
    SectionHeader("Embedded frames", ModifierUtil.Empty, composer, 0)
    if (iframes.isEmpty()) noteText("No embedded frames were observed.", composer, 0)
    presentation?.iframeGroups.orEmpty().filterIsInstance<app.scan2.IframeGroupSummary>().sortedByDescending { severityRank(it.level) }.forEach {
        val color = severityColor(it.level, composer)
        card(-1019608953, ResourceSummaryCard(it.examples.map(Any?::toString), it.level, color, it.title + " · " + it.count, it.summary), color, composer)
    }
    composer.end(true)
    composer.endRestartGroup().block = ItemListContent(iframes, presentation, changed, 0)
}

/** Which of the core security headers the page sent (with their values), then what the header checks found. */
fun showHeaderChecks(headers: HeaderSnapshot, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1839106134)
    column(10f, fill, composer)
    SectionHeader("Header checks", ModifierUtil.Empty, composer, 0)
    securityHeaders.forEach { name ->
        val value = headers.raw.entries.firstOrNull { it.key.equals(name, true) }?.value
        val present = name in headers.present
        val label = name.split('-').joinToString("-") { it.replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
        FlagRow(label, if (present) "Present" else "Missing", present, value ?: if (present) "Sent by the page." else "Not sent by the site.", composer, 0)
    }
    headers.qualityFindings.sortedByDescending { severityRank(it.severity) }
        .forEach { report.ui.helpers.SummaryRow(it.header, it.issue, it.severity, composer, 0, 0) }
    composer.end(true)
    composer.endRestartGroup().block = DeferredComposable(changed, 1, headers)
}

/** The risk of what a host served: its scripts' levels, hidden, HTTP or unsandboxed frames, off-domain forms. */
private fun contactLevel(host: String, result: ScanResult): Severity = highest(
    result.scripts.filter { it.host.equals(host, true) }.map(::hostSeverity) +
        result.iframes.filter { it.host.equals(host, true) }.map { if (it.srcIsHttp || it.hidden) Severity.HIGH else if (!it.sandboxed) Severity.MEDIUM else Severity.LOW } +
        result.forms.filter { it.host.equals(host, true) }.map { if (it.offDomain) Severity.MEDIUM else Severity.LOW }
)

/** Hosts of one risk level under its badge. */
fun ListSection(hosts: List<*>, level: Severity, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1373360057)
    column(4f, fill, composer)
    severityBadge(level, composer, 0)
    hosts.filterIsInstance<ContactSurfaceEvidence>().forEach { KeyValueRow(it.host, it.summary, composer, 0) }
    composer.end(true)
    composer.endRestartGroup().block = ListSectionContent(hosts, level, changed, 0)
}

/** Who the page talked to: its hosts by risk, highest first, then the contacted hosts' providers. */
fun contactsPanel(result: ScanResult, composer: Composer, changed: Int) {
    composer.startRestartGroup(-58452345)
    column(10f, fill, composer)
    SectionHeader("Contact surface", ModifierUtil.Empty, composer, 0)
    val evidence = buildHostSections(result).map { ContactSurfaceEvidence(it.host, it.summary, contactLevel(it.host, result)) }.sortedWith(SeverityComparator(6))
    if (evidence.isEmpty()) noteText("The page loaded nothing from other hosts that the scan could see.", composer, 0)
    evidence.groupBy { it.level }.forEach { (level, hosts) -> ListSection(hosts, level, composer, 0) }
    showSectionDivider(0, composer)
    showContactedHosts(result.contactedHostLookups, composer, 0)
    composer.end(true)
    composer.endRestartGroup().block = ResultPanelContent(result, changed, 0)
}

/** The contacted hosts' providers, countries and jurisdictions, highest risk first. */
fun showContactedHosts(lookups: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-893626777)
    column(8f, fill, composer)
    SectionHeader("Contacted hosts", ModifierUtil.Empty, composer, 0)
    if (lookups.isEmpty()) noteText("Run the infrastructure check from Options to see who hosts each contacted host.", composer, 0)
    lookups.filterIsInstance<ContactedHostLookup>().sortedWith(SeverityComparator(0)).forEach { infoCard(it, composer, 0) }
    composer.end(true)
    composer.endRestartGroup().block = ResourceListContent(lookups, changed, 1)
}

/** One contacted host's card. */
fun infoCard(lookup: ContactedHostLookup, composer: Composer, changed: Int) {
    composer.startRestartGroup(1697567017)
    val level = infraRiskLevel(lookup)
    val color = severityColor(level, composer)
    card(1697570345, InfoCardContent(lookup, level, color, 1), color, composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 6, lookup)
}

/** The site's hosting: provider, country, jurisdiction and alliances. */
fun showProviderDetails(results: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1275838921)
    column(8f, fill, composer)
    SectionHeader("Site hosting", ModifierUtil.Empty, composer, 0)
    results.filterIsInstance<SiteResult>().forEach {
        val level = jurisdictionLevel(it.sovereignty.topRisk)
        SeverityTag(severityLabel(level), severityColor(level, composer), composer, 0)
        val alliances = listOfNotNull("Five Eyes".takeIf { _ -> it.sovereignty.fiveEyes }, "Nine Eyes".takeIf { _ -> it.sovereignty.nineEyes },
            "Fourteen Eyes".takeIf { _ -> it.sovereignty.fourteenEyes }, "China (PIPL)".takeIf { _ -> it.sovereignty.chinaPipl }, "Russia (SORM)".takeIf { _ -> it.sovereignty.russiaLaws })
        DetailRows(listOf("Provider" to it.provider.provider, "Country" to it.country, "Jurisdiction" to it.provider.jurisdictionCode,
            "Alliances" to alliances.joinToString(", ").ifBlank { "None" }), composer, 0)
    }
    composer.end(true)
    composer.endRestartGroup().block = ResourceListContent(results, changed, 3)
}

private val mailRecords = listOf(
    "SPF" to "Names the servers allowed to send mail for the domain.",
    "DMARC" to "Tells receivers what to do with mail that fails SPF or DKIM.",
    "DKIM" to "Signs outgoing mail so receivers can check it.",
    "MTA-STS" to "Makes sending servers require TLS when they deliver mail.",
    "TLS-RPT" to "Asks for reports about failed TLS deliveries."
)

/** The site's hosting, the mail domain's records and its MX hosts (highest risk first); locked without the infrastructure check. */
fun renderMailInfrastructure(result: ScanResult, composer: Composer, changed: Int) {
    composer.startRestartGroup(1950009913)
    column(10f, fill, composer)
    SectionHeader("Hosting and mail", ModifierUtil.Empty, composer, 0)
    val mx = result.mxLookup
    if (result.siteInfo.isLocked && mx.isLocked) {
        noteText("Save your email and API key under Options, then run the infrastructure check to see the hosting and mail records.", composer, 0)
    }
    if (!result.siteInfo.isLocked) showProviderDetails(result.siteInfo.results, composer, 0)
    if (!mx.isLocked) {
        SectionHeader("Mail records", ModifierUtil.Empty, composer, 0)
        KeyValueRow("Mail score", mx.totalScore.toString() + "/100", composer, 0)
        listOf(mx.spf, mx.dmarc, mx.dkim, mx.mtaSts, mx.tlsRpt).zip(mailRecords).forEach { (value, record) ->
            FlagRow(record.first, toDisplayLabel(value.ifBlank { "missing" }), value.equals("present", true), record.second, composer, 0)
        }
        mx.shadowRisks.forEach { noteText("• $it", composer, 0) }
        SectionHeader("MX hosts", ModifierUtil.Empty, composer, 0)
        if (mx.noMxRecords) noteText("The mail domain has no MX records.", composer, 0)
        mx.infrastructure.filterIsInstance<MxHostNode>().sortedWith(SeverityComparator(2)).forEach { renderMxHost(it, composer, 0) }
    }
    composer.end(true)
    composer.endRestartGroup().block = ResultPanelContent(result, changed, 2)
}

/** One MX host's card. */
fun renderMxHost(node: MxHostNode, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1335402378)
    val level = policyRiskLevel(node)
    val color = severityColor(level, composer)
    card(-1335399050, InfoCardContent(node, level, color, 2), color, composer)
    composer.endRestartGroup().block = DeferredComposable(changed, 5, node)
}

/** The overall result: score and verdict, and the findings over insecure or unchecked scripts. */
fun renderSecurityResult(result: ScanResult, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1126040185)
    column(10f, fill, composer)
    report.ui.helpers.ResultCard(
        result.payload.hostname, result.verdict, "Privacy " + result.privacyScore + " · Protection " + result.securityScore + " · Infrastructure " +
            result.infrastructureScore + " · Trust " + result.trustScore, result.level, "Security result", result.overallScore.toString() + "/100", composer, 0
    )
    val http = result.scripts.filter { it.srcIsHttp }
    if (http.isNotEmpty()) renderFindingCard("Resources loaded over HTTP", "They can be read or changed on the way.", Severity.HIGH, http, composer, 0)
    val unchecked = result.scripts.filter { !it.hasIntegrity && it.src.startsWith("http") && !isFirstPartyHost(it.host, result) }
    if (unchecked.isNotEmpty()) {
        renderFindingCard("Third-party scripts without SRI", "Their content can change without the page noticing.", Severity.MEDIUM, unchecked, composer, 0)
    }
    composer.end(true)
    composer.endRestartGroup().block = ResultPanelContent(result, changed, 1)
}

/** The report's grouped cookie, form and frame findings, highest risk first. */
private fun groupedFindings(groups: List<*>): List<GroupedFinding> = groups.mapNotNull {
    when (it) {
        is CookieGroupSummary -> GroupedFinding(it.count, it.title, it.summary, it.examples, it.level)
        is app.scan2.FormGroupSummary -> GroupedFinding(it.count, it.title, it.summary, it.examples, it.level)
        is app.scan2.IframeGroupSummary -> GroupedFinding(it.count, it.title, it.summary, it.examples, it.level)
        else -> null
    }
}.sortedWith(SeverityComparator(3))

/** The panel of a metric tile's sheet. */
private fun MetricPanel(key: String, result: ScanResult, presentation: ScanPresentation?, composer: Composer) {
    when (key) {
        "transport" -> renderSecurityResult(result, composer, 0)
        "forms" -> report.ui.helpers.SignalsList(groupedFindings(presentation?.formGroups.orEmpty()), "No forms were observed.", 12, 4, composer, 0, 0)
        "trust" -> presentation?.let {
            val groups = (it.cookieGroups as List<*>) + it.formGroups + it.iframeGroups
            report.ui.helpers.SignalsList(groupedFindings(groups), "No grouped findings were recorded.", 12, 4, composer, 0, 0)
        }
        "headers" -> showHeaderChecks(result.headers, composer, 0)
        "cookies" -> showCookieReport(result.cookies.list, presentation, composer, 0)
        "trackers" -> renderScripts(result.scripts.filter(::isTrackerLike), true, presentation, composer, 0)
        "scripts" -> renderScripts(result.scripts, false, presentation, composer, 0)
        "contacts" -> contactsPanel(result, composer, 0)
        "embeds" -> renderIframes(result.iframes, presentation, composer, 0)
        "infrastructure" -> renderMailInfrastructure(result, composer, 0)
    }
}
