// Stand-in for Compose foundation's MutatePriority under the name the code uses.
package s

enum class m0_2 { Default }
