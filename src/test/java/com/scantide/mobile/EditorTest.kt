/*
 * Exercises the credentials editor that sits under a loaded report, driving MainActivity only
 * through Host's view helpers. Each test loads the local Site page, answers the page's bridge with
 * an empty report, waits for the scan to settle and then presses Options. Stored credentials carry
 * over from one launch to the next, so a test can seed them with a bare launch and then open a new
 * report. Status lines are read only after the view model's status has been cleared, because the
 * wait ends as soon as any status is present.
 */
package com.scantide.mobile

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The options panel and the credentials editor under a loaded report, through MainActivity's views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.PageWebView::class])
class EditorTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and the system
     * property points at it.
     */
    private val backend = Host.startBackend()
    /**
     * Only the root path answers, with 200 and no headers; Site answers any other path with 404.
     */
    private val site = Site(mapOf("/" to (200 to emptyList())))

    /**
     * Runs after each test: the backend is stopped first, then the site is closed.
     */
    @After
    fun stop() = backend.stop().also { site.close() }

    /** A report of the local page, with the options panel under it; [open] presses Options. */
    private fun report(open: Boolean = true) = Host.launch(site.base.replace("127.0.0.1", "localhost") + "/").also {
        // Waits until the WebView has begun loading, then posts an empty JSON object, so the
        // report carries no page findings.
        Host.postPageReport("{}")
        // Waits until the scan state is neither loading nor idle, which means either a report or
        // an error.
        Host.settle { Host.scanSettled(it.viewModel) }
        // The editor is reached through the Options button, which the lookup test skips by passing
        // false.
        if (open) Host.click(it, "Options")
    }

    private fun MainActivity.type(hint: String, text: String) = Host.type(this, hint, text)

    /**
     * Each text must equal a whole screen entry, not a substring of one, and the order of the
     * texts is not checked.
     */
    private fun MainActivity.shows(vararg texts: String) = Host.screenText(this).let { screen ->
        assertTrue("$screen lacks ${texts.toList()}", texts.all { it in screen })
    }

    /** Clicks [button] and waits for the status line the job sets. */
    private fun MainActivity.status(button: String): String? {
        // This clear is needed because settle stops as soon as the status is non-null, so a
        // leftover message would end the wait at once and be returned instead.
        viewModel.mutableStatusMessage.value = null
        Host.click(this, button)
        // settle gives up quietly after its timeout, so a job that never reports leaves this
        // returning null, and the caller's assertion then fails.
        Host.settle { viewModel.statusMessage.value != null }
        return viewModel.statusMessage.value
    }

    @Test
    fun saveStoresTheFieldsAndARestartShowsThem() {
        val first = report()
        // With no credentials stored, both fields are empty and Sync trackers is disabled.
        first.shows("Options", "Fast normal scans", "[Email: ]", "[API key: ]", "[Save]", "[Clear]", "[Sync trackers] (disabled)")
        first.type("Email", "tester@example.test")
        first.type("API key", "test-key-123")
        Host.click(first, "Save")
        assertTrue("[Save]" !in Host.screenText(first)) // saving closes the editor
        // A second report() launches a new activity, and its fields show the stored values; with a
        // key, both Sync trackers and Check infrastructure are enabled.
        report().shows("[Email: tester@example.test]", "[API key: test-key-123]", "[Sync trackers]", "[Check infrastructure]")
    }

    @Test
    fun saveWithAnEmptyKeyStoresTheStarterPlan() {
        val activity = report()
        activity.type("Email", "tester@example.test")
        Host.click(activity, "Save")
        val prefs = activity.getSharedPreferences("scantide_mobile_prefs", Context.MODE_PRIVATE)
        // Saving with an empty API key stores the plan "starter" alongside an empty key.
        assertEquals(listOf("starter", ""), listOf(prefs.getString("db_type", null), prefs.getString("api_key", null)))
        // With the starter plan, the infrastructure check stays disabled.
        activity.shows("[Check infrastructure] (disabled)")
    }

    @Test
    fun clearEmptiesTheStoredCredentials() {
        // This launch has no shared text and only stores credentials for the report launched next.
        Host.launch(null).viewModel.saveCredentials("tester@example.test", "test-key-123")
        val activity = report()
        Host.click(activity, "Clear")
        activity.shows("[Email: ]", "[API key: ]", "[Sync trackers] (disabled)")
        // Besides emptying the fields, Clear sets the plan back to starter.
        assertEquals("starter", activity.viewModel.credentials.value.dbType)
    }

    @Test
    fun syncShowsTheTrackerCountOrTheRefusal() {
        // The backend refuses this key, and the refusal becomes the status text checked below.
        Host.launch(null).viewModel.saveCredentials("second@example.test", "wrong")
        val refused = report()
        assertEquals("Tracker sync failed: Invalid email or API key", refused.status("Sync trackers"))
        refused.shows("Tracker sync failed: Invalid email or API key")
        // This is a key containing double quotes, and with it saved, the later sync is accepted.
        refused.type("API key", "k2-\"quoted\"")
        Host.click(refused, "Save")
        // Saving closes the editor, so Options has to be pressed again to reach Sync trackers.
        Host.click(refused, "Options")
        assertEquals("Tracker sync complete: 4 trackers.", refused.status("Sync trackers"))
        refused.shows("Tracker sync complete: 4 trackers.")
    }

    /** The panel's lookup (the list's "share" callback) runs the infrastructure check; its text is the status line. */
    @Test
    fun lookupNeedsCredentialsThenRunsTheCheck() {
        // Without stored credentials, the lookup button is shown disabled even with the panel
        // closed.
        report(open = false).shows("[Check infrastructure] (disabled)")
        Host.launch(null).viewModel.saveCredentials("tester@example.test", "test-key-123")
        val activity = report(open = false)
        // The status is cleared by hand here rather than through status(), because a page report
        // has to be posted between the click and the wait.
        activity.viewModel.mutableStatusMessage.value = null
        Host.click(activity, "Check infrastructure")
        // The check loads a page again, and postPageReport answers only that new load, since it
        // resets the recorded WebView each time it answers.
        Host.postPageReport("{}")
        Host.settle { activity.viewModel.statusMessage.value != null }
        // With an empty page report, no contacted hosts exist, so the count is 0.
        activity.shows("Infrastructure check complete: 0 contacted hosts enriched, mail checked.")
    }
}
