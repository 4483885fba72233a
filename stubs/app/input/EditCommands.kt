// Stand-in for Compose ui text input's EditCommand classes under the app.input names app/coroutine uses.
package app.input

import text.AnnotatedText

interface EditCommand

class CommitTextCommand(@JvmField val annotatedString: AnnotatedText, @JvmField val newCursorPosition: Int) : EditCommand

class SetComposingTextCommand(@JvmField val annotatedString: AnnotatedText, @JvmField val newCursorPosition: Int) : EditCommand

class SetComposingRegionCommand : EditCommand

class DeleteSurroundingTextCommand : EditCommand

class DeleteSurroundingTextInCodePointsCommand : EditCommand

class SetSelectionCommand : EditCommand

class FinishComposingTextCommand : EditCommand

class DeleteAllCommand : EditCommand
