// Stand-in for Compose foundation's RecordingInputConnection and the edit state under the app.editing names app/coroutine uses.
package app.editing

interface EditProcessor {
    fun apply(command: app.input.EditCommand)
}

class EditState
