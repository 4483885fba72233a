// Stand-in for Compose foundation's MutatePriority under its minified name.
package s

enum class m0_2 { Default }
